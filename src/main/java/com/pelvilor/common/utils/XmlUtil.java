/*
 * Parses an input stream into a DOM Document, first trying to switch off external general and
 * parameter entities. Any failure while creating the builder or parsing prints the stack trace and
 * returns null, so callers must check the result.
 */
package com.pelvilor.common.utils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XmlUtil {
    public static Document loadNode(InputStream file){
        Document doc=null;

        //得到DOM解析器的工厂实例
        DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
        //尽可能禁止解析外部实体，不支持时保持默认
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder db;
        try {
            //从DOM工厂中获得DOM解析器
            db=dbf.newDocumentBuilder();
            //解析输入流中的XML文档
            doc=db.parse(file);

        } catch (Exception e) {
            // The error is not rethrown; doc stays null.
            e.printStackTrace();
        }
        return doc;
    }
}
