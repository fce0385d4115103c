/*
 * Reads the app's bundled XML resources with a pull parser and turns them into lists: verb records
 * from the irregular-verb resource, integer ids from the top-20 resource, and translation items
 * that are also handed to WordDatabase. Each loader walks the events from START_DOCUMENT to
 * END_DOCUMENT, clears a text buffer at each start tag, keeps the latest TEXT, and on each end tag
 * stores that text into the object opened by the last <word> start tag, adding it to the result
 * when </word> closes. The only state shared between the methods is the Activity used to reach
 * resources.
 */
package com.fennonix.german.data;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import com.fennonix.german.R;
import com.fennonix.german.ui.VerbItem;
import com.fennonix.german.ui.VerbRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VerbXmlReader {

    /**
     * Used to reach getResources() for every parse and, in loadTranslations, to construct the
     * WordDatabase.
     */
    private Activity activity;

    public VerbXmlReader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a raw List of VerbRecord. For <word><id>3</id><infinitive>gehen</infinitive></word>,
     * the id end tag sets index 3, the infinitive end tag sets the infinitive, and </word> appends
     * the record. On XmlPullParserException or IOException the stack trace is printed and the
     * records gathered so far are returned.
     */
    public List loadVerbs() {
        List tempBookList = new ArrayList<>();
        VerbRecord verbRecord = null;
        try {
            XmlResourceParser parser = activity.getResources().getXml(R.xml.german_irr_verbs);
            String logText = "";
            // The parser starts on START_DOCUMENT, and each pass handles the current event before
            // calling next() at the bottom, so the END_DOCUMENT event itself is never handled.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("LOG_XML_SERVICE", "START_XML_DOCUMENT");
                        break;
                    case XmlPullParser.START_TAG:
                        // Cleared at every start tag so that a child element with no text sets its
                        // field to an empty string rather than an earlier element's text. An empty
                        // id reaches Integer.parseInt and throws NumberFormatException, which
                        // neither catch block handles.
                        logText = "";
                        if (parser.getName().equals("word")) {
                            verbRecord = new VerbRecord();
                        }
                        // Attribute names and values are gathered only for the debug log; they set
                        // no record fields.
                        String attrText = "";
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            attrText += parser.getAttributeName(i)
                                    + "[i]"
                                    + " = "
                                    + parser.getAttributeValue(i) + ", ";
                        }
                        if (!TextUtils.isEmpty(attrText)) {
                            Log.d("LOG_XML_SERVICE", "Attributes: " + attrText);
                            attrText = "";
                        }
                        break;
                    case XmlPullParser.TEXT:
                        logText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("word")) {
                            // Fields are matched by element name at their end tag, so their order
                            // inside <word> does not matter, and end tags with any other name are
                            // ignored.
                            tempBookList.add(verbRecord);
                        } else if (parser.getName().equals("id")) {
                            verbRecord.setIndex(Integer.parseInt(logText));
                        } else if (parser.getName().equals("infinitive")) {
                            verbRecord.setInfinitive(logText);
                        } else if (parser.getName().equals("presentTense")) {
                            verbRecord.setPresentTense(logText);
                        } else if (parser.getName().equals("imperfectTense")) {
                            verbRecord.setImperfectTense(logText);
                        } else if (parser.getName().equals("participle")) {
                            verbRecord.setParticiple(logText);
                        } else if (parser.getName().equals("example")) {
                            verbRecord.setExample(logText);
                        }
                        break;
                    default:
                        break;
                }
                parser.next();
            }
            parser.close();
            Log.d("LOG_XML_SERVICE", "END_XML_DOCUMENT");

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempBookList;
    }

    /**
     * Returns Integer ids in document order from the resource chosen by factor; 20 selects the
     * top-20 resource, and no other value assigns a parser.
     */
    public List loadTopWords(int factor) {
        List temp = new ArrayList();
        Integer index = -1;
        XmlResourceParser parser = null;
        try {
            String logText = "";
            switch (factor) {
                case 20:
                    parser = activity.getResources().getXml(R.xml.top_20);
                    break;
            }
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_DOCUMENT:
                        Log.d("LOG_XML_SERVICE", "START_XML_DOCUMENT");
                        break;
                    case XmlPullParser.START_TAG:
                        logText = "";
                        if (parser.getName().equals("word")) {
                            // Reset for each word so that a <word> without an <id> child adds -1.
                            // For example, <word><id>7</id></word> adds 7, while <word></word>
                            // adds -1.
                            index = -1;
                        }
                        String attrText = "";
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            attrText += parser.getAttributeName(i)
                                    + "[i]"
                                    + " = "
                                    + parser.getAttributeValue(i) + ", ";
                        }
                        if (!TextUtils.isEmpty(attrText)) {
                            Log.d("LOG_XML_SERVICE", "Attributes: " + attrText);
                            attrText = "";
                        }
                        break;
                    case XmlPullParser.TEXT:
                        logText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("word")) {
                            temp.add(index);
                        } else if (parser.getName().equals("id")) {
                            index = Integer.parseInt(logText);
                        }
                        break;
                    default:
                        break;
                }
                parser.next();
            }
            parser.close();
            Log.d("LOG_XML_SERVICE", "END_XML_DOCUMENT");

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Accepts "ru" or "en"; each <word> yields a VerbItem whose id and name come from its <id> and
     * <translate> children. After the whole document is read, the list is passed to
     * WordDatabase.updateTranslations and then returned. If parsing throws, the stack trace is
     * printed, the database update is skipped and the partial list is returned.
     */
    public List loadTranslations(String language) {
        List temp = new ArrayList();
        VerbItem verbItem = null;
        WordDatabase database = new WordDatabase(activity);
        // wordId carries over from one word to the next, so <id> must come before <translate>
        // inside a <word>; otherwise the item gets the previous word's id.
        int wordId = 0; String logText = "";
        try {
            XmlPullParser parser = null;
            if (language.equals("ru")) {
                parser = activity.getResources().getXml(R.xml.translate_ru);
            } else if (language.equals("en")) {
                parser = activity.getResources().getXml(R.xml.translate_en);
            } else {
                // unsupported language: no list at all
                return null;
            }
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("word")) {
                            verbItem = new VerbItem();
                        }
                        String attrText = "";
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            attrText += parser.getAttributeName(i)
                                    + "[i]"
                                    + " = "
                                    + parser.getAttributeValue(i) + ", ";
                        }
                        // Cleared after the attribute loop, so an element with no text leaves an
                        // empty string for its end tag to read.
                        logText = "";
                        break;
                    case XmlPullParser.TEXT:
                        logText = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("id")) {
                            wordId = Integer.parseInt(logText);
                        } else if (parser.getName().equals("translate")) {
                            verbItem.setId(wordId);
                            // An empty <translate/> element stores null rather than an empty
                            // string. For example, <id>4</id><translate/> gives id 4 with a null
                            // name, while <translate>go</translate> gives the name "go".
                            if (logText.equals(""))
                                verbItem.setName(null);
                            else
                                verbItem.setName(logText);
                        } else if (parser.getName().equals("word")) {
                            temp.add(verbItem);
                        }
                        break;
                    default:
                        break;
                }
                parser.next();
            }
            database.updateTranslations(temp);

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return temp;
    }

    // Reads attributes until the first end tag; the last attribute value parsed wins.
    public int readLastAttribute() {
        // Stays -1 when no start tag before the first end tag carries an attribute, or when
        // parsing throws.
        int result = -1;
        try {
            XmlResourceParser parser = activity.getResources().getXml(R.xml.german_irr_verbs);
            // The loop exits on the first END_TAG, so the END_TAG case below is never reached and
            // only attributes of elements opened before that point are read. Every attribute value
            // is parsed as an int, so a non-numeric value throws NumberFormatException out of this
            // method.
            while (parser.getEventType() != XmlPullParser.END_TAG) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            result = Integer.parseInt(parser.getAttributeValue(i));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                parser.next();
            }
            parser.close();

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
