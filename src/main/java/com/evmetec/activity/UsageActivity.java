/*
 * Shows a monthly pie chart of how much of each beverage was used, lets the user step back through
 * earlier months with previous/next buttons, and opens a bar-chart dialog of one beverage's
 * monthly totals when a slice is tapped. onCreate wires the views and buttons, then starts
 * UpdateUsage, which prunes old usage records in the background and then calls fillChart on the UI
 * thread. The field current is a month offset, shared by the button handlers, fillChart and
 * showButtons. The list beverages, rebuilt by fillChart, maps pie entry indices back to names for
 * onValueSelected.
 */
package com.evmetec.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evmetec.dao.ServiceDao;
import com.evmetec.entity.BeverageStorage;
import com.evmetec.model.BeverageUsage;
import com.evmetec.lib.util.Beverages;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UsageActivity extends AppCompatActivity implements
        OnChartValueSelectedListener {
    /**
     * Rebuilt on every fillChart; its order after sorting equals the pie entries' x-indices, which
     * onValueSelected relies on to find the tapped beverage.
     */
    private ArrayList<BeverageStorage> beverages;
    private ImageButton btNext, btPrevious;
    private AdView mAdView;
    /**
     * current is a month offset: 0 is this month and negatives are past months, kept between
     * -(maxPeriods - 1) and 0; with maxPeriods 4 it takes 0, -1, -2 or -3.
     */
    private int current, maxPeriods;
    private PieChart pieChart;
    private TextView currentPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.ad_banner);

        // Must be set before the first UpdateUsage, because it bounds navigation, the pruning
        // cutoff and the number of bars in the detail dialog.
        maxPeriods = 4;

        pieChart = findViewById(R.id.usageChart);

        preparePieChart();

        current = 0;

        currentPeriod = findViewById(R.id.tvUsagePeriod);

        btPrevious = findViewById(R.id.ibUsagePrevious);

        btPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops at the oldest viewable month: with maxPeriods 4 and current -3, 3 < 3 is
                // false, so no further step back is made.
                if (-current < (maxPeriods - 1)) {
                    current--;
                    // Each move reruns the whole task, so pruning happens again before the chart
                    // is redrawn for the new offset.
                    new UpdateUsage().execute();
                }
                // Runs even when the offset did not change, so the button icons always match the
                // current bounds.
                showButtons();
            }
        });

        btNext = findViewById(R.id.ibUsageNext);

        btNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moving forward is only possible while a past month is shown; 0 is the newest
                // month.
                if (current < 0) {
                    current++;
                    new UpdateUsage().execute();
                }
                showButtons();
            }
        });

        initializeAds();

        // Increments an "ads" counter in the default shared preferences once per creation of this
        // activity.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        int ads = prefs.getInt("ads", 0);
        ads++;
        editor.putInt("ads", ads).apply();

        // The first draw also goes through the task, so the chart is filled only after old records
        // have been deleted.
        new UpdateUsage().execute();

    }

    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.center_in, R.anim.left_right);
    }

    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
        // Finishing on pause closes the screen whenever it leaves the foreground; returning goes
        // through onCreate again, which resets current to 0.
        this.finish();
    }

    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                overridePendingTransition(R.anim.center_in, R.anim.left_right);
                break;
        }
        // Returns true for every item, so no menu item is passed on to the superclass handler.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);  // ENVIAR DADOS PARA GOOGLE ANALYTICS (START)
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);  // ENVIAR DADOS PARA GOOGLE ANALYTICS (STOP)
    }

    private void initializeAds() {
        // The paid resource flag hides the banner; otherwise a default ad request is loaded.
        if (getResources().getBoolean(R.bool.paid))
            mAdView.setVisibility(View.GONE);
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * doInBackground only deletes old records and onPostExecute draws, so the database call stays
     * off the UI thread while chart work stays on it; execute() is called without arguments.
     */
    private class UpdateUsage extends AsyncTask<String, Boolean, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            // Cutoff is the last day of the month maxPeriods months back: on 15 June with
            // maxPeriods 4, adding -4 months gives February, and the day becomes 28 (or 29) at
            // 23:59:59. The oldest viewable month is then March, so nothing shown is deleted.
            Calendar c = Calendar.getInstance();
            // Delete usages older than the periods that can be shown
            c.add(Calendar.MONTH, -maxPeriods);
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 59);
            c.set(Calendar.SECOND, 59);
            // getActualMaximum is read after the month shift, so the cutoff uses the target
            // month's real length.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            ServiceDao.deleteUsageBeforeDate(UsageActivity.this, c.getTime());

            return true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            fillChart();
        }

    }

    private void fillChart() {
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int i = 0, count;

        Calendar c = Calendar.getInstance();
        // The same offset picks the label, e.g. current -2 in April names February.
        c.add(Calendar.MONTH, current);
        if (current == 0)
            currentPeriod.setText(getString(R.string.this_month));
        else
            currentPeriod.setText(findMonth(c.get(Calendar.MONTH)));

        beverages = new ArrayList<>();
        // The bounds cover the whole shown month, from its first millisecond to its last.
        List<BeverageUsage> usages = new ArrayList<>(ServiceDao.readUsageByDate(
                this, getInitialDate(current), getFinalDate(current)));
        BeverageStorage b;
        // Group consecutive counts of the same beverage into one entry
        for (i = 0; i < usages.size(); i++) {
            b = new BeverageStorage(usages.get(i).getName(), usages.get(i).getQtt());
            for (i++; i < usages.size()
                    && b.getName().equals(usages.get(i).getName()); i++)
                b.addQtt(usages.get(i).getQtt());
            i--;
            beverages.add(b);
        }

        // Sorting uses BeverageStorage's own ordering; after it, list position, entry x-index,
        // label and color stay aligned.
        Collections.sort(beverages);
        i = count = 0;
        for (BeverageStorage bs : beverages) {
            yValues.add(new Entry(bs.getQtt(), i));
            xValues.add(bs.getName());
            colors.add(getResources().getColor(
                    Beverages.getBeverageColor(bs.getName())));
            i++;
            // count totals every quantity for the centre text; the singular string is used only
            // when it is exactly 1, so 0 takes the plural.
            count += bs.getQtt();
        }

        if (count == 1)
            pieChart.setCenterText(count + "\n" + getResources().getString(R.string.mbeverage));
        else
            pieChart.setCenterText(count + "\n" + getResources().getString(R.string.mbeverages));

        PieDataSet set = new PieDataSet(yValues, "");
        set.setSliceSpace(3f);
        // One color per entry, taken from the beverage's name, in the same order as yValues.
        set.setColors(colors);

        PieData data = new PieData(xValues, set);
        pieChart.setData(data);
        Legend legend = pieChart.getLegend();
        if (legend != null) {
            legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(5f);
        }
        pieChart.invalidate();
    }

    private void showDetailGraph(String beverage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.usage));

        // Inflated without a parent because the dialog supplies the container through setView.
        View vi = getLayoutInflater().inflate(R.layout.alert_usage_detail, null);

        BarChart barChart = vi.findViewById(R.id.alertDetailUsageChart);
        ((TextView) vi.findViewById(R.id.usageDetailBeverage)).setText(beverage);

        prepareBarChart(barChart);

        XLabels xl = barChart.getXLabels();
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);
        xl.setCenterXLabelText(true);

        YLabels yl = barChart.getYLabels();
        yl.setLabelCount(8);
        yl.setPosition(YLabels.YLabelPosition.BOTH_SIDED);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        // Iterates from the oldest month to the current one so bars run left to right in time:
        // with maxPeriods 4, i = 3 gives index 0 and i = 0 gives index 3.
        for (int i = maxPeriods - 1; i >= 0; i--) {
            int qtt = ServiceDao.readUsageByNameAndDate(
                    this, getInitialDate(-i), getFinalDate(-i), beverage);

            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -i);
            int index = (maxPeriods - 1) - i;
            yVals.add(new BarEntry(qtt, index));
            // Labels are the first three characters of the month name, so each month string must
            // have at least three characters or substring throws.
            xVals.add(findMonth(c.get(Calendar.MONTH)).substring(0, 3));
        }

        BarDataSet dataSet = new BarDataSet(yVals, "DataSet");
        dataSet.setColor(getResources().getColor(
                Beverages.getBeverageColor(beverage)));
        dataSet.setBarSpacePercent(20f);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(xVals, dataSets);
        barChart.setData(data);

        builder.setView(vi);

        // A null listener makes OK simply dismiss the dialog.
        builder.setNegativeButton("OK", null);

        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Takes Calendar's zero-based month and shifts it to 1–12; any value outside that range
     * returns an empty string.
     */
    private String findMonth(int month) {
        String name = "";
        switch (month + 1) {
            case 1:
                name = getString(R.string.jan);
                break;
            case 2:
                name = getString(R.string.feb);
                break;
            case 3:
                name = getString(R.string.mar);
                break;
            case 4:
                name = getString(R.string.apr);
                break;
            case 5:
                name = getString(R.string.may);
                break;
            case 6:
                name = getString(R.string.jun);
                break;
            case 7:
                name = getString(R.string.jul);
                break;
            case 8:
                name = getString(R.string.aug);
                break;
            case 9:
                name = getString(R.string.sep);
                break;
            case 10:
                name = getString(R.string.oct);
                break;
            case 11:
                name = getString(R.string.nov);
                break;
            case 12:
                name = getString(R.string.dec);
                break;
        }
        return name;
    }

    /**
     * Shows the disabled previous icon at the oldest allowed offset and the disabled next icon on
     * the current month.
     */
    private void showButtons() {
        if (-current == (maxPeriods - 1))
            btPrevious.setImageResource(R.drawable.previous_off);
        else
            btPrevious.setImageResource(R.drawable.selector_level_previous);
        if (current == 0)
            btNext.setImageResource(R.drawable.next_off);
        else
            btNext.setImageResource(R.drawable.selector_level_next);
    }

    /**
     * Returns the first day of the month offset by before, at 00:00:00.000;
     * getMinimum(DAY_OF_MONTH) is 1.
     */
    private Date getInitialDate(int before) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, before);
        c.set(Calendar.DAY_OF_MONTH, c.getMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * Returns the last day of the offset month at 23:59:59.999, using its actual length (29 for
     * February in a leap year); with getInitialDate it bounds one month inclusively.
     */
    private Date getFinalDate(int before) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, before);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * Called once in onCreate before any data is set; it registers this activity for slice taps
     * and uses whole-number value labels.
     */
    private void preparePieChart() {
        pieChart.setHoleRadius(50f);
        pieChart.setDescription("");
        pieChart.setDrawYValues(true);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(0);
        pieChart.setDrawXValues(false);
        pieChart.animateXY(1500, 1500);
        pieChart.setCenterTextSize(18);
        pieChart.setBackgroundColor(getResources().getColor(R.color.window_background));
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setValueFormatter(new MyValueFormatter());
        pieChart.setNoDataText(getResources().getString(R.string.no_beverages));
    }

    private void prepareBarChart(BarChart barChart) {
        barChart.setDrawYValues(true);
        barChart.setDrawValueAboveBar(true);
        barChart.setDescription("");
        barChart.set3DEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(true);
        barChart.setDrawHorizontalGrid(true);
        barChart.setDrawVerticalGrid(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawYLabels(false);
        barChart.setBackgroundColor(getResources().getColor(R.color.window_background));
        barChart.setValueFormatter(new MyValueFormatter());
        barChart.setDrawLegend(false);
    }

    /**
     * Casting to int truncates toward zero, so 2.9 shows as "2".
     */
    private class MyValueFormatter implements ValueFormatter {

        public MyValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + (int) value;
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex) {
        // The entry's x-index was set from its position in the sorted beverages list, so it
        // indexes straight back into that list.
        showDetailGraph(beverages.get(e.getXIndex()).getName());
    }

    @Override
    public void onNothingSelected() {
    }

}
