package com.evmetec.task

import android.content.Context

import com.evmetec.dao.UsageDao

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
            // Cutoff: last moment of the month 25 months ago
            val calendar = Calendar.getInstance()
            // If the target month is shorter, add clamps the day. The day is overwritten below
            // anyway.
            calendar.add(Calendar.MONTH, -25)
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            // The day is set after the month shift, so the maximum comes from the target month.
            // Milliseconds are not reset.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))

            UsageDao(context).deleteBeforeDate(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
