/*
 * Shows a playback screen with an ad banner and ten buttons, each set in the asset font
 * Cooljazz.ttf and wired to AndroidAudioRecordActivity.playRecord with its own index. Button p1
 * passes 0, and each following button passes one more, up to p10 passing 9, so the index is always
 * the button number minus one. The activity holds no state of its own; onCreate builds the views
 * and the listeners forward clicks.
 */
package com.Melmetix.FemaleVoiceChanger;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DisplayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display);
		// This lookup depends on setContentView having run first; before that call there are no
		// views to find, and loadAd would throw a NullPointerException.
		AdView mAdView = findViewById(R.id.adView);
		
		
		// The emulator is registered as a test device, so runs on an emulator receive test ads
		// instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
		.build();
		mAdView.loadAd(adRequest);
		// The font is loaded once and shared by all ten buttons. createFromAsset throws if the
		// asset is missing, which would abort onCreate.
		Typeface font = Typeface.createFromAsset(getAssets(), "Cooljazz.ttf");
		
		Button p1 = findViewById(R.id.p1);
		p1.setTypeface(font);
		// Each anonymous listener hard-codes its index. A new button needs its own view id and the
		// next index, which would be 10.
		p1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(0);
				
			}
		});
		
		Button p2 = findViewById(R.id.p2);
		p2.setTypeface(font);
		p2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(1);
			}
		});
		
		Button p3 = findViewById(R.id.p3);
		p3.setTypeface(font);
		p3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(2);
			}
		});
		
		Button p4 = findViewById(R.id.p4);
		p4.setTypeface(font);
		p4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(3);
			}
		});
		
		Button p5 = findViewById(R.id.p5);
		p5.setTypeface(font);
		p5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(4);
			}
		});
		
		Button p6 = findViewById(R.id.p6);
		p6.setTypeface(font);
		p6.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(5);
			}
		});
		
		Button p7 = findViewById(R.id.p7);
		p7.setTypeface(font);
		p7.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(6);
			}
		});
		
		Button p8 = findViewById(R.id.p8);
		p8.setTypeface(font);
		p8.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(7);
			}
		});
		
		Button p9 = findViewById(R.id.p9);
		p9.setTypeface(font);
		p9.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.playRecord(8);
			}
		});
		
		Button p10 = findViewById(R.id.p10);
		p10.setTypeface(font);
		p10.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The highest index this screen passes is 9, so playRecord only ever receives
				// values from 0 through 9 here.
				AndroidAudioRecordActivity.playRecord(9);
			}
		});
	}

}
