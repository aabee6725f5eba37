/*
 * Reads the stored quantity for one beverage on the IO dispatcher, then passes the same Beverage
 * object, with qtt set, to the listener on the Main dispatcher.
 */
package com.evmetec.task

import android.content.Context
import com.evmetec.dao.StockDao
import com.evmetec.lib.model.Beverage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadStockTask(
    var context: Context,
    var listener: ReadStockListener? = null
) {
    fun execute(beverage: Beverage) {
        CoroutineScope(Dispatchers.IO).launch {
            val beverageResult = read(beverage)
            withContext(Dispatchers.Main) {
                listener?.onReadStockFinish(beverageResult)
            }
        }
    }

    private fun read(beverage: Beverage): Beverage {
        return try {
            beverage.qtt = StockDao(context).readByName(beverage.name)
            beverage
        } catch (e: Exception) {
            e.printStackTrace()
            beverage
        }
    }

    interface ReadStockListener {
        fun onReadStockFinish(beverage: Beverage)
    }
}
