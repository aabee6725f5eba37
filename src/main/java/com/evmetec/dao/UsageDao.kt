/*
 * Stores one row per beverage usage, with its time saved as epoch milliseconds, and reads the rows
 * back either raw or as counts per beverage over a date range. Each write method gets a database
 * from getDb, runs one statement and closes it. readByDate is the grouped query, and
 * readByNameAndDate filters its result in memory. Bulk deletes and renames select usage rows by
 * beverage name.
 */
package com.evmetec.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.evmetec.model.BeverageUsage

import java.util.Date

class UsageDao(context: Context) : BaseDao(context) {

    fun insert(beverage: BeverageUsage) {

        val db = this.getDb()
        db.insert(SQLiteHelper.TABLE_USAGE, null, this.setValues(beverage))
        db.close()

    }

    fun delete(beverage: BeverageUsage) {

        val db = this.getDb()
        db.delete(SQLiteHelper.TABLE_USAGE, "${SQLiteHelper.ID} = ?", arrayOf(beverage.id.toString()))
        db.close()

    }

    fun update(beverage: BeverageUsage) {

        val db = this.getDb()
        db.update(SQLiteHelper.TABLE_USAGE, this.setValues(beverage), "${SQLiteHelper.ID} = ?", arrayOf(beverage.id.toString()))
        db.close()

    }

    fun deleteBeforeDate(date: Date) {

        val db = this.getDb()
        // Compares against Date.time in milliseconds and includes the boundary, so a row stamped
        // exactly at date is removed too.
        db.delete(SQLiteHelper.TABLE_USAGE, "${SQLiteHelper.USAGE_DATE} <= ?", arrayOf(date.time.toString()))
        db.close()

    }

    fun deleteByName(beverageName: String) {

        val db = this.getDb()
        db.delete(SQLiteHelper.TABLE_USAGE, "${SQLiteHelper.BEVERAGE_NAME} = ?", arrayOf(beverageName))
        db.close()

    }

    fun readByDate(iniDate: Date, finDate: Date): ArrayList<BeverageUsage> {

        val db = getDb()
        // Groups the rows in range by beverage name and counts them, highest count first. For
        // example, three Latte rows and one Mocha row inside the bounds give [Latte 3, Mocha 1].
        // The bound strings compare as numbers because the date column has integer affinity.
        val cursor = db.query(SQLiteHelper.TABLE_USAGE, arrayOf(SQLiteHelper.BEVERAGE_NAME, "count(${SQLiteHelper.USAGE_DATE}) as qtt"), "${SQLiteHelper.USAGE_DATE} >= ? and ${SQLiteHelper.USAGE_DATE} <= ?", arrayOf(iniDate.time.toString(), finDate.time.toString()), SQLiteHelper.BEVERAGE_NAME, null, "qtt desc")

        return ArrayList<BeverageUsage>().apply {

            while (cursor.moveToNext())
            {
                val beverage = BeverageUsage()
                beverage.name = cursor.getString(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_NAME))
                // Read through the "qtt" alias given to the count in the query's column list.
                beverage.qtt = cursor.getInt(cursor.getColumnIndex("qtt"))

                this.add(beverage)
            }

            cursor.close()
        }
    }

    /**
     * The number of usages of this beverage between both bounds inclusive, from readByDate's counts.
     */
    fun readByNameAndDate(name: String, iniDate: Date, finDate: Date): Int =
        readByDate(iniDate, finDate).firstOrNull { it.name == name }?.qtt ?: 0

    fun readAll(): ArrayList<BeverageUsage> {

        val db = this.getDb()
        val cursor = db.query(SQLiteHelper.TABLE_USAGE, null, null, null, null, null, null, null)

        return ArrayList<BeverageUsage>().apply {

            while (cursor.moveToNext())
            {
               this.add(this@UsageDao.setValues(cursor))
            }

            cursor.close()
            db.close()
        }

    }

    fun changeBeverageName(oldName: String, newName: String) {

        val db: SQLiteDatabase = getDb()

        ContentValues().apply {
            put(SQLiteHelper.BEVERAGE_NAME, newName)
            // Renames every usage row with the exact old name, the same change
            // StockDao.changeStockName makes in the stock table.
            db.update(SQLiteHelper.TABLE_USAGE, this, "${SQLiteHelper.BEVERAGE_NAME} = ?",  arrayOf(oldName))
        }

        db.close()

    }

    private fun setValues(beverage: BeverageUsage): ContentValues {

        return ContentValues().apply {

            put(SQLiteHelper.ID, beverage.id)
            put(SQLiteHelper.BEVERAGE_NAME, beverage.name)
            // Stored as milliseconds, so the range checks in readByDate and deleteBeforeDate
            // compare plain integers.
            put(SQLiteHelper.USAGE_DATE, beverage.date.time)

        }

    }

    /**
     * Fills only name and date; the id column is not read, so each returned object keeps whatever
     * id BeverageUsage() sets.
     */
    private fun setValues(cursor: Cursor): BeverageUsage {

        return BeverageUsage().apply {
            this.name = cursor.getString(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_NAME))
            this.date = Date(cursor.getLong(cursor.getColumnIndex(SQLiteHelper.USAGE_DATE)))
        }
    }

}
