/*
 * Checks on an IO coroutine whether a proposed custom beverage name is still free and reports the
 * answer to the listener on the main thread. Names are compared after StringUtil.normalize, first
 * against the built-in beverage list and then against stored custom beverages; any match or
 * exception gives false.
 */
package com.evmetec.task

import android.content.Context
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.lib.util.Beverages
import com.evmetec.util.StringUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValidateCustomBeverageNameTask(
    var context: Context,
    var listener: ValidateCustomBeverageNameTaskListener?
) {
    fun execute(name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val nameIsValid = validate(name)
            withContext(Dispatchers.Main) {
                listener?.onValidateCustomBeverageNameFinish(nameIsValid)
            }
        }
    }

    private fun validate(name: String): Boolean {
        return try {
            val sameName = StringUtil.normalize(name)

            // Built-in names are checked first, so the database is only read when none of them
            // matches.
            if (beveragesHasSameName(sameName)) {
                return false
            }

            return !customBeverageHasSameName(sameName, context)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed check reports the name as unavailable.
            false
        }
    }

    private fun beveragesHasSameName(sameName: String): Boolean {
        return Beverages().beverages.any {
            StringUtil.normalize(it.name) == sameName
        }
    }

    private fun customBeverageHasSameName(sameName: String, context: Context): Boolean {
        return CustomBeverageDao(context).readAll().any { StringUtil.normalize(it.name) == sameName }
    }

    interface ValidateCustomBeverageNameTaskListener {
        fun onValidateCustomBeverageNameFinish(available: Boolean)
    }
}
