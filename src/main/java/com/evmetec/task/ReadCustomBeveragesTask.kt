/*
 * Loads custom beverages on the IO dispatcher and passes them to the listener on the main thread.
 * read either searches the DAO or reads every row, then sorts by natural order. On error it
 * returns an empty list, or the unsorted list if only sorting failed.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.dao.CustomBeverageDao
import com.evmetec.lib.model.CustomBeverage

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadCustomBeveragesTask(
    var context: Context,
    var listener: ReadCustomBeveragesListener? = null
) {

    fun execute(param: String? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = read(param)
            withContext(Dispatchers.Main) {
                listener?.onReadCustomBeveragesFinish(result)
            }
        }
    }

    private fun read(param: String?): ArrayList<CustomBeverage> {
        var customBeverages = arrayListOf<CustomBeverage>()
        try {
            val customBeverageDao = CustomBeverageDao(context)
            // Unlike the built-in search, the term reaches readByValue trimmed but not normalized,
            // so any case or accent matching depends on the DAO.
            customBeverages = if (isParamValid(param)) customBeverageDao.readByValue(param!!.trim()) else customBeverageDao.readAll()
            customBeverages.sort()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return customBeverages
    }

    private fun isParamValid(param: String?): Boolean = param != null && param.length >= 2

    interface ReadCustomBeveragesListener {
        fun onReadCustomBeveragesFinish(customBeverages: ArrayList<CustomBeverage>)
    }
}
