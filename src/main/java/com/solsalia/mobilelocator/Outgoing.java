/*
 * Handles a broadcast carrying a dialled number by splitting it into a two-digit country code and
 * a four-digit prefix, then looking both up through DBAdapters. When a row matches, it shows a
 * centred long Toast with a carrier logo, the carrier name and a location. The logo is chosen by
 * comparing the row's column 3 against a fixed list of names, falling back to a not-available
 * image. Nothing is shown when the lookup returns no rows.
 */
package com.solsalia.mobilelocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

public class Outgoing extends BroadcastReceiver {
    Cursor c;
   
    DBAdapters ad;
    ImageView image;
    TextView location_name,provider_name;
    /**
     * Set by onReceive from the number's leading digits, or fixed to 91 for ten-digit numbers.
     */
    String country_code;
	@Override
	public void onReceive(Context context, Intent intent) {


	
// EXTRA_PHONE_NUMBER holds the number being dialled in an outgoing-call broadcast.
String intentString = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		
			 // Split the dialled number into country code and four-digit prefix
			 if(intentString.length()==13){
		    	   // Thirteen characters means a leading plus sign: '+919876543210' gives country
		    	   // code '91' and prefix '9876'.
		    	   country_code=intentString.substring(1, 3);
					intentString=intentString.substring(3,7);
					
				}else if(intentString.length()==10){
					
					// Ten digits are treated as a number with code 91: '9876543210' gives prefix
					// '9876'.
					country_code="91";
					intentString=intentString.substring(0, 4);
				}else if(intentString.length()==12){
					// Twelve digits without the plus sign: '919876543210' gives '91' and '9876'.
					// Any other length falls through with the whole number as the prefix and
					// country_code left as it was.
					country_code=intentString.substring(0, 2);
					intentString=intentString.substring(2,6);
					
					
				}
		 LayoutInflater inflater = LayoutInflater.from(context);

	        // Inflated with no parent because the view is used only as the Toast's custom view.
	        View v = inflater.inflate(R.layout.activity_pop_up_notification, null);
	        image=(ImageView) v.findViewById(R.id.privider_image);
	        provider_name=(TextView) v.findViewById(R.id.privider);
	        location_name=(TextView) v.findViewById(R.id.location);
	    		 // The database is opened on every broadcast, with the same create-then-open order
	    		 // as the fragment uses.
	    		 ad=new DBAdapters(context);
	     	    ad.createDatabase();
	     	    ad.open();
	     	   // The query takes the four-digit prefix first and the country code second.
	     	   c= ad.get_details(intentString,country_code);
		if(c.getCount()>0){
			 c.moveToFirst();
			 // Column 3 is compared case-insensitively against each name in turn, and the first
			 // match picks the drawable. Several names share one drawable.
			 if(c.getString(3).toString().equalsIgnoreCase("idea")){
				 
				 image.setImageResource(R.drawable.idea);
			 }else if(c.getString(3).toString().equalsIgnoreCase("airtel")){
				 image.setImageResource(R.drawable.airtel);
			 }else if(c.getString(3).toString().equalsIgnoreCase("vodafone")){
				 image.setImageResource(R.drawable.vodafone);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("aircel")){
				 image.setImageResource(R.drawable.aircel);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("RELIANCE CDMA")){
			  image.setImageResource(R.drawable.reliancemobilegsm);
			  }else if(c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")){
			  image.setImageResource(R.drawable.bsnlcdma);
			  }else if(c.getString(3).toString().equalsIgnoreCase("LOOP MOBILE")){
				  image.setImageResource(R.drawable.loopmobile);
			  }else if(c.getString(3).toString().equalsIgnoreCase("TATA INDICOM")){
				  image.setImageResource(R.drawable.tataindicom);
			  }else if(c.getString(3).toString().equalsIgnoreCase("DATACOM")){
				  image.setImageResource(R.drawable.datacom);
			  }else if(c.getString(3).toString().equalsIgnoreCase("ETISALAT")){
				  image.setImageResource(R.drawable.etisalatindia);
			  }else if(c.getString(3).toString().equalsIgnoreCase("DOLPHIN")){
				  image.setImageResource(R.drawable.docomo);
			}else if(c.getString(3).toString().equalsIgnoreCase("RELIANCE GSM")){
				  image.setImageResource(R.drawable.reliancemobilegsm);
			}else if(c.getString(3).toString().equalsIgnoreCase("UNINOR")){
			 image.setImageResource(R.drawable.uninor);
		    } else if(c.getString(3).toString().equalsIgnoreCase("S TEL")){
		   image.setImageResource(R.drawable.stel);
		   }else if(c.getString(3).toString().equalsIgnoreCase("MTS CDMA")){
				  image.setImageResource(R.drawable.mtsindia);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("TATA DOCOMO")){
				  image.setImageResource(R.drawable.docomo);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")){
				  image.setImageResource(R.drawable.bsnlgsm);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("PING CDMA")){
				  image.setImageResource(R.drawable.pingcdma);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("SPICE")){
				  image.setImageResource(R.drawable.spicecommunications);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("T24 (BIG BAZAAR)")){
				  image.setImageResource(R.drawable.ttewntyfour);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("VIRGIN MOBILE GSM")){
				  image.setImageResource(R.drawable.virginmobilegsm);
			  }
			  else if(c.getString(3).toString().equalsIgnoreCase("WIND")){
				  image.setImageResource(R.drawable.warid);
			  }

			  else if(c.getString(3).toString().equalsIgnoreCase("Vodafone")){
				  	image.setImageResource(R.drawable.vodafone);
				  }
			 else if(c.getString(3).toString().equalsIgnoreCase("H3G")){
				 image.setImageResource(R.drawable.warid);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("Mobilink")){
				 image.setImageResource(R.drawable.moblink);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("Zong")){
				 image.setImageResource(R.drawable.zong);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("SCOM")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("Isle of Man")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("Comcel")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("DiGi")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("RighTel")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("MTN Irancell")){
				 image.setImageResource(R.drawable.spicecommunications);
			 }
			 else if(c.getString(3).toString().equalsIgnoreCase("Reliance")){
				 image.setImageResource(R.drawable.jeo);
			 }

		
			 else{
				 // Any name not listed gets the not-available image, but the Toast is still shown.
				 image.setImageResource(R.drawable.notavailable); 
			 }
			 // Column 4 fills the location text and column 3 the provider text, whichever logo was
			 // chosen.
			 location_name.setText(c.getString(4).toString());
			 provider_name.setText(c.getString(3).toString());
			   // A Toast with a custom view shows the result without starting an activity.
			   // LENGTH_LONG and CENTER gravity keep it on screen longer and in the middle.
			   Toast t = new Toast(context);
			   t.setView(v);
			   t.setDuration(Toast.LENGTH_LONG);
			   t.setGravity(Gravity.CENTER, 0, 0);
			   t.show();	
			   
			   
		}
		c.close();
		ad.close();
	}

}
