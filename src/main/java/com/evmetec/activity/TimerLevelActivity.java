/*
 * Lets the user pick one of seven levels, run a countdown for the chosen level and follow it on a
 * donut progress view, with beep and vibration toggles kept in preferences. selectedLevel drives
 * both the label and drawable shown by changeLevel and the duration onLevelStartClick passes to
 * startTimer of the TimerActivity base. The overrides timerCounting, timerZero, timerFinish and
 * timerCanceled update the views as the countdown runs, and the inherited timerRunning flag blocks
 * level changes and restarts while one is running. A paid/free boolean resource decides whether
 * the banner ad is hidden or loaded, and the ad view is paused and resumed with the activity.
 */
package com.evmetec.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evmetec.lib.base.TimerActivity;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Activity that present the levels.
 */
public class TimerLevelActivity extends TimerActivity {

    // Attributes
    private Button btStart;
    private TextView level;
    private TextView levelCount;
    private DonutProgress donutProgress;
    private TextView tvCancelInfo;
    private ImageButton btPrevious;
    private ImageButton btNext;

    /**
     * Kept within 1 to 7 by onPreviousClick and onNextClick; changeLevel and onLevelStartClick
     * have cases only for those values.
     */
    private int selectedLevel;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_level);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //Banner ad view
        mAdView = findViewById(R.id.ad_banner);


        // The action bar exists because the toolbar was installed just above; these calls turn the
        // home button into a back arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);


        // Needs the layout set above; it shows level 1 and hides the countdown views.
        initComponents();


        // Check if is the free or paid version
        if (getResources().getBoolean(R.bool.paid)) {

            // If is the paid version, hide banners
            mAdView.setVisibility(View.GONE);

        } else {

            // Free build: request and load the banner.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

    }

    /*
    * Called when returning to the activity
    */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the banner pause and resume with the activity.
        if (mAdView != null) {
            mAdView.resume();
        }
    }


    /*
     * Called when leaving the activity
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Change the level state with drawable image.
     */
    private void changeLevel() {

        switch (selectedLevel) {
            case 1:

                level.setText(getString(R.string.level1));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level1);

                break;

            case 2:

                level.setText(getString(R.string.level2));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level2);

                break;

            case 3:

                level.setText(getString(R.string.level3));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level3);

                break;

            case 4:

                level.setText(getString(R.string.level4));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level4);

                break;

            case 5:

                level.setText(getString(R.string.level5));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level5);

                break;

            case 6:

                level.setText(getString(R.string.level6));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level6);

                break;

            case 7:

                level.setText(getString(R.string.level7));
                level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level7);

                break;
        }

        // Previous looks disabled at level 1 and Next at level 7, matching the bounds checked in
        // the click handlers.
        if (selectedLevel == 1) {
            btPrevious.setBackgroundResource(android.R.color.transparent);
            btPrevious.setImageResource(R.drawable.previous_off);
        } else {
            btPrevious.setBackgroundResource(R.drawable.selector_button_default);
            btPrevious.setImageResource(R.drawable.previous);
        }

        if (selectedLevel == 7) {
            btNext.setBackgroundResource(android.R.color.transparent);
            btNext.setImageResource(R.drawable.next_off);
        } else {
            btNext.setBackgroundResource(R.drawable.selector_button_default);
            btNext.setImageResource(R.drawable.next);
        }

    }


    /**
     * Create the action bar for this activity.
     *
     * @param menu Main activity menu.
     * @return Create status.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.level, menu);

        // Icons mirror the stored toggles; both default to on when never saved.
        menu.findItem(R.id.action_bip).setIcon(
                preferences.getBoolean("bip_on", true) ? R.drawable.ic_action_volume_on
                        : R.drawable.ic_action_volume_muted);

        menu.findItem(R.id.action_vibrate).setIcon(
                preferences.getBoolean("vibrate_on", true) ? R.drawable.ic_action_vibrate_on
                        : R.drawable.ic_action_vibrate_off);

        return true;
    }


    /**
     * Click action for ActionBar.
     *
     * @param item Item clicked.
     * @return True if event is concluded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences.Editor editor = preferences.edit();
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                overridePendingTransition(R.anim.center_in, R.anim.left_right);

                break;

            case R.id.action_bip:
                // Flips the stored value, then reads it back to pick the icon. apply updates the
                // in-memory preferences at once, so the read sees the new value.
                editor.putBoolean("bip_on", !preferences.getBoolean("bip_on", true)).apply();

                item.setIcon(
                        preferences.getBoolean("bip_on", true) ? R.drawable.ic_action_volume_on
                                : R.drawable.ic_action_volume_muted);

                break;

            case R.id.action_vibrate:
                editor.putBoolean("vibrate_on", !preferences.getBoolean("vibrate_on", true)).apply();

                item.setIcon(
                        preferences.getBoolean("vibrate_on", true) ? R.drawable.ic_action_vibrate_on
                                : R.drawable.ic_action_vibrate_off);

                break;
        }
        // Returns true for every item, so all selections count as handled.
        return true;
    }


    /**
     * Event when the previous level button is clicked.
     *
     * @param view Button.
     */
    public void onPreviousClick(View view) {

        // Ignored at the lowest level or while a countdown runs.
        if (selectedLevel > 1 && !timerRunning) {
            selectedLevel--;
            changeLevel();
        }
    }


    /**
     * Event when the next level button is clicked.
     *
     * @param view Button.
     */
    public void onNextClick(View view) {

        if (selectedLevel < 7 && !timerRunning) {
            selectedLevel++;
            changeLevel();
        }
    }


    /**
     * Event when the start level button is clicked.
     *
     * @param view Button.
     */
    public void onLevelStartClick(View view) {

        if (!timerRunning) {

            // Stays 0 if selectedLevel were outside 1 to 7.
            int time = 0;

            switch (selectedLevel) {
                case 1:

                    time = 7900;

                    break;

                case 2:

                    time = 9900;

                    break;

                case 3:

                    time = 14900;

                    break;

                case 4:

                    time = 20900;

                    break;

                case 5:

                    time = 23900;

                    break;

                case 6:

                    time = 27900;

                    break;

                case 7:

                    time = 37900;

                    break;
            }

            // The shown count is whole thousands plus one, as in timerCounting: 7900 / 1000 = 7,
            // so 8 is shown. The donut max equals the duration, so progress values fill the ring
            // in proportion.
            levelCount.setText("" + (time / 1000 + 1));
            btStart.setVisibility(View.GONE);
            levelCount.setVisibility(View.VISIBLE);
            donutProgress.setMax(time);
            tvCancelInfo.setVisibility(View.VISIBLE);
            // Level navigation stays hidden until timerZero shows it again.
            btNext.setVisibility(View.INVISIBLE);
            btPrevious.setVisibility(View.INVISIBLE);

            startTimer(time);
        }
    }


    /**
     * Init XML components.
     */
    private void initComponents() {
        level = findViewById(R.id.tvCapsuleLevel);
        level.setText(getString(R.string.level1));
        level.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.level1);
        btPrevious = findViewById(R.id.ibLevelPrevious);
        btNext = findViewById(R.id.ibLevelNext);
        btStart = findViewById(R.id.btLevelStart);
        btNext.setVisibility(View.VISIBLE);
        btPrevious.setVisibility(View.VISIBLE);
        tvCancelInfo = findViewById(R.id.tvCancelInfo);
        tvCancelInfo.setVisibility(View.INVISIBLE);
        levelCount = findViewById(R.id.tvLevelCount);
        levelCount.setVisibility(View.GONE);
        donutProgress = findViewById(R.id.donut_progress);
        // Tapping the ring cancels a running countdown and does nothing otherwise.
        donutProgress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TimerLevelActivity.this.timerRunning) {
                    TimerLevelActivity.this.cancelTimer();
                }
            }
        });

        // Starts at level 1; changeLevel then sets the enabled look of both arrows.
        selectedLevel = 1;

        changeLevel();
    }


    /**
     * Return the start button to normal.
     */
    private void initButtonStart() {
        levelCount.setVisibility(View.GONE);
        // Setting progress to the max refills the ring before the start button returns.
        donutProgress.setProgress(donutProgress.getMax());
        btStart.setVisibility(View.VISIBLE);
    }


    @Override
    protected void timerZero() {
        // Shows 0, hides the cancel hint and brings back the level arrows.
        levelCount.setText("0");
        tvCancelInfo.setVisibility(View.INVISIBLE);
        btNext.setVisibility(View.VISIBLE);
        btPrevious.setVisibility(View.VISIBLE);
    }

    @Override
    protected void timerFinish() {
        // Restores the start button and reapplies the level display and arrow states.
        initButtonStart();
        changeLevel();
    }


    @Override
    protected void timerCounting(int timeRemaining) {
        // Same formula as the start count: 4500 remaining shows 5.
        levelCount.setText("" + (timeRemaining / 1000 + 1));
        donutProgress.setProgress(timeRemaining);
    }


    @Override
    protected void timerCanceled() {
        // A cancel runs the zero and finish steps in order, so it leaves the same screen as a
        // countdown that ends normally.
        timerZero();
        timerFinish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics tracking starts here and stops in onStop, pairing with the visible lifecycle.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
