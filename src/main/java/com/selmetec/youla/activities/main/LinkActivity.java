/*
 * Forwards the data URI of the launching intent to MainActivity in a new or cleared task, then
 * finishes itself.
 */
package com.selmetec.youla.activities.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selmetec.youla.activities.YActivity;

public class LinkActivity extends YActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968633);
		
		Intent intent = getIntent();
		
		Intent startIntent = new Intent(this, MainActivity.class);
		
		if(intent != null) {
			
			Uri uriData = intent.getData();
			if(uriData != null) {
				startIntent.setData(uriData);
			}
			
			// These flags are added only when an intent is present.
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		 
		startActivity(startIntent);
		
		finish();
	}
}
