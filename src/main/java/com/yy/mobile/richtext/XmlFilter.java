package com.yy.mobile.richtext;

import com.yy.mobile.util.log.MLog;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Screens message XML from the server before it is parsed: a message is plain elements and
 * attributes, so an empty text or one that declares a DTD or entities is refused.
 */
public class XmlFilter {
    private static final String TAG = "XmlFilter";

    public static boolean checkValid(String xml) {
        if (xml == null || xml.trim().isEmpty()) {
            return false;
        }
        String upper = xml.toUpperCase(Locale.US);
        return !upper.contains("<!DOCTYPE") && !upper.contains("<!ENTITY");
    }

    /**
     * Parses the XML with the platform's DOM; null when it is refused or not well formed.
     */
    public static Document parserXml(String xml) {
        if (!checkValid(xml)) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            MLog.error(TAG, "parserXml error: " + e);
            return null;
        }
    }
}
