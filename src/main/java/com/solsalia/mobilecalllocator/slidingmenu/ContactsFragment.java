/*
 * Loads the device's contacts on a background task while a progress dialog is shown, then binds
 * the list adapter. Tapping a row opens ContactInfo with that entry's name, number and state.
 * fetchContacts walks the contacts provider and builds one User per contact that has a phone
 * number, then appends it to data. The static fields hold working values for each number, and
 * these are shared with CheckState. data is filled on the worker thread and is read by the list
 * only after onPostExecute sets the adapter.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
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

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
	
	public static String gett;
	public ListView outputText;
	public static String id;
	public static String name;
	public static String nm;
	public static String phonenumbers;
	public static String number;
	public static String phNum = null;
	public static String prefixnum = null;
	public static String countryname = null;
	public static String prefixstate = null;
	public static String statename = null;
	public static String telecomcircle = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_contacts, container,
				false);
		outputText = (ListView) rootView.findViewById(R.id.log_list);

		try {
			// execute runs fetchContacts on a worker thread; the adapter is attached only once
			// that finishes, so rows cannot be tapped before data is filled.
			new CallData().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		outputText.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent ii = new Intent(getActivity(), ContactInfo.class);
				// arg2 is the tapped row position, used directly as an index into data.
				User u = data.get(arg2);
				// Concatenating with "" turns a null value into the text "null" instead of passing
				// null as the extra.
				ii.putExtra("callblocker", "" + u.getName());
				ii.putExtra("data", "" + u.getNumber());
				ii.putExtra("state", "" + u.getState());
				startActivity(ii);

			}
		});


		return rootView;

	}
	
	
    // Renders each contact row with its operator logo.
    class DisplayAda extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Rows are read directly from data in getView, so the ListView is given no item object or
         * id here.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {




            // A fresh row is inflated on every call and convertView is never reused, so each
            // scroll builds new views.
            View view = getActivity().getLayoutInflater().inflate(R.layout.contacts_list_item,  null);

            ImageView im = (ImageView) view.findViewById(R.id.icon);


            TextView name = (TextView) view.findViewById(R.id.textView1);
            TextView number = (TextView) view.findViewById(R.id.tv4);
            TextView state = (TextView) view.findViewById(R.id.tv5);

            User u = data.get(position);
            number.setText(u.getName());
            name.setText(u.getNumber());
            state.setText(u.getState());
            // Each check is an independent if, so when several match, the last matching one
            // decides the image. For example, "Reliance Mobile GSM" matches only the check below
            // it and gets reliancemobilegsm. If nothing matches, the icon keeps whatever the
            // layout set.
            if(u.getName().contains("AIRCEL")){
                im.setImageResource(R.drawable.aircel);
            }
            if(u.getName().contains("Bharti Airtel")){
                im.setImageResource(R.drawable.airtel);
            }
            if(u.getName().contains("BSNL - CellOne CDMA")){
                im.setImageResource(R.drawable.bsnlcdma);
            }
            if(u.getName().contains("BSNL - CellOne GSM")){
                im.setImageResource(R.drawable.bsnlgsm);
            }
            if(u.getName().contains("Videocon")){
                im.setImageResource(R.drawable.videoconmobile);
            }
            if(u.getName().contains("MTNL DOLPHIN")){
                im.setImageResource(R.drawable.mtnldolphin);
            }
            if(u.getName().contains("Etisalat India")){
                im.setImageResource(R.drawable.etisalatindia);
            }
            if(u.getName().contains("IDEA")){
                im.setImageResource(R.drawable.idea);
            }
            if(u.getName().contains("Loop Mobile")){
                im.setImageResource(R.drawable.loopmobile);
            }
            if(u.getName().contains("PING CDMA (HFCL Infotel Ltd.)")){
                im.setImageResource(R.drawable.pingcdma);
            }
            if(u.getName().contains("Reliance Mobile CDMA")){
                im.setImageResource(R.drawable.reliancemobilecdma);
            }
            if(u.getName().contains("Reliance Mobile GSM")){
                im.setImageResource(R.drawable.reliancemobilegsm);
            }
            if(u.getName().contains("Spice Communications Limited.")){
                im.setImageResource(R.drawable.spicecommunications);
            }
            if(u.getName().contains("S Tel")){
                im.setImageResource(R.drawable.telenor);
            }
            if(u.getName().contains("BSNL - CellOne") && !u.getName().contains("GSM")){
                im.setImageResource(R.drawable.bsnlcdma);
            }
            // Runs after the more specific BSNL checks, so any BSNL name but a GSM one ends with
            // bsnlcdma.
            if(u.getName().contains("BSNL") && !u.getName().contains("GSM")){
                im.setImageResource(R.drawable.bsnlcdma);
            }
            if(u.getName().contains("T24 (BIG BAZAAR)")){
                im.setImageResource(R.drawable.ttewntyfour);
            }
            if(u.getName().contains("TATA DOCOMO")){
                im.setImageResource(R.drawable.tatadocomo);
            }
            if(u.getName().contains("Tata Indicom")){
                im.setImageResource(R.drawable.tataindicom);
            }
            if(u.getName().contains("Uninor")){
                im.setImageResource(R.drawable.uninor);
            }
            if(u.getName().contains("Virgin Mobile India CDMA")){
                im.setImageResource(R.drawable.virginmobilecdma);
            }
            if(u.getName().contains("Virgin Mobile India GSM")){
                im.setImageResource(R.drawable.virginmobilegsm);
            }
            if(u.getName().contains("Vodafone India")){
                im.setImageResource(R.drawable.vodafone);
            }


            // Logs the state text at verbose level once per rendered row.
            Log.v("state",""+u.getState());


            return view;
        }

    }

	class CallData extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is created and shown on the UI thread here, and it is dismissed in
			// onPostExecute before the list is bound.
			pd = new ProgressDialog(getActivity());
			pd.setCancelable(true);
			pd.setMessage("Loading.. Please wait...");
			pd.show();

		}
		
		@Override
		protected Void doInBackground(Void... params) {
			fetchContacts();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// The screen may have been rotated or closed while loading; its dialog and list are gone.
			if (!isAdded()) return;
			pd.dismiss();
			outputText.setAdapter(new DisplayAda());
						
		}
		
	}
	
	/**
	 * Appended to by fetchContacts in provider order and read by the click listener by position.
	 */
	ArrayList<User> data = new ArrayList<User>();

	
	private void fetchContacts() {
		String phoneNumber = null;
 
        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        String _ID = ContactsContract.Contacts._ID;
        String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
 
        String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;
        Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
        String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
 
        ContentResolver con = getActivity().getContentResolver();
 
        // A null projection returns every column, and moveToFirst runs before the count check so
        // the do/while loop starts on the first row.
        Cursor c = con.query(CONTENT_URI, null, null, null, null);
		c.moveToFirst();
 
        // Loop for every contact in the phone
        if (c.getCount() > 0) {
 
            do {
 
                id = c.getString(c.getColumnIndex(_ID));
 
                name = c.getString(c.getColumnIndex(DISPLAY_NAME));
                
                nm =  name;
                phonenumbers = null;
 
                // Contacts without a phone number are skipped entirely and get no User.
                if (c.getInt(c.getColumnIndex(HAS_PHONE_NUMBER)) == 1) {
 
                        // The contact id is concatenated into the selection, so this query returns
                        // only that contact's phone rows.
                        Cursor phc = con.query(PhoneCONTENT_URI, null, Phone_CONTACT_ID
                                        + "=" + id, null, null);
 
                        // Read every phone number of the user by its id
                        while (phc.moveToNext()) {
 
                                phoneNumber = phc.getString(phc
                                                .getColumnIndex(NUMBER));
                                phonenumbers = phoneNumber;

                                // Each pass overwrites number, so after the loop it holds the
                                // contact's last number, and that is the one stored in the User.
                                number= phonenumbers;
                 
                                    // These defaults are reset for every number before the prefix
                                    // checks run.
                                    telecomcircle = "Not found";
             

                                  statename="Not Found";
                              
                            		  Log.v("phionr:", ""+phNum);
                           
                              	// For example, "+919876543210" has length 13, so prefixnum is
                              	// "+91" and prefixstate is "9876": the series is the first four of
                              	// the last ten digits, after "+91", "91" or a trunk zero. Numbers
                              	// of other lengths, or those not matching these prefixes, never
                              	// reach CheckState.
                              	if(number.length()>10) {
                                    prefixnum = number.substring(0, 3).trim();
                                    Log.v("preficx:", ""+prefixnum);
                                    phNum = number.substring(0,2);
                                    if(prefixnum.equals("+91") || prefixnum.startsWith("0") || phNum.equals("91")) {
                                        prefixstate = number.substring(number.length() - 10, number.length() - 6).trim();
                                        Log.v("stateprefix:", ""+prefixstate);
                                      countryname = "india";
                                      Log.v("countrynmae:", ""+countryname);
                                      CheckState(prefixstate);

                                    }
                                }
                                else if(number.length()==10) {
                                    // A 10-digit number such as "9876543210" gives the state
                                    // prefix "9876".
                                    prefixstate = number.substring(0,4).trim();
                                    CheckState(prefixstate);


                                }

                        }
                       
                        phc.close();
             
                       // The name and number are joined with a newline into one display string,
                       // giving one User per contact rather than one per number.
                       User u = new User(""+name+"\n"+number, telecomcircle ,statename );
                       data.add(u);
                       Log.v("data",data.size()+statename);
                   
                } // end if

            } while (c.moveToNext());

        }

        c.close();

	}

	DBAdapters ad;

	/**
	 * Looks a four-digit Indian series up and sets telecomcircle to its operator and statename to
	 * its location. With no row both keep the "Not found" values that fetchContacts set.
	 */
	public void CheckState(String prefix) {
		if (ad == null) {
			ad = new DBAdapters(getActivity());
			ad.createDatabase();
			ad.open();
		}
		Cursor c = ad.get_details(prefix, "91");
		if (c.moveToFirst()) {
			telecomcircle = c.getString(3);
			statename = c.getString(4);
		}
		c.close();
	}

}
