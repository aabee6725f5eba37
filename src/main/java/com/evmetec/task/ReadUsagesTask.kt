/*
 * Loads beverage usages between two dates on the IO dispatcher and delivers them to the listener
 * on the Main dispatcher. Along the way, read rebuilds the shared Beverages.beveragesColor map
 * from the built-in beverages plus every stored custom beverage, keyed by name. Any exception is
 * logged, and the listener still gets whatever list was read, which is empty if the usage query
 * failed.
 */
package com.evmetec.task

import android.content.Context
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Beverages
import com.evmetec.lib.util.CustomBeverageUtil
import com.evmetec.model.BeverageUsage
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadUsagesTask(
    var context: Context,
    var listener: ReadUsagesListener? = null
) {
    fun execute(initialDate: Date, endDate: Date) {
        CoroutineScope(Dispatchers.IO).launch {
            val usages = read(initialDate, endDate)
            withContext(Dispatchers.Main) {
                listener?.onReadUsagesFinish(usages)
            }
        }
    }

    private fun read(initialDate: Date, endDate: Date): ArrayList<BeverageUsage> {
        var beveragesUsageList = ArrayList<BeverageUsage>()
        try {
            beveragesUsageList = UsageDao(context).readByDate(initialDate, endDate)

            //Creating beverages color map keyed by beverage name
            val beveragesList: ArrayList<Beverage> = Beverages().beverages
            // Custom beverages are converted to Beverage so they get colors alongside the built-in
            // ones.
            CustomBeverageDao(context).readAll().forEach { customBeverage: CustomBeverage ->
                beveragesList.add(CustomBeverageUtil.parseCustomBeverage(customBeverage))
            }
            // If two beverages share a name, associateBy keeps the later one, so a custom beverage
            // wins over a built-in one with the same name. associateBy returns a LinkedHashMap,
            // which is a HashMap, so the cast succeeds.
            Beverages.beveragesColor = beveragesList.associateBy({ it.name }, { it.getColor(context) }) as HashMap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return beveragesUsageList
    }

    interface ReadUsagesListener {
        fun onReadUsagesFinish(usages: ArrayList<BeverageUsage>)
    }
}
