/*
 * Builds the beverage list for display. The built-in beverages from Beverages and the parsed
 * custom beverages can be narrowed by a search term, then each gets its stock quantity and starred
 * flag, and the list is sorted. execute runs read on the IO dispatcher and hands the list to the
 * listener on the main thread. If an exception occurs, the list as built so far is still returned,
 * possibly without stock data or sorting.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.Beverages
import com.evmetec.lib.util.CustomBeverageUtil
import com.evmetec.util.PreferencesUtil
import com.evmetec.util.StringUtil

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadBeveragesTask(
    var context: Context,
    var listener: ReadBeveragesListener? = null
) {

    fun execute(param: String? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = read(param)
            withContext(Dispatchers.Main) {
                listener?.onReadBeveragesFinish(result)
            }
        }
    }

    private fun read(param: String?): ArrayList<Beverage> {
        var beverages = Beverages().beverages
        try {
            // A null or one-character term means no search, so "a" shows everything while "ab"
            // filters. The check runs before trimming, so " a" passes and is searched as "a".
            val searchParam = if (isParamValid(param)) StringUtil.normalize(param!!.trim()) else null
            val customBeverageDao = CustomBeverageDao(context)
            val customBeverages: List<CustomBeverage>
            if (searchParam != null) {
                // This is wrapped in a new ArrayList because filter returns a read-only List and
                // custom beverages are appended below.
                beverages = ArrayList(beverages.filter { beverage ->
                    StringUtil.normalize(beverage.name).contains(searchParam)
                })
                // Custom beverage names are normalized the same way, so case and accents are ignored.
                customBeverages = customBeverageDao.readAll().filter { StringUtil.normalize(it.name).contains(searchParam) }
                for (customBeverage in customBeverages) {
                    beverages.add(CustomBeverageUtil.parseCustomBeverage(customBeverage))
                }
            } else {
                customBeverages = customBeverageDao.readAll()
                for (customBeverage in customBeverages) {
                    beverages.add(CustomBeverageUtil.parseCustomBeverage(customBeverage))
                }
            }
            val stocks = StockDao(context).readAll()
            // Stock is matched by exact name, and if two stock rows share a name, associate keeps
            // the last one.
            val stockMap = stocks.associate { it.name to it.qtt }
            val starBeverages = PreferencesUtil(context).starBeverages
            for (beverage in beverages) {
                // A beverage with no stock row gets -1 rather than 0.
                beverage.qtt = stockMap[beverage.name] ?: -1
                // The starred check looks for the name wrapped in underscores in the stored
                // starred entries.
                beverage.star = starBeverages.contains("_${beverage.name}_")
            }
            beverages.sort()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return beverages
    }

    private fun isParamValid(param: String?): Boolean = param != null && param.length >= 2

    interface ReadBeveragesListener {
        fun onReadBeveragesFinish(beverages: ArrayList<Beverage>)
    }
}
