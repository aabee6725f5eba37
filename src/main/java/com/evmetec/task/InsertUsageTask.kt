/*
 * Records that a beverage was consumed: execute starts a coroutine on the IO dispatcher, insert
 * stores a BeverageUsage made from the beverage name and the current time through UsageDao, and
 * the listener, if set, gets the boolean result on the main thread.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.Beverage
import com.evmetec.model.BeverageUsage

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InsertUsageTask(
    var context: Context,
    private var listener: InsertUsageListener? = null
) {

    fun execute(beverage: Beverage) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = insert(beverage)
            withContext(Dispatchers.Main) {
                listener?.onInsertUsageFinish(result)
            }
        }
    }

    private fun insert(beverage: Beverage): Boolean {
        return try {
            val usage = BeverageUsage(
                beverage.name,
                Date() // Current date/time as usage timestamp
            )
            UsageDao(context).insert(usage)
            true
        } catch (ex: Exception) {
            // Exceptions are not rethrown, so the listener receives false instead of the error.
            ex.printStackTrace()
            false
        }
    }

    interface InsertUsageListener {
        fun onInsertUsageFinish(success: Boolean)
    }
}
