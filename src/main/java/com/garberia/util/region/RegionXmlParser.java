/*
 * Parses a UTF-8 XML stream of region elements into a List of Region objects, in document order,
 * by walking pull-parser events in one loop. A region start tag creates a fresh Region, and the
 * id, name, regex and code tags fill it from their text. The region end tag appends it to the list
 * and clears it. Tags with other names are skipped, and a document without regions yields an empty
 * list.
 */
package com.garberia.util.region;

import android.util.Xml;

import com.garberia.util.entity.Region;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml parser for Region.<br />
 * 
 * 
 */
public final class RegionXmlParser {
    public static List parseRegions(InputStream is) throws XmlPullParserException, IOException {
        List list = null;
        Region region = null;
        final String ENCODING = "UTF-8";
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, ENCODING);
        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    // id, name, regex and code must sit inside a region element; elsewhere region
                    // is null and the setter call throws NullPointerException.
                    if (parser.getName().equals("region")) {
                        region = new Region();
                    } else if (parser.getName().equals("id")) {
                        // This moves to the text inside the tag, and the loop's next() then steps
                        // past it. An empty element such as <id/> yields null text, so parseInt
                        // throws NumberFormatException.
                        eventType = parser.next();
                        int id = Integer.parseInt(parser.getText());
                        region.setId(id);
                    } else if (parser.getName().equals("name")) {
                        eventType = parser.next();
                        String name = parser.getText();
                        region.setName(name);
                    } else if (parser.getName().equals("regex")) {
                        eventType = parser.next();
                        String regex = parser.getText();
                        region.setRegex(regex);
                    } else if (parser.getName().equals("code")) {
                        eventType = parser.next();
                        String code = parser.getText();
                        region.setCode(code);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("region")) {
                        list.add(region);
                        region = null;
                    }
                    break;
            }
            eventType = parser.next();
        }

        return list;
    }

}
