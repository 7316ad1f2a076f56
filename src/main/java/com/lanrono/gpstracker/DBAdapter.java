/*
 * SQLite helper for database "locationdata", version 1, with one table "locations" holding date,
 * lat, lon and address; onCreate builds it on first open. Insert, query and delete all use the db
 * field, so callers call openDatabase first and closeDatabase when done.
 */
package com.lanrono.gpstracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper {
	private static final String TAB_NAME="locations";
	private static final String ROW_ID="rowid";
	private static final String DATE="date";
	private static final String LATITUDE="lat";
	private static final String LONGITUDE="lon";
	private static final String ADDRESS="address";
	private static final String DB_NAME="locationdata";
	private static final int VERSION=1;
	String CREATE_TABLE="create table locations(date text not null,lat double not null,lon double not null,address text not null)";
	SQLiteDatabase db;
	
	public DBAdapter(Context context) 
	{
		super(context, DB_NAME, null, VERSION);
		
	}

	@Override
	public void onCreate(SQLiteDatabase database) 
	{
		database.execSQL(CREATE_TABLE);
	}

	/**
	 * Nothing runs on a version change, so raising VERSION leaves the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
	{
		
	}
	public void openDatabase()
	{
		db=getWritableDatabase();
	}
	public void closeDatabase()
	{
		db.close();
	}
	public void InsertValues(String date,Double latitude,Double longitude,String add)
	{
		ContentValues cv=new ContentValues();
		cv.put(DBAdapter.DATE, date);
		cv.put(DBAdapter.LATITUDE, latitude);
		cv.put(DBAdapter.LONGITUDE, longitude);
		cv.put(DBAdapter.ADDRESS, add);
		// The date and address columns are not null, so a null for either makes insert fail and
		// return -1, which is ignored here.
		db.insert(DBAdapter.TAB_NAME, null, cv);		
	}
	public Cursor getavalues()
	{
		String selectquery="select * from locations";
		return db.rawQuery(selectquery, null);		
	}
	public void DeleteAllRecords()
	{
		// A null where clause deletes every row.
		db.delete(TAB_NAME, null, null);
	}
}
