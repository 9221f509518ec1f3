package com.evvevia.mmorpg.dreamgame.gameparameter.loader.xmlsupport;

import com.evvevia.mmorpg.dreamgame.gameparameter.ISimpleParamters;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML表中的一行: 元素名为数据名称, 属性为参数。An absent parameter reads as null.
 */
class XmlSimpleParamters implements ISimpleParamters {
	private Element row;

	XmlSimpleParamters(Element row) {
		this.row = row;
	}

	public String getDataName() {
		return row.getTagName();
	}

	public int getIndex(String str) {
		for (int i = 0; i < getLength(); i++) {
			if (getParamterName(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}

	public int getLength() {
		return row.getAttributes().getLength();
	}

	public String getParamterName(int i) {
		return row.getAttributes().item(i).getNodeName();
	}

	public String getValue(int i) {
		Node attr = row.getAttributes().item(i);
		return attr == null ? null : attr.getNodeValue();
	}

	public String getValue(String str) {
		return row.hasAttribute(str) ? row.getAttribute(str) : null;
	}

	/**
	 * Drops the element; the row is not used after the holder has taken it.
	 */
	public void realse() {
		row = null;
	}
}
