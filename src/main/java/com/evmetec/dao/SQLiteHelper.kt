/*
 * Defines the SQLite schema for the stock, usage and custom beverage tables and shares one helper
 * instance through getInstance. The companion holds the table and column names the DAOs build
 * their SQL from. onCreate runs the full create script on a new database, while onUpgrade moves
 * older files forward step by step, so both paths end with the same columns.
 */
package com.evmetec.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLiteHelper(context: Context): SQLiteOpenHelper (context, DB_NAME, null, DB_VERSION) {

    companion object {

        private const val DB_NAME = "dolcegustotimer"
        private const val DB_VERSION = 3
        /**
         * Created on the first getInstance call and reused after that, so the helper keeps the
         * context passed on that first call.
         */
        private var instance: SQLiteHelper? = null

        @JvmStatic
        fun getInstance(context: Context): SQLiteHelper {
            if(this.instance == null) { this.instance = SQLiteHelper(context) }
            return this.instance!!
        }

        const val TABLE_STOCK = "storage"
        const val TABLE_USAGE = "usage"
        const val TABLE_CUSTOM_BEVERAGE = "custom_beverage"

        const val ID = "_id"
        const val BEVERAGE_NAME = "beverage_name"
        const val BEVERAGE_QTT = "beverage_qtt"
        const val BEVERAGE_COLOR = "beverage_color"
        const val CAPSULE_1_QTT = "capsule_1_qtt"
        const val CAPSULE_1_COLOR = "capsule_1_color"
        const val CAPSULE_2_QTT = "capsule_2_qtt"
        const val CAPSULE_2_COLOR = "capsule_2_color"

        const val USAGE_DATE = "usage_date"

    }

    override fun onOpen(db: SQLiteDatabase?) {
        super.onOpen(db)
        // Turns on foreign key enforcement for each connection opened writable; read-only opens
        // skip it.
        if(db != null && !db.isReadOnly)
            db.execSQL("PRAGMA foreign_keys=ON;")
    }

    override fun onCreate(db: SQLiteDatabase?) {

        getScriptCreate().forEach {
            db?.execSQL(it)
        }

    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

        // version 2 added the custom beverage table
        if(oldVersion < 2) {
            // This table is created without capsule color columns, and the version 3 block that
            // follows adds them. For example, oldVersion 1 runs both blocks in order, while
            // oldVersion 2 runs only the second.
            db?.execSQL("create table $TABLE_CUSTOM_BEVERAGE ($ID integer primary key autoincrement, $BEVERAGE_NAME text, $BEVERAGE_COLOR integer, $CAPSULE_1_QTT integer, $CAPSULE_2_QTT integer);")
        }

        // version 3 added capsule colors, defaulting existing rows to black
        if(oldVersion < 3) {
            db?.execSQL("alter table $TABLE_CUSTOM_BEVERAGE add $CAPSULE_1_COLOR text")
            db?.execSQL("alter table $TABLE_CUSTOM_BEVERAGE add $CAPSULE_2_COLOR text")
            db?.execSQL("update $TABLE_CUSTOM_BEVERAGE set $CAPSULE_1_COLOR = 'black', $CAPSULE_2_COLOR = 'black'")
        }

    }

    fun getDbConnection(): SQLiteDatabase {

        // Asking for the writable database makes the framework create or upgrade the file on first
        // access.
        return this.writableDatabase

    }

    private fun getScriptCreate(): Array<String> {

        // onCreate runs these in this order on a new database. The custom beverage statement must
        // list the same columns the upgrade steps produce, or new and upgraded installs end up
        // with different tables.
        return arrayOf(

            "create table $TABLE_STOCK ($ID integer primary key autoincrement, $BEVERAGE_QTT integer, $BEVERAGE_NAME text);",

            "create table $TABLE_USAGE ($ID integer primary key autoincrement, $USAGE_DATE integer, $BEVERAGE_NAME text);",

            "create table $TABLE_CUSTOM_BEVERAGE ($ID integer primary key autoincrement, $BEVERAGE_NAME text, $BEVERAGE_COLOR integer, $CAPSULE_1_QTT integer, $CAPSULE_1_COLOR text, $CAPSULE_2_QTT integer, $CAPSULE_2_COLOR text);"

        )

    }

}
