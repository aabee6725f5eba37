/*
 * Saves a custom beverage on the IO dispatcher and reports success or failure to the listener on
 * the Main dispatcher. insert updates a beverage that already has an id, or inserts a new one.
 * When the name changed, it moves the old name's star and capsule sizes in preferences to the new
 * name, then renames usage and stock records. Any exception returns false, but steps that already
 * ran are not rolled back.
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

class SaveCustomBeverageTask(
    var context: Context,
    var listener: SaveCustomBeverageListener? = null
) {
    fun execute(customBeverage: CustomBeverage) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = insert(customBeverage)
            withContext(Dispatchers.Main) {
                listener?.saveCustomBeverageFinish(result)
            }
        }
    }

    private fun insert(customBeverage: CustomBeverage): Boolean {
        try {
            val customBeverageDao = CustomBeverageDao(context)
            val preferencesUtil = PreferencesUtil(context)
            if (customBeverage.id != null) {
                customBeverageDao.update(customBeverage)
            } else {
                customBeverageDao.insert(customBeverage)
            }
            if (customBeverage.isNameChanged()) {
                changeStarName(customBeverage, preferencesUtil)
                changeCapsuleSizeName(customBeverage, preferencesUtil)
                // Usage and stock records are renamed from oldName to name, so existing history
                // and stock follow the edited beverage.
                UsageDao(context).changeBeverageName(customBeverage.oldName, customBeverage.name)
                StockDao(context).changeStockName(customBeverage.oldName, customBeverage.name)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun changeStarName(customBeverage: CustomBeverage, preferencesUtil: PreferencesUtil) {
        //Move the star to the new name if the original beverage was starred
        val starredBeverages = preferencesUtil.starBeverages
        // Starred names sit in one string with each name wrapped in underscores. "_Latte_" is
        // therefore not found inside "_IcedLatte_", so only the exact old name is replaced.
        if (starredBeverages.contains("_${customBeverage.oldName}_")) {
            preferencesUtil.starBeverages = starredBeverages
                .replace("_${customBeverage.oldName}_", "_${customBeverage.name}_")
        }
    }

    private fun changeCapsuleSizeName(customBeverage: CustomBeverage, preferencesUtil: PreferencesUtil) {
        //Recreating the capsules size if necessary and deleting from preferences
        var capsule1Size = preferencesUtil.getCapsule1Size(customBeverage.oldName)
        // A saved size equal to the beverage's capsule1 value is set to 0, so only differing sizes
        // move. For example, saved 40 with capsule1 40 gives 0, while saved 60 keeps 60.
        if (capsule1Size == customBeverage.capsule1) {
            capsule1Size = 0
        }
        var capsule2Size = preferencesUtil.getCapsule2Size(customBeverage.oldName)
        // A capsule2 of 0 drops the saved second size whatever its value.
        if (customBeverage.capsule2 == 0 || capsule2Size == customBeverage.capsule2) {
            capsule2Size = 0
        }

        // Sizes are saved under the new name only if at least one is still non-zero. For example,
        // 0 and 25 saves (0, 25).
        if (capsule1Size > 0 || capsule2Size > 0) {
            preferencesUtil.saveCapsulesSize(customBeverage.name, capsule1Size, capsule2Size)
        }
        // The old name's entry is removed in every case, so no sizes stay under the stale name.
        preferencesUtil.removeCapsulesSize(customBeverage.oldName)
    }

    interface SaveCustomBeverageListener {
        fun saveCustomBeverageFinish(success: Boolean)
    }
}
