package com.evmetec.helper

import android.content.Context
import com.evmetec.lib.R
import java.util.Calendar
import java.util.Date

class UsageHelper(private val context: Context) {

    private val months = intArrayOf(
        R.string.jan, R.string.feb, R.string.mar, R.string.apr, R.string.may, R.string.jun,
        R.string.jul, R.string.aug, R.string.sep, R.string.oct, R.string.nov, R.string.dec
    )

    /**
     * Calendar's 0-based month gives its name.
     */
    fun getMonth(month: Int): String = context.getString(months[month])

    /**
     * First millisecond of the month shift months from the current one.
     */
    fun getInitialDate(shift: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, shift)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Last millisecond of the month shift months from the current one.
     */
    fun getEndDate(shift: Int): Date = Date(getInitialDate(shift + 1).time - 1)
}
