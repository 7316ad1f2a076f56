package com.solsalia.mobilelocator;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.solsalia.mobilecalllocator.slidingmenu.Cdata;
import com.solsalia.mobilecalllocator.slidingmenu.Countryhandler;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import javax.xml.parsers.SAXParserFactory;

/**
 * Shows the operator, location and country of the number that NumberLocatorFragment hands over
 * in its static fields: mobile, the four-digit series, and country_code_value.
 */
public class DetailsActitity extends Activity {

	TextView operator, location, country;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		operator = (TextView) findViewById(R.id.operator);
		location = (TextView) findViewById(R.id.location);
		country = (TextView) findViewById(R.id.country);

		String code = NumberLocatorFragment.country_code_value;
		DBAdapters ad = new DBAdapters(this);
		ad.createDatabase();
		ad.open();
		Cursor c = ad.get_details(NumberLocatorFragment.mobile, code);
		if (c.moveToFirst()) {
			operator.setText(c.getString(3));
			location.setText(c.getString(4));
		} else {
			operator.setText("Number not found");
		}
		c.close();
		ad.close();
		country.setText(countryName(code));
	}

	/**
	 * The country's name for its calling code, from assets/countries.xml. Countryhandler appends to
	 * a static list, so the file is parsed only while that list is empty.
	 */
	private String countryName(String code) {
		if (Countryhandler.getcDetails().isEmpty()) {
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// Countryhandler matches on localName, which needs namespace processing.
				factory.setNamespaceAware(true);
				factory.newSAXParser().parse(getAssets().open("countries.xml"), new Countryhandler());
			} catch (Exception e) {
				Log.e("DetailsActitity", "Cannot read countries.xml", e);
			}
		}
		for (Cdata cd : Countryhandler.getcDetails()) {
			if (cd.getCcode().equals(code)) {
				return cd.getCountry();
			}
		}
		return "+" + code;
	}
}
