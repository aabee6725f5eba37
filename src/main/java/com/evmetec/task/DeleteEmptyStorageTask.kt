/*
 * Starts StockDao.deleteEmptyStock on the IO dispatcher with no callback. Errors are only printed,
 * so the caller cannot learn whether the deletion succeeded.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.dao.StockDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteEmptyStorageTask(var context: Context) {

    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            delete()
        }
    }

    private fun delete(){
        try {
            StockDao(context).deleteEmptyStock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
