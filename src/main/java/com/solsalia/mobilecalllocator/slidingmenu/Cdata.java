/*
 * Holds one country's country, isocode, ccode and cimage strings, all set by the constructor;
 * Countryhandler builds one for each eachcountry element it parses.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

public class Cdata {
    String country,isocode, ccode, cimage;

    public String getCountry() {
        return country;
    }

    public String getIsocode() {
        return isocode;
    }

    public String getCcode() {
        return ccode;
    }

    public String getcimage() {
        return cimage;
    }

    public Cdata(String country, String isocode, String ccode, String cimage) {

        this.country = country;
        this.isocode = isocode;
        this.ccode = ccode;
        this.cimage = cimage;
    }


}
