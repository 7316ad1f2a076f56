/*
 * Shows a full-screen map of every stored location row: a marker per row and a blue geodesic line
 * through the points, closed back at the first row. onCreate opens the database and leaves cursor
 * c on its first row. onMapReady then reads c, zooms to the last row read, applies the saved map
 * type, and closes both. It expects at least one row, and DataActivity only starts it when rows
 * exist.
 */
package com.lanrono.gpstracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CurrentLocation extends Activity implements OnMapReadyCallback {
GoogleMap map;
DBAdapter db3;
Cursor c;
LatLng temp;
PolylineOptions po;
MarkerOptions mp;
ArrayList<Double> lats;
ArrayList<Double> langs;
int index=0;

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, so the window flags are set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_current_location);
		
		lats=new ArrayList<Double>();
		langs=new ArrayList<Double>();
		po=new PolylineOptions();
		
		
		db3=new DBAdapter(getApplicationContext());
		try 
		{
			db3.openDatabase();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
		// onMapReady reads rows from c starting at its current position, so the cursor is moved to
		// its first row here.
		c=db3.getavalues();
		c.moveToFirst();
	}


@Override
	public void onMapReady(GoogleMap googlemap) {
		map=googlemap;
		
		MarkerOptions mp = new MarkerOptions();
		// select * returns columns in table order (date, lat, lon, address), so index 1 is
		// latitude and 2 is longitude; temp keeps the first row for closing the line.
		String lat=c.getString(1);
		String lng=c.getString(2);
		temp = new LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
		
		// Each pass moves the one shared MarkerOptions to the current row, adds a marker, then
		// advances the cursor.
		for(int i=0;i<c.getCount();i++)
		{
		lat=c.getString(1);
		lng=c.getString(2);
		mp.position(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)));
		
		// A row is left out of the line only when its latitude is already in lats and its
		// longitude already in langs, even from different rows: after (1,2) and (3,4), a row (1,4)
		// is skipped.
		if(!(lats.contains(Double.parseDouble(lat)))||!(langs.contains(Double.parseDouble(lng))))
		{
		lats.add(Double.parseDouble(lat));
		langs.add(Double.parseDouble(lng));
		}
		map.addMarker(mp);
		Log.d(lat, c.getString(1));
		Log.d(lng, c.getString(2));
		if(i<c.getCount())
		{
		c.moveToNext();
		}
		
		
		}
		
		
		// lats and langs grow together, so index i pairs a latitude with its longitude.
		for(int i=0;i<lats.size();i++)
		{
			po.add(new LatLng(lats.get(i),langs.get(i)));
		}
		// close the track back at the first recorded point
		po.add(temp);
		po.width(5);
		po.color(Color.BLUE);
		po.geodesic(true);
		map.addPolyline(po);
		
		// lat and lng still hold the last row read, so the camera zooms to level 18 on that point.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)), 18));
		SharedPreferences sharedprefer=getSharedPreferences("map", 0);
		// A missing or unrecognised "maptype" leaves the map on its default type.
		String type=sharedprefer.getString("maptype", null);
		if("normal".equals(type))
		{
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}
		else if("hybrid".equals(type))
		{
			map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		}
		else if("satellite".equals(type))
		{
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
		}
		else if("terrain".equals(type))
		{
			map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
		}		
		// The map is drawn once, so the rows are no longer needed.
		c.close();
		db3.closeDatabase();
	}


}
