/*
 * Writes a beverage's name and quantity to the stock table on an IO coroutine, then hands the
 * outcome to the listener on the main thread. The listener receives the beverage when the write
 * succeeds, and null when any exception is thrown.
 */
package com.evmetec.task

import android.content.Context
import com.evmetec.dao.StockDao
import com.evmetec.lib.model.Beverage
import com.evmetec.model.Stock
import com.evmetec.util.PreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateStockTask(
    var context: Context,
    var listener: UpdateStockListener? = null
) {

	fun execute(beverage: Beverage) {
		CoroutineScope(Dispatchers.IO).launch {
			val result = update(beverage)
			withContext(Dispatchers.Main) {
				listener?.onUpdateStockFinish(result)
			}
		}
	}

	private fun update(beverage: Beverage): Beverage? {
		var updatedBeverage: Beverage? = null

		try {
			val stock = Stock(
				beverage.name,
				beverage.qtt
			)
			val dao = StockDao(context)

			// An empty stock is removed when the preference allows it, otherwise it is updated or inserted
			when {
				stock.qtt == 0 && PreferencesUtil(context).removeFromStock() -> {
					dao.deleteByName(stock.name)
				}

				// The update runs as a side effect of this check; when it changes no row the name
				// is new, so it is inserted.
				dao.updateByName(stock) == 0 -> {
					dao.insert(stock)
				}
			}

			updatedBeverage = beverage
		} catch (e: Exception) {
			e.printStackTrace()
		}

		return updatedBeverage
	}


	interface UpdateStockListener {
		fun onUpdateStockFinish(beverage: Beverage?)
	}
}
