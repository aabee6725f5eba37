/*
 * Keeps a stock count per beverage in the stock table, with the beverage name as the lookup key
 * for everything except insert. Each method gets a database from getDb, runs one statement or
 * query, and closes the database before it returns. Stock rows can be renamed, can have their
 * quantity overwritten, and can be removed once the quantity reaches zero.
 */
package com.evmetec.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.evmetec.model.Stock

class StockDao(context: Context) : BaseDao(context) {

    fun insert(stock: Stock) {

        val db = this.getDb()
        db.insert(SQLiteHelper.TABLE_STOCK, null, this.setValues(stock))
        db.close()

    }

    fun deleteByName(beverageName: String) {

        val db = this.getDb()
        db.delete(SQLiteHelper.TABLE_STOCK, "${SQLiteHelper.BEVERAGE_NAME} = ?", arrayOf(beverageName))
        db.close()

    }

    fun deleteEmptyStock() {

        val db = this.getDb()
        // The zero is written into the clause, so no arguments are bound; rows with a null
        // quantity do not match.
        db.delete(SQLiteHelper.TABLE_STOCK, "${SQLiteHelper.BEVERAGE_QTT} = 0", null)
        db.close()

    }

    fun updateByName(stock: Stock): Int {

        val db = this.getDb()

        val values = ContentValues()
        values.put(SQLiteHelper.BEVERAGE_QTT, stock.qtt)
        // Only the quantity column is written. The return is the number of rows changed, so 0
        // tells the caller that no row has that exact name.
        val result = db.update(SQLiteHelper.TABLE_STOCK, values, "${SQLiteHelper.BEVERAGE_NAME} = ?", arrayOf(stock.name))

        db.close()

        return result

    }

    fun readAll(): ArrayList<Stock> {

        val db: SQLiteDatabase = this.getDb()

        val cursor = db.query(SQLiteHelper.TABLE_STOCK, null, null,
            null, null, null, null, null)

        val beverageList = ArrayList<Stock>()

        while (cursor.moveToNext()){
            beverageList.add(setValues(cursor))
        }

        cursor.close()
        db.close()

        return beverageList

    }

    fun readByName(beverageName: String): Int {

        val db = this.getDb()
        // -1 marks a name that has no stock row, which keeps it apart from a stored quantity of 0.
        var result = -1

        // LIKE without wildcards acts as an equality test that SQLite runs case-insensitively for
        // ASCII, so "latte" finds "Latte". A % or _ in the name still acts as a wildcard. When
        // several rows match, only the quantity from the first row the cursor returns is used.
        val cursor = db.query(SQLiteHelper.TABLE_STOCK,
            arrayOf(SQLiteHelper.BEVERAGE_QTT),
            "${SQLiteHelper.BEVERAGE_NAME} like ?",
            arrayOf(beverageName),
            null,
            null,
            null,
            null)

        if(cursor.moveToNext()) {
            result = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_QTT))
        }

        cursor.close()
        db.close()

        return result

    }

    fun changeStockName(oldName: String, newName: String) {

        val db: SQLiteDatabase = this.getDb()

        ContentValues().apply {
            put(SQLiteHelper.BEVERAGE_NAME, newName)
            // Renames every stock row with the exact old name. The update runs inside apply, after
            // put, so it uses the value just set.
            db.update(SQLiteHelper.TABLE_STOCK, this, "${SQLiteHelper.BEVERAGE_NAME} = ?",  arrayOf(oldName))
        }
        
        db.close()

    }

    private fun setValues(stock: Stock): ContentValues {

        val values = ContentValues()

        values.put(SQLiteHelper.ID, stock.id)
        values.put(SQLiteHelper.BEVERAGE_NAME, stock.name)
        values.put(SQLiteHelper.BEVERAGE_QTT, stock.qtt)

        return values

    }

    /**
     * Only name and quantity are read back; the Stock's id stays at whatever Stock() sets.
     */
    private fun setValues(cursor: Cursor): Stock {

        val stock = Stock()

        stock.name = cursor.getString(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_NAME))
        stock.qtt = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_QTT))

        return stock

    }

}
