/*
 * Keeps an in-memory SQLite database with four tables, created in onCreate. Tests fill it through
 * add after Robolectric.setupContentProvider registers the provider under an authority. query
 * sends four-segment paths to a phone-number lookup that joins phones to contacts, and sends every
 * other path to the table named by its last segment. insert, delete and update change nothing, so
 * rows enter only through add.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * The contacts and call-log providers for tests: each path's last segment names a table, queried
 * with the caller's own projection, selection and order.
 */
public class FakeProvider extends ContentProvider {

    /**
     * Opened by onCreate; add and query both need it, so neither works before the provider is
     * created.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null);
        // query passes the caller's projection through unchanged, so a column the app asks for
        // that is missing here makes the query throw.
        db.execSQL("create table contacts(_id integer primary key, display_name text, has_phone_number integer, photo_uri text)");
        db.execSQL("create table phones(contact_id integer, data1 text)");
        db.execSQL("create table data(contact_id integer, mimetype text, data1 text)");
        // The calls columns are number, type, date and duration, the order CallLogTest's add calls
        // follow.
        db.execSQL("create table calls(number text, type integer, date integer, duration text)");
        return true;
    }

    /** Adds one row, its values in the table's column order. */
    public void add(String table, Object... values) {
        // One ? per value, so three values give "(?,?,?)" and the values are bound, not written
        // into the SQL. A count that differs from the table's columns makes execSQL throw.
        String[] marks = new String[values.length];
        Arrays.fill(marks, "?");
        db.execSQL("insert into " + table + " values (" + String.join(",", marks) + ")", values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        List<String> path = uri.getPathSegments();
        // Every four-segment path takes this branch, and the caller's projection, selection and
        // order are ignored. The match on data1 is exact, so a stored "9812345678" is not found
        // for "+919812345678".
        if (path.size() == 4) {
            // data/phones/filter/<number>: the phone lookup.
            return db.rawQuery("select c._id contact_id, c.display_name, c.photo_uri from phones p"
                    + " join contacts c on c._id = p.contact_id where p.data1 = ?", new String[]{path.get(3)});
        }
        // The last segment names the table, so a path ending in calls reads the calls table; there
        // is no grouping.
        return db.query(path.get(path.size() - 1), projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns null.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
