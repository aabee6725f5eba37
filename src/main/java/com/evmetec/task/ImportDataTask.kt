/*
 * Restores data in the export task's format. JSON text is either given directly or read as UTF-8
 * from a content Uri, parsed by Gson into ExportedData, and its lists are inserted through the
 * DAOs. Each execute call works on a new IO coroutine and delivers the boolean outcome to the
 * listener on the main dispatcher.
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

class ImportDataTask {
    var context: Context
    var listener: ImportDataListener?

    constructor(context: Context, listener: ImportDataListener? = null) {
        this.context = context
        this.listener = listener
    }

    fun execute(uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = importFromUri(uri)

            withContext(Dispatchers.Main) {
                listener?.onImportDataFinish(result)
            }
        }
    }

    fun execute(data: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = importFromJson(data)

            withContext(Dispatchers.Main) {
                listener?.onImportDataFinish(result)
            }
        }
    }

    private fun importFromUri(uri: Uri): Boolean {
        return try {
            // A failure to open or read the Uri is caught below and reported as false, before any
            // data is stored.
            val content = context.contentResolver.openInputStream(uri).use {
                IOUtils.toString(it, StandardCharsets.UTF_8.name())
            }
            importFromJson(content)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A section that is null in the JSON is skipped, so a file holding only stock imports only
     * stock. Items are inserted one at a time, in the order usage, stock, custom beverages. An
     * exception partway through returns false, but the inserts already made stay issued.
     */
    private fun importFromJson(data: String): Boolean {
        return try {
            val exportedData = Gson().fromJson(data, ExportedData::class.java)
            exportedData.usage?.let {
                val dao = UsageDao(context)
                for (item in it) {
                    dao.insert(item)
                }
            }
            exportedData.stock?.let {
                val dao = StockDao(context)
                for (item in it) {
                    dao.insert(item)
                }
            }
            exportedData.customBeverages?.let {
                val dao = CustomBeverageDao(context)
                for (item in it) {
                    dao.insert(item)
                }
            }
            exportedData.favorites?.let {
                // An empty favorites list leaves the stored stars unchanged, while a non-empty one
                // replaces them.
                if (it.isNotEmpty()) {
                    PreferencesUtil(context).starBeverages = it
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    interface ImportDataListener {
        fun onImportDataFinish(success: Boolean)
    }
}
