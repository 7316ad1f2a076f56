package com.solsalia.mobilelocator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The number-series database: one row per four-digit series and country code. It is built from
 * assets/series.csv the first time createDatabase runs. The column order fixes the cursor indices
 * that readers use: 0 id, 1 series, 2 country code, 3 operator, 4 location.
 */
public class DBAdapters extends SQLiteOpenHelper {
	private static final String DB_NAME="numberseries";
	private static final String TAB_NAME="series";
	private static final String DATA_FILE="series.csv";
	private static final int VERSION=1;
	String CREATE_TABLE="create table series(_id integer primary key,series text not null,ccode text not null,operator text not null,location text not null)";
	private final Context context;
	SQLiteDatabase db;

	public DBAdapters(Context context)
	{
		super(context, DB_NAME, null, VERSION);
		this.context=context;
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		database.execSQL(CREATE_TABLE);
		try {
			BufferedReader in=new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
			// The first line names the columns: series, ccode, operator, location.
			String line=in.readLine();
			while((line=in.readLine())!=null)
			{
				String[] field=line.split(",", 4);
				ContentValues cv=new ContentValues();
				cv.put("series", field[0]);
				cv.put("ccode", field[1]);
				cv.put("operator", field[2]);
				cv.put("location", field[3]);
				database.insert(TAB_NAME, null, cv);
			}
			in.close();
		} catch (IOException e) {
			// Thrown inside onCreate's transaction, so no half-built table is kept.
			throw new SQLException("Cannot read "+DATA_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{

	}

	/**
	 * Builds the database from the data file if it does not exist yet.
	 */
	public void createDatabase()
	{
		getWritableDatabase();
	}

	public void open()
	{
		db=getReadableDatabase();
	}

	/**
	 * Rows for a four-digit series in a country, such as "9810" and "91". A null code matches
	 * nothing.
	 */
	public Cursor get_details(String series, String countryCode)
	{
		return db.rawQuery("select * from "+TAB_NAME+" where series=? and ccode=?",
				new String[]{series, String.valueOf(countryCode)});
	}
}
