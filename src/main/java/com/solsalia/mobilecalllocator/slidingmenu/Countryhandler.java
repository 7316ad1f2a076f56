/*
 * SAX callback handler that turns each eachcountry element of an XML document into a Cdata and
 * appends it to the static list cDetails. startElement raises a flag for the opened child element
 * and clears its buffer. characters appends text to the buffer whose flag is up, and endElement
 * lowers that flag. Closing eachcountry builds the Cdata from the four buffers.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Countryhandler extends DefaultHandler {
    /**
     * Static and never cleared here, so every handler instance and every parse append to the same
     * list; parsing the same document twice lists each country twice.
     */
    public static List<Cdata> cDetails = new ArrayList<Cdata>();

    public static List<Cdata> getcDetails() {
        return cDetails;
    }

    private boolean in_codes = false;
    private boolean in_eachcountry = false;
    private boolean in_country = false;
    private boolean in_isocode = false;
    private boolean in_ccode = false;
    private boolean in_cimage = false;
    /**
     * The buffers persist between countries: if an eachcountry lacks isocode, its Cdata reuses the
     * previous country's isocode, or null for the first country.
     */
    public String countryy, isocodee, ccodee, cimagee;

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Matching uses localName, which SAX fills only when the parser is namespace-aware.
        if (localName.equals("codes")) {
            in_codes = true;
        } else if (localName.equals("eachcountry")) {
            in_eachcountry = true;
        } else if (localName.equals("country")) {
            in_country = true;
            countryy = "";
        } else if (localName.equals("isocode")) {
            in_isocode = true;
            isocodee = "";
        } else if (localName.equals("ccode")) {
            in_ccode = true;
            ccodee = "";
        } else if (localName.equals("cimage")) {
            in_cimage = true;
            cimagee = "";
        }
    }

    /**
     * Each call appends to the field that its element's start cleared, since the parser may split
     * one element's text over several calls.
     */
    public void characters(char ch[], int start, int length) throws SAXException {
        // Text outside the four leaf elements, such as whitespace between tags, raises no flag and
        // is dropped.
        if (in_country) {
            countryy += new String(ch, start, length);
        } else if (in_isocode) {
            isocodee += new String(ch, start, length);
        } else if (in_ccode) {
            ccodee += new String(ch, start, length);
        } else if (in_cimage) {
            cimagee += new String(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (localName.equals("codes")) {
            in_codes = false;
        } else if (localName.equals("eachcountry")) {
            Cdata cd=new Cdata(countryy,isocodee,ccodee,cimagee);
            cDetails.add(cd);
            in_eachcountry = false;
        } else if (localName.equals("country")) {
            in_country = false;
        } else if (localName.equals("isocode")) {
            in_isocode = false;
        } else if (localName.equals("ccode")) {
            in_ccode = false;
        } else if (localName.equals("cimage")) {
            in_cimage = false;
        }
    }
}
