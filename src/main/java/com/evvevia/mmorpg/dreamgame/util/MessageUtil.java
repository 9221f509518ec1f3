/*
 * At class load, reads the int value of every public MessageCommands field through reflection. It
 * stores each field's name at the index equal to that value, then reports unused indexes. After
 * that, getMessageCommandName turns a message ID into its field name by a plain array lookup.
 */
package com.evvevia.mmorpg.dreamgame.util;

import com.evvevia.mmorpg.dreamgame.MessageCommands;

import java.lang.reflect.Field;

public class MessageUtil {
	/**
	 * Only IDs from 0 to 556 can be named. A field whose value is 557 or more is skipped.
	 */
	private final static String[] names = new String[557];
	// 通过反射建立消息ID到MessageCommands字段名的映射
	static {
		try {
			MessageCommands mc = new MessageCommands();
			Field[] fields = MessageCommands.class.getFields();
			for (Field f: fields) {
				// Throws if a field cannot be read as an int. The catch below then stops the scan,
				// leaving the table partly filled.
				int index = f.getInt(mc);
				if (index < 557) {
					// When two fields share an ID, the warning prints and the field read later
					// overwrites the earlier name.
					if(names[index] != null) {
						System.err.println("警告:消息ID重复:" + index);
					}
					names[index] = f.getName();
				}
			}
			for(int i = 0; i < names.length; i++) {
				if (i != 557) {
					String name = names[i];
					if (name == null) {
						System.err.println("警告:消息ID未使用:" + i);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null for an ID no field uses. A negative ID or one of 557 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getMessageCommandName(int commandId){
		return names[commandId];
	}

	private MessageUtil() {
		
	}
	
	public static void main(String ... strings) {

	}
}
