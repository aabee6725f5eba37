package com.evmetec.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Gives each DAO the connection of the shared SQLiteHelper.
 */
open class BaseDao(private val context: Context) {

    /**
     * Each call takes a reference on the shared connection, so the close() that every DAO method
     * ends with releases only its own reference and never closes the database under another task.
     */
    fun getDb(): SQLiteDatabase {

        return SQLiteHelper.getInstance(context).getDbConnection().apply { acquireReference() }

    }

}
