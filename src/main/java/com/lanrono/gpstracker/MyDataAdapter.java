/*
 * Loads every stored location into memory in the constructor and serves it to a RecyclerView. Each
 * cursor row becomes a three-string array, and the cursor and database are closed at once. The
 * binding methods only index that list, so locations stored later appear only in a new adapter.
 */
package com.lanrono.gpstracker;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;

/**
 * One row per stored location: its date, coordinates and address, read once when built.
 */
public class MyDataAdapter extends RecyclerView.Adapter<MyDataAdapter.ViewHolder> {
	private final ArrayList<String[]> rows = new ArrayList<String[]>();

	public MyDataAdapter(Context context) {
		DBAdapter db = new DBAdapter(context.getApplicationContext());
		db.openDatabase();
		Cursor c = db.getavalues();
		// Columns: 0 date, 1 lat, 2 lon, 3 address.
		while (c.moveToNext()) {
			// Latitude and longitude are joined into one display string, so 28.61 and 77.2 become
			// "28.61, 77.2". The array order date, coordinates, address is the order
			// onBindViewHolder reads.
			rows.add(new String[]{c.getString(0), c.getString(1) + ", " + c.getString(2), c.getString(3)});
		}
		c.close();
		db.closeDatabase();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView date, coordinates, address;

		ViewHolder(View row) {
			super(row);
			date = (TextView) row.findViewById(R.id.date);
			coordinates = (TextView) row.findViewById(R.id.coordinates);
			address = (TextView) row.findViewById(R.id.address);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row view itself.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_row, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		String[] row = rows.get(position);
		holder.date.setText(row[0]);
		holder.coordinates.setText(row[1]);
		holder.address.setText(row[2]);
	}

	@Override
	public int getItemCount() {
		return rows.size();
	}
}
