/*
 * Drives the start screen under Robolectric with a fake microphone and checks what the recording
 * thread stores and what playback receives. record grants the permission, feeds one two-byte
 * sample, taps record and returns the dialog it opened. recorded then waits for the thread to
 * publish a new array. The fields are static and shared, so each recording is ended before the
 * next starts.
 */
package com.Melmetix.FemaleVoiceChanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.Manifest;
import android.content.Intent;
import android.media.*;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {

	/**
	 * recorded compares lastRecord with this by reference, so a recording with equal content still
	 * counts as new.
	 */
	byte[] before;

	// Taps record on the start screen while the microphone gives two bytes of sample
	RecordingDailog record(final byte sample) throws Exception {
		ShadowChoreographer.setPaused(true);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		final CountDownLatch fed = new CountDownLatch(1);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Every read after the first returns zero bytes, so the recording holds exactly
				// the two sample bytes however long the loop runs.
				if (fed.getCount() == 0)
					return 0;
				data[offset] = data[offset + 1] = sample;
				fed.countDown();
				return 2;
			}
		});
		AndroidAudioRecordActivity main = Robolectric.setupActivity(AndroidAudioRecordActivity.class);
		before = AndroidAudioRecordActivity.lastRecord;
		main.findViewById(R.id.record).performClick();
		// Waits until the recording thread has read once, so the clip is not empty when stop is
		// tapped.
		assertTrue(fed.await(5, TimeUnit.SECONDS));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(RecordingDailog.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RecordingDailog.class, next).setup().get();
	}

	byte[] recorded() throws InterruptedException {
		// Polls every 10 ms for up to 500 tries, about five seconds, and then returns whatever
		// lastRecord holds.
		for (int i = 0; i < 500 && AndroidAudioRecordActivity.lastRecord == before; i++)
			Thread.sleep(10);
		return AndroidAudioRecordActivity.lastRecord;
	}

	@Test
	public void recordKeepsTheMicrophoneInputAndANewRecordingReplacesIt() throws Exception {
		record((byte) 1).findViewById(R.id.stoprec).performClick();
		assertArrayEquals(new byte[] { 1, 1 }, recorded());
		record((byte) 2).findViewById(R.id.stoprec).performClick();
		assertArrayEquals(new byte[] { 2, 2 }, recorded());
	}

	@Test
	public void stopAndBackEndTheRecordingAndStopOpensPlayback() throws Exception {
		RecordingDailog dialog = record((byte) 1);
		dialog.findViewById(R.id.stoprec).performClick();
		assertFalse(AndroidAudioRecordActivity.recording);
		assertEquals(DisplayActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
		// Lets the first thread finish, because the next record sets recording true again and
		// would keep that thread running.
		recorded();
		record((byte) 1).onBackPressed();
		assertFalse(AndroidAudioRecordActivity.recording);
		recorded();
	}

	@Test
	public void effectButtonsPlayTheRecordingAtRisingRates() throws Exception {
		record((byte) 3).findViewById(R.id.stoprec).performClick();
		recorded();
		final List<Integer> rates = new ArrayList<Integer>();
		ShadowAudioTrack.addAudioDataListener(new ShadowAudioTrack.OnAudioDataWrittenListener() {
			public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
				assertArrayEquals(new byte[] { 3, 3 }, data);
				rates.add(format.getSampleRate());
			}
		});
		DisplayActivity display = Robolectric.setupActivity(DisplayActivity.class);
		display.findViewById(R.id.p1).performClick();
		display.findViewById(R.id.p10).performClick();
		assertEquals(2, rates.size());
		// p1's rate must exceed RATE, and p10's must exceed p1's.
		assertTrue(AndroidAudioRecordActivity.RATE < rates.get(0) && rates.get(0) < rates.get(1));
	}
}
