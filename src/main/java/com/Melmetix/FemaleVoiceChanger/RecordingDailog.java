/*
 * Shows the recording screen: an ad banner, a caption in the asset font, and a stop button that
 * pulses by replaying a zoom-out animation. The stop button and the back key both set the static
 * AndroidAudioRecordActivity.recording flag to false. Only the stop button then opens
 * DisplayActivity for playback. The animation fields are set in onCreate and reused by
 * onAnimationEnd.
 */
package com.Melmetix.FemaleVoiceChanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RecordingDailog extends Activity implements AnimationListener {

	
	/**
	 * These are kept as fields rather than locals because onAnimationEnd must reach the same
	 * animation and button after onCreate returns.
	 */
	Animation animZoomOut;
	Button stopButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
		.build();
		mAdView.loadAd(adRequest);
		stopButton = findViewById(R.id.stoprec);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "Cooljazz.ttf");
		
		TextView textView=findViewById(R.id.text);
		textView.setTypeface(font);
		animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.zoom_out);
		// With this activity as the listener, every finished zoom triggers onAnimationEnd, which
		// loops the animation until the screen closes.
		animZoomOut.setAnimationListener(this);
		stopButton.setVisibility(View.VISIBLE);
		stopButton.startAnimation(animZoomOut);
		stopButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AndroidAudioRecordActivity.recording = false;
				// finish() only schedules this activity to close, so startActivity below still
				// runs. The recording screen is not left under the playback screen.
				finish();
				startActivity(new Intent(getApplicationContext(),DisplayActivity.class));
			}
		});

	}

	@Override
	public void onAnimationStart(Animation animation) {
		

	}

	// Restart the animation so the stop button keeps pulsing
	@Override
	public void onAnimationEnd(Animation animation) {
		stopButton.startAnimation(animZoomOut);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The flag is cleared after the default back handling, but unlike the stop button, this
		// path does not open DisplayActivity.
		AndroidAudioRecordActivity.recording = false;
		finish();
	}
}
