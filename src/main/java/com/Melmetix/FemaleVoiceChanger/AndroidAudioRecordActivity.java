/*
 * Records 16-bit mono microphone audio at RATE on a background thread and replays it at a raised
 * rate. A record tap checks the audio permission, sets recording, starts a thread running record
 * and opens RecordingDailog. Once recording is cleared, the loop ends and the bytes are published
 * in lastRecord. playRecord stops any earlier track and plays lastRecord at a rate scaled by
 * effect.
 */
package com.Melmetix.FemaleVoiceChanger;

import java.io.ByteArrayOutputStream;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Start screen: record keeps the microphone until recording is cleared; playRecord replays it.
 */
public class AndroidAudioRecordActivity extends Activity {

	static final int RATE = 44100;
	/**
	 * Volatile because another thread clears it while the recording thread polls it.
	 */
	public static volatile boolean recording;
	static volatile byte[] lastRecord;
	static AudioTrack track;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 0);
		Button record = findViewById(R.id.record);
		record.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
					return;
				// Set before the thread starts, so its loop cannot see a stale false and exit at
				// once.
				recording = true;
				new Thread(new Runnable() {
					public void run() {
						record();
					}
				}).start();
				startActivity(new Intent(getApplicationContext(), RecordingDailog.class));
			}
		});
	}

	static void record() {
		int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, size);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[size];
		recorder.startRecording();
		while (recording) {
			int read = recorder.read(buffer, 0, size);
			if (read > 0)
				out.write(buffer, 0, read);
		}
		recorder.stop();
		recorder.release();
		// Assigned only after the microphone is released, so readers see either the finished
		// recording or the previous one.
		lastRecord = out.toByteArray();
	}

	public static void playRecord(int effect) {
		if (track != null) {
			track.stop();
			track.release();
			track = null;
		}
		if (lastRecord == null || lastRecord.length == 0)
			return;
		// Integer math gives RATE*(11+effect)/10: effect 0 plays at 48510 Hz and effect 9 at 88200
		// Hz. The static buffer holds the whole recording.
		track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE * (11 + effect) / 10, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, lastRecord.length, AudioTrack.MODE_STATIC);
		track.write(lastRecord, 0, lastRecord.length);
		track.play();
	}
}
