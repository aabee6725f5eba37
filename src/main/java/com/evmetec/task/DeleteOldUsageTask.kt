package com.evmetec.task

import android.content.Context

import com.evmetec.dao.UsageDao
import com.evmetec.lib.util.Constants

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteOldUsageTask(var context: Context) {

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            delete()
        }
    }

    private fun delete(){
        try {
            // Cutoff: last moment of the month 24 months ago, the one before the oldest month shown
            val calendar = Calendar.getInstance()
            // If the target month is shorter, add clamps the day. The day is overwritten below
            // anyway.
            calendar.add(Calendar.MONTH, -Constants.MAX_USAGE_MONTHS)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            // The day is set after the month shift, so the maximum comes from the target month.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))

            UsageDao(context).deleteBeforeDate(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
