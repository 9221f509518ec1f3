package com.evvevia.mmorpg.dreamgame.gameparameter.loader.xmlsupport;

import com.evvevia.mmorpg.dreamgame.gameparameter.IGameParamterHolder;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 读取类路径上的XML参数表
 */
public class XmlFileSupport {

	/**
	 * Hands every element under the root to the holder as one row, in file order. A missing or
	 * broken file is only printed; the holder's verifyData then reports the rows it lacks.
	 */
	public static void parseXmlFramResource(String resource, IGameParamterHolder holder) {
		try (InputStream in = XmlFileSupport.class.getResourceAsStream(resource)) {
			if (in == null) {
				System.out.println(resource + "不存在");
				return;
			}
			NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getChildNodes();
			for (int i = 0; i < rows.getLength(); i++) {
				if (rows.item(i).getNodeType() == Node.ELEMENT_NODE) {
					XmlSimpleParamters row = new XmlSimpleParamters((Element) rows.item(i));
					holder.putParamter(row);
					row.realse();
				}
			}
		} catch (Exception e) {
			System.out.println(resource + "读取错误:" + e);
		}
	}
}
