/*
 * Stores location records (date, latitude, longitude, address) in a single SQLite table and lets
 * callers insert rows, read them all, or clear them. The helper creates the table the first time
 * the database file is opened. Insert, read and delete all go through the db field, which only
 * openDatabase sets, so callers must call openDatabase first and closeDatabase when done.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper 
{

	private static final String DB_NAME="locationdata";
	private static final String ROW_ID="rowid";
	private static final String TAB_NAME="locations";
	private static final String DATE="date";
	private static final String LATITUDE="lat";
	private static final String LONGITUDE="lon";
	private static final String ADDRESS="address";
	private static final int VERSION=1;
	SQLiteDatabase db;
	/**
	 * All four columns are not null and no key is declared, so SQLite's implicit rowid tells rows
	 * apart and identical records can be stored twice.
	 */
	String CREATE_TABLE="create table "+ TAB_NAME +"("
		       + DATE + " text not null,"
		       + LATITUDE + " double not null," 
	           + LONGITUDE + " double not null,"
		       + ADDRESS + " text not null" + ")" ;

	public DBAdapter(Context context) 
	{
		// onCreate runs only when the file does not exist yet, so changing CREATE_TABLE has no
		// effect on a device that already has the database.
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}
	
	public void openDatabase()
	{
		// Until this runs, db is null, and InsertValues, getavalues and DeleteAllRecords would
		// throw a NullPointerException.
		db = this.getWritableDatabase();
	}
	
	public void closeDatabase()
	{
		db.close();
	}
	
	/**
	 * A null argument breaks a not-null column, and SQLiteDatabase.insert then returns -1 instead
	 * of throwing.
	 */
	public void InsertValues(String date, Double lat, Double lon,String add)
	{
		ContentValues cv=new ContentValues();
		//put values
		cv.put(DATE, date);
		cv.put(LATITUDE, lat);
		cv.put(LONGITUDE, lon);
		cv.put(ADDRESS, add);
		//insert into database
		db.insert(TAB_NAME, null, cv);
	}
	
	public Cursor getavalues()
	{
		String select="select * from " + TAB_NAME;
		// The returned Cursor reads through db, so the caller must finish with it before
		// closeDatabase and must close it.
		return db.rawQuery(select, null);
	}
	
	public void DeleteAllRecords()
	{
		// A null where clause deletes every row in the table.
		db.delete(TAB_NAME,null, null);
	}
}
