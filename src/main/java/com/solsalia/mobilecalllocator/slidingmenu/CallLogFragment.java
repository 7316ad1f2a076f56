/*
 * Lists the call log, newest first: each row shows the number, an image for its type, the date
 * and the operator and location of the number's series. Tapping a row opens Callloginfo.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalia.mobilelocator.DBAdapters;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CallLogFragment extends Fragment {

	public ListView outputText;
	ArrayList<User1> data = new ArrayList<User1>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
		outputText = (ListView) rootView.findViewById(R.id.log_list);
		fetchCallLogs();
		outputText.setAdapter(new CallLogAda());
		outputText.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				User1 u = data.get(arg2);
				Intent ii = new Intent(getActivity(), Callloginfo.class);
				ii.putExtra("Calltype", u.getCalltype());
				ii.putExtra("CallDate", DateFormat.getDateTimeInstance().format(u.getCallDayTime()));
				ii.putExtra("CallerInfo", u.getState());
				// Callloginfo shows, calls and texts the value of "CallDur", so it carries the number.
				ii.putExtra("CallDur", u.getNumber());
				startActivity(ii);
			}
		});
		return rootView;
	}

	private void fetchCallLogs() {
		DBAdapters ad = new DBAdapters(getActivity());
		ad.createDatabase();
		ad.open();
		Cursor c = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI,
				new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION},
				null, null, CallLog.Calls.DATE + " DESC");
		while (c != null && c.moveToNext()) {
			int type = c.getInt(1);
			// Rejected and blocked calls were incoming calls too.
			String calltype = type == CallLog.Calls.OUTGOING_TYPE ? "OUTGOING"
					: type == CallLog.Calls.MISSED_TYPE ? "MISSED" : "INCOMING";
			User1 u = new User1(c.getString(0), calltype, new Date(c.getLong(2)), c.getString(3));
			u.states = "Not found";
			// The series is the first four of the last ten digits, as for a ten-digit Indian
			// number: "+919812345678" gives "9812".
			String number = u.getNumber();
			if (number != null && number.length() >= 10) {
				String prefix = number.substring(number.length() - 10, number.length() - 6);
				Cursor s = ad.get_details(prefix, "91");
				if (s.moveToFirst()) {
					u.states = s.getString(3) + ", " + s.getString(4);
				}
				s.close();
			}
			data.add(u);
		}
		if (c != null) {
			c.close();
		}
		ad.close();
	}

	// Renders each call with the image of its type.
	class CallLogAda extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: getActivity().getLayoutInflater().inflate(R.layout.contacts_list_item, parent, false);
			User1 u = data.get(position);
			((TextView) view.findViewById(R.id.textView1)).setText(u.getNumber());
			((TextView) view.findViewById(R.id.tv4)).setText(DateFormat.getDateTimeInstance().format(u.getCallDayTime()));
			((TextView) view.findViewById(R.id.tv5)).setText(u.getState());
			ImageView im = (ImageView) view.findViewById(R.id.icon);
			im.setImageResource("OUTGOING".equals(u.getCalltype()) ? R.drawable.out
					: "MISSED".equals(u.getCalltype()) ? R.drawable.miscall : R.drawable.in);
			return view;
		}
	}
}
