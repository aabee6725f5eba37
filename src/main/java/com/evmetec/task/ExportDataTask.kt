/*
 * Builds a JSON snapshot of usage, stock, custom beverages and starred favorites, then hands it to
 * a listener, either as the JSON text or after writing it to a content Uri. Each execute call does
 * the work on a new IO coroutine and switches to the main dispatcher only to deliver the result,
 * so the listener runs on the main thread. The Uri variant of export builds its JSON through the
 * no-argument one and then writes it.
 */
package com.evmetec.task

import android.content.Context
import android.net.Uri
import com.evmetec.dao.CustomBeverageDao
import com.evmetec.dao.StockDao
import com.evmetec.dao.UsageDao
import com.evmetec.model.ExportedData
import com.evmetec.util.PreferencesUtil
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.IOUtils

class ExportDataTask {
    var context: Context
    var listener: ExportDataListener?

    constructor(context: Context, listener: ExportDataListener? = null) {
        this.context = context
        this.listener = listener
    }

    /**
     * Delivers "OK" on success or null on failure, so the listener receives a status and not the
     * data.
     */
    fun execute(uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = export(uri)

            withContext(Dispatchers.Main) {
                listener?.onExportDataFinish(result)
            }
        }
    }

    /**
     * Delivers the JSON text itself, or null if reading or serializing failed.
     */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            val result = export()

            withContext(Dispatchers.Main) {
                listener?.onExportDataFinish(result)
            }
        }
    }

    /**
     * Writes the JSON as UTF-8 to the target, closes it and returns "OK". A failed read of the
     * data or any exception returns null instead.
     */
    private fun export(uri: Uri): String? {
        return try {
            // Returning here skips opening the stream, so nothing is written to the target when
            // the snapshot could not be built.
            val data = export() ?: return null
            context.contentResolver.openOutputStream(uri).use {
                IOUtils.write(data, it, StandardCharsets.UTF_8.name())
            }
            "OK"
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any exception from the DAO reads, the preferences read or Gson is caught and becomes null.
     */
    private fun export(): String? {
        return try {
            val exportedData = ExportedData()
            exportedData.usage = UsageDao(context).readAll()
            exportedData.stock = StockDao(context).readAll()
            exportedData.favorites = PreferencesUtil(context).starBeverages
            exportedData.customBeverages = CustomBeverageDao(context).readAll()
            Gson().toJson(exportedData)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    interface ExportDataListener {
        fun onExportDataFinish(data: String?)
    }
}
