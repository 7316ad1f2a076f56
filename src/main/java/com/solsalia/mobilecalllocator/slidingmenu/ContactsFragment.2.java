/*
 * Shows a list of phone entries, each row with name, number, state text and an operator logo.
 * CallData runs fetchContacts off the main thread behind a progress dialog, then attaches a new
 * DisplayAda to outputText. DisplayAda reads rows straight from the shared data list, so the list
 * only gets an adapter after the background step has finished.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * instance.
     */
    public static String number;

    public static String name;
    public static  String id;


    /**
     * Backing list for DisplayAda: getCount returns its size and getView indexes into it by
     * position.
     */
    ArrayList<User> data = new ArrayList<>();

    /**
     * Must be assigned before CallData.onPostExecute runs, since that method calls setAdapter on
     * it.
     */
    public ListView outputText;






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

            ImageView im = ((ImageView) view.findViewById(android.support.v7.mediarouter.R.id.icon));


            TextView name = ((TextView) view.findViewById(R.id.textView1));
            TextView number = ((TextView) view.findViewById(R.id.tv4));
            TextView state = ((TextView) view.findViewById(R.id.tv5));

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
            if(u.getName().contains("BSNL - CellOne")){
                im.setImageResource(R.drawable.bsnlcdma);
            }
            // Runs after the more specific BSNL checks, so any name containing "BSNL" ends with
            // bsnlcdma.
            if(u.getName().contains("BSNL")){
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

    // Loads the contacts in the background, then fills the list.
    class CallData extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            // Cancelling only dismisses the dialog; nothing here cancels the task, so the
            // background work and onPostExecute still run.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pd.dismiss();
            outputText.setAdapter(new DisplayAda());

        }
    }

}
