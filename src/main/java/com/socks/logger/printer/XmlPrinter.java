/*
 * Pretty-prints an XML message through an identity transform with 2-space indentation. It logs the
 * result at debug level one line at a time between LogUtil's top and bottom borders, skipping
 * lines LogUtil treats as blank.
 */
package com.socks.logger.printer;

import android.util.Log;

import com.socks.logger.LogUtil;
import com.socks.logger.Logger;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XmlPrinter {
    /**
     * On any parse or transform failure, the stack trace is printed and the input is returned
     * unchanged. On success, a newline is inserted after the first '>'.
     */
    private static String formatXml(String xml) {
        try {
            StreamSource xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance()
                    .newTransformer();
            transformer.setOutputProperty("indent", "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            xml = xmlOutput.getWriter()
                    .toString()
                    .replaceFirst(">", ">\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return xml;
    }

    public static void print(String tag, String msg, String headString) {
        // A null message becomes the header plus a placeholder. Otherwise the header is followed
        // by a newline and the formatted XML, which is then split on the platform line separator.
        msg = msg == null ? headString + "Log with null object" : headString + "\n" + formatXml(msg);
        LogUtil.printBorder(tag, true);
        String[] lines = msg.split(Logger.LINE_SEPARATOR);
        int lineCount = lines.length;

        for (int i = 0; i < lineCount; ++i) {
            String line = lines[i];
            if (!LogUtil.isBlankLine(line)) {
                Log.d(tag, "" + line);
            }
        }

        LogUtil.printBorder(tag, false);
    }
}
