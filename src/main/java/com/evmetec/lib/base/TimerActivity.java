package com.evmetec.lib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.WindowManager;

import com.evmetec.lib.R;

/**
 * This class is a super class for the
 * activities which uses the counter
 * with the timer
 */
public abstract class TimerActivity extends AppCompatActivity implements Runnable {

	// handler responsible for managing the thread
	private Handler handler;

	// media player
	private MediaPlayer player;

	// used for vibration
	private Vibrator vibrator;

	// running time
	private int time;

	// if the timer is running
	protected boolean timerRunning = false;

	// memory of shared preferences
	protected SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// preferences
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// create the controller to the thread
		handler = new Handler();

		// prepare sound
		player = MediaPlayer.create(this, R.raw.alarm);

		// prepare vibration
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		/*
		 * Setting the volume control of the application.
		 * The parameter must be one of the STREAM_ constante.
		 * Preferable stream is STREAM_MUSIC, to sound which is
		 * played in that application or another media players
		 */
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// verifying the audio volume
		if ((preferences.getBoolean("verify_volume", true)) && (preferences.getBoolean("bip_on", true))) {
			// The check reads STREAM_MUSIC, the stream this screen's volume keys control; under 5
			// shows the warning.
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// audio adjust warning
			if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 5) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle(getString(R.string.volume)).setMessage(getString(R.string.volume_warn));
				dialog.setNeutralButton("OK", null);
				dialog.show();
			}
		}

		// Counts every creation of the activity under "ads"; apply() writes asynchronously.
		SharedPreferences.Editor editor = preferences.edit();
		// counter to display the ads
		int ads = preferences.getInt("ads", 0);
		ads++;
		editor.putInt("ads", ads).apply();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(com.evmetec.lib.R.anim.center_in, com.evmetec.lib.R.anim.left_right);
	}

	@Override
	protected void onPause() {
		// clearing the "wake on" state
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Clearing keep-screen-on while paused lets the screen sleep when the activity is not in
		// front.
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending callbacks stops run() from firing after the activity is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		// stopping sound
		if (player.isPlaying()) {
			player.stop();
		}
		// cancel vibration
		if (vibrator != null) {
			vibrator.cancel();
			vibrator = null;
		}
		player.release();
		timerRunning = false;
	}

	/**
	 * Starting timer, receiving the time to be run
	 * 
	 * @param time
	 */
	protected void startTimer(int time) {
		// shake
		vibrator.vibrate(100);
		// set the time to be run
		this.time = time;
		// Set before the first tick; handler.post runs that tick on a later loop pass and reports
		// the full time.
		timerRunning = true;
		// running
		handler.post(this);
		// the screen always on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Called every tick, 100 ms apart, with the milliseconds left.
	 */
	protected abstract void timerCounting(int time);

	/**
	 * Called from cancelTimer after pending ticks are removed.
	 */
	protected abstract void timerCanceled();

	/**
	 * Called once when the count reaches 0, before the alarm sound and vibration.
	 */
	protected abstract void timerZero();

	/**
	 * Called one tick after timerZero, with timerRunning already false.
	 */
	protected abstract void timerFinish();

	/**
	 * Cancels the timer. Do all the operations
	 * needed to return to the normal state of the activity
	 */
	protected void cancelTimer() {
		// stop the thread
		handler.removeCallbacksAndMessages(null);
		// Callbacks are removed first, so no tick runs after timerCanceled.
		timerRunning = false;
		timerCanceled();
		// vibrate
		long[] pattern = { 50, 100, 50, 100 };
		// Times in ms alternate off and on: 50 off, 100 on, 50 off, 100 on; -1 plays it once.
		vibrator.vibrate(pattern, -1);
		// the screen turns off after this
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * One tick of a 100 ms countdown: counting, then zero, then finish. time drops by 100 each
	 * tick, so a start value that is a multiple of 100 lands on 0, e.g. 300, 200, 100, 0.
	 */
	@Override
	public void run() {
		// finishing timer
		if (time < 0) {
			timerRunning = false;
			timerFinish();
		} else
		// verify if the time is zero
		if (time == 0) {
			timerZero();
			// playing sound
			if (preferences.getBoolean("bip_on", true)) {
				player.start();
			}
			if (preferences.getBoolean("vibrate_on", true)) {
				// 100 ms wait, 300 on, 700 off, 300 on, played once.
				long[] pattern = { 100, 300, 700, 300 };
				vibrator.vibrate(pattern, -1);
			}
			// -1 routes the next tick, 100 ms later, to the finish branch.
			time = -1;
			// 0.1 second to be ready
			handler.postDelayed(this, 100);
			// the screen turns off after this
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			timerCounting(time);
			// decrement time
			time -= 100;
			// 0.1 second to be ready
			handler.postDelayed(this, 100);
		}
	}

}
