/*
 * Shows a pie chart of beverage usage for one month, picked by an offset from the current month.
 * Each arrow tap changes shift, then updateChart rewrites the month labels and starts
 * readUsagesTask for the date range that helper derives from shift. The task calls back
 * onReadUsagesFinish, which rebuilds the chart data. The task's listener is cleared on pause and
 * set again on resume, so while paused this fragment is not the task's listener.
 */
package com.evmetec.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evmetec.activity.databinding.FragmentUsageBinding
import com.evmetec.helper.UsageHelper
import com.evmetec.lib.R
import com.evmetec.lib.util.Beverages
import com.evmetec.model.BeverageUsage
import com.evmetec.task.ReadUsagesTask
import com.evmetec.util.AdsUtil
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

class UsageFragment : Fragment(), ReadUsagesTask.ReadUsagesListener {
    private var _binding: FragmentUsageBinding? = null

    private val binding get() = _binding!!

    private lateinit var readUsagesTask: ReadUsagesTask
    private lateinit var helper: UsageHelper
    /**
     * Offset in months from now, from 0 (current month) down to -23, giving 24 browsable months.
     */
    private var shift = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUsageBinding.inflate(inflater, container, false)
        helper = UsageHelper(requireContext())
        readUsagesTask = ReadUsagesTask(requireContext(), this)
        initComponents()
        initListeners()
        AdsUtil(requireActivity()).setAdBanner(binding.adBanner.adView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        readUsagesTask.listener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        readUsagesTask.listener = this
    }

    private fun initComponents() {
        preparePieChart()
        updateChart()
    }

    private fun initListeners() {
        binding.ibUsagePrevious.setOnClickListener {
            // Stops at -23: at -22 one more tap gives -23, after which abs(shift) is 23 and
            // further taps are ignored.
            if (abs(shift) < 23) {
                shift--
                updateChart()
            }
        }
        binding.ibUsageNext.setOnClickListener {
            // Next only moves back toward 0, so months after the current one are never shown.
            if (shift < 0) {
                shift++
                updateChart()
            }
        }
    }

    private fun updateChart() {
        updateLabels()
        readUsages()
    }

    private fun updateLabels() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, shift)
        // The current month gets a fixed label and no year; others show month name and year, e.g.
        // shift -1 in January gives December of the previous year through Calendar.add.
        if (shift == 0) {
            binding.tvUsageMonth.setText(R.string.this_month)
            binding.tvUsageYear.text = ""
        } else {
            binding.tvUsageMonth.text = helper.getMonth(calendar[Calendar.MONTH])
            binding.tvUsageYear.text = calendar[Calendar.YEAR].toString()
        }
        binding.ibUsageNext.alpha = (if (shift == 0) 0.2f else 1f)
        // Each arrow is dimmed at its own end of the range.
        binding.ibUsagePrevious.alpha = (if (abs(shift) == 23) 0.2f else 1f)
    }

    private fun preparePieChart() {
        binding.chartUsage.holeRadius = 40f
        binding.chartUsage.setTransparentCircleRadius(50f)
        val description = Description()
        description.text = ""
        binding.chartUsage.description = description
        binding.chartUsage.setDrawCenterText(true)
        binding.chartUsage.isDrawHoleEnabled = true
        binding.chartUsage.rotationAngle = 0f
        binding.chartUsage.animateXY(1000, 1000)
        binding.chartUsage.setCenterTextSize(30f)
        binding.chartUsage.setEntryLabelTextSize(15f)
        binding.chartUsage.setNoDataText(resources.getString(R.string.no_beverages))
        binding.chartUsage.setHighlightPerTapEnabled(false)
        binding.chartUsage.legend.isEnabled = false
    }

    private fun fillPieChart(usages: ArrayList<BeverageUsage>) {
        val values: ArrayList<PieEntry> = ArrayList()
        val colors: MutableList<Int> = ArrayList()
        var total = 0
        val beveragesColors = Beverages.beveragesColor
        for (usage in usages) {
            values.add(PieEntry(usage.qtt.toFloat(), usage.name))
            // Slice color comes from the Beverages color map keyed by name; an unknown name gets
            // 0, which is a fully transparent color.
            colors.add(beveragesColors[usage.name] ?: 0)
            total += usage.qtt
        }
        // Center text is the sum of all quantities, e.g. usages of 3 and 5 show "8".
        binding.chartUsage.centerText = "$total"
        val dataSet = PieDataSet(values, "")
        dataSet.sliceSpace = 3f
        dataSet.colors = colors
        dataSet.valueTextSize = 15f
        dataSet.valueTextColor = Color.WHITE
        dataSet.valueFormatter = ChartValueFormatter()
        val data = PieData(dataSet)
        binding.chartUsage.data = data
        binding.chartUsage.invalidate()
    }

    private fun readUsages() {
        val initialDate = helper.getInitialDate(shift)
        readUsagesTask.execute(initialDate, helper.getEndDate(shift))
    }

    override fun onReadUsagesFinish(usages: ArrayList<BeverageUsage>) {
        fillPieChart(usages)
    }

    private class ChartValueFormatter : ValueFormatter() {
        /**
         * Truncates slice values to whole numbers, so 3.0 shows as "3".
         */
        override fun getFormattedValue(value: Float): String {
            return value.toInt().toString()
        }
    }
}
