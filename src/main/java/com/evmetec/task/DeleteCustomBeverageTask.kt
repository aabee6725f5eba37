/*
 * Removes a custom beverage along with everything keyed by its name: its custom entry, stock rows,
 * usage rows, favourite marker and saved capsule sizes. The work runs on the IO dispatcher. The
 * optional listener is then called on the Main dispatcher with true only if no step threw.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.util.PreferencesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteCustomBeverageTask(var context: Context, var listener: DeleteCustomBeverageListener? = null) {

    fun execute(customBeverage: CustomBeverage) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = delete(customBeverage)

            withContext(Dispatchers.Main){
                listener?.onDeleteCustomBeverageFinish(result)
            }
        }
    }

    private fun delete(customBeverage: CustomBeverage): Boolean{
        try {
            // Steps run in order, and the first exception stops the rest. Deletions already done
            // stay done, and the result is false.
            CustomBeverageDao(context).delete(customBeverage)

            StockDao(context).deleteByName(customBeverage.name)
            UsageDao(context).deleteByName(customBeverage.name)

            val preferencesUtil = PreferencesUtil(context)

            val starBeverages = preferencesUtil.starBeverages

            // Uses the same underscore-wrapped favourites format as ChangeFavoriteBeverageTask.
            // The preference is rewritten only when the name is present.
            if (starBeverages.contains("_" + customBeverage.name + "_")) {
                preferencesUtil.starBeverages = starBeverages.replace("_" + customBeverage.name + "_", "")
            }

            preferencesUtil.removeCapsulesSize(customBeverage.name)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    interface DeleteCustomBeverageListener{
        fun onDeleteCustomBeverageFinish(success: Boolean)
    }
}
