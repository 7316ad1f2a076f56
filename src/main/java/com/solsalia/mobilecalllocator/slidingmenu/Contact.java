/*
 * Mutable record of a mobile number with its operator name, state name, an int icon value and the
 * _lat and _lang strings, read and written through getters and setters.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

public class Contact {


    /**
     * Held as an int, so values above 2147483647 cannot be stored.
     */
    int _mobilenumber;
    String _operatorname;
    String _statename;
    int _iconval;
    String _lang;
    String _lat;

    // Empty constructor
    public Contact() {


    }

    // constructor
    public Contact(int mobno, String opname, String st, int iconval, String lat, String lang) {


        // The argument order puts lat before lang, the reverse of the order the fields are
        // declared in.
        this._mobilenumber = mobno;
        this._operatorname = opname;
        this._statename = st;
        this._iconval = iconval;
        this._lat = lat;
        this._lang = lang;
    }

    /**
     * Sets only state and icon value; the number stays 0 and the other strings stay null.
     */
    public Contact(String st, int iconval)
    {
        this._statename = st;
        this._iconval = iconval;
    }

    public int getIconVal() {

        return this._iconval;
    }

    public String getLang() {
        return this._lang;
    }

    public String getLat() {
        return this._lat;
    }

    public int getMobilenumber() {
        return this._mobilenumber;
    }

    public String getOperatorname() {
        return this._operatorname;
    }

    public String getStatename() {
        return this._statename;
    }

    public void setIconVal(int iconval) {
        this._iconval = iconval;
    }

    public void setLang(String lang) {
        this._lang = lang;
    }

    public void setLat(String lat) {
        this._lat = lat;
    }

    public void setMobilenumber(int mobno) {
        this._mobilenumber = mobno;
    }

    public void setOperatorname(String opn) {
        this._operatorname = opn;
    }

    public void setStatename(String stn) {
        this._statename = stn;
    }

}
