/*
 * Maps CustomBeverage objects to and from rows of the custom beverage table. Writes go through one
 * ContentValues builder and reads through one cursor mapper, so both directions use the same seven
 * columns. Every public method gets a database from getDb, does one insert, delete, update or
 * query, and closes the database before it returns, so no connection outlives a call.
 */
package com.evmetec.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.evmetec.lib.model.CustomBeverage

class CustomBeverageDao(context: Context) : BaseDao(context) {

    fun insert(customBeverage: CustomBeverage) {

        val db = this.getDb()

        // The values include the id column, so the model's id is written into the row's key
        // column.
        db.insert(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, null, this.setValues(customBeverage))

        db.close()

    }

    fun delete(customBeverage: CustomBeverage) {

        val db = this.getDb()
        // Matches on the primary key alone; a model whose id matches no row deletes nothing and
        // raises no error.
        db.delete(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, "${SQLiteHelper.ID}=?", arrayOf(customBeverage.id.toString()))
        db.close()

    }

    fun update(customBeverage: CustomBeverage) {

        val db = this.getDb()
        // Rewrites every mapped column of the row whose key equals the model's id, the id column
        // included.
        db.update(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, this.setValues(customBeverage), "${SQLiteHelper.ID}=?", arrayOf(customBeverage.id.toString()))
        db.close()

    }

    fun readAll(): ArrayList<CustomBeverage> {

        val db = this.getDb()
        val cursor = db.query(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, null, null, null, null, null, null, null)

        return ArrayList<CustomBeverage>().apply {

            while (cursor.moveToNext()) { this.add(setValues(cursor)) }

            // The cursor and database are closed inside apply, after the loop has copied every
            // row, so the list comes back fully built and holds no open cursor.
            cursor.close()
            db.close()

        }

    }

    fun readByValue(value: String): ArrayList<CustomBeverage> {

        val db = this.getDb()
        // The value is wrapped in % on both sides and compared with nocase, which makes this a
        // case-insensitive substring search: "lat" finds "Latte". An empty value becomes "%%" and
        // matches every row whose name is not null.
        val cursor = db.query(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, null, "${SQLiteHelper.BEVERAGE_NAME} like ? collate nocase", arrayOf("%${value}%"), null, null, null, null)

        return ArrayList<CustomBeverage>().apply {

            while (cursor.moveToNext()) { this.add(setValues(cursor)) }

            cursor.close()
            db.close()

        }

    }

    private fun setValues(customBeverage: CustomBeverage): ContentValues {

        return ContentValues().apply {
            put(SQLiteHelper.ID, customBeverage.id)
            put(SQLiteHelper.BEVERAGE_NAME, customBeverage.name)
            put(SQLiteHelper.BEVERAGE_COLOR, customBeverage.color)
            put(SQLiteHelper.CAPSULE_1_QTT, customBeverage.capsule1)
            put(SQLiteHelper.CAPSULE_1_COLOR, customBeverage.capsule1Color)
            put(SQLiteHelper.CAPSULE_2_QTT, customBeverage.capsule2)
            put(SQLiteHelper.CAPSULE_2_COLOR, customBeverage.capsule2Color)
        }

    }

    /**
     * Columns are looked up by name, so the mapping does not depend on column order. A new
     * database and one upgraded from version 1 order the capsule columns differently.
     */
    private fun setValues(cursor: Cursor): CustomBeverage {

        return CustomBeverage().apply {

            this.id = cursor.getLong(cursor.getColumnIndex(SQLiteHelper.ID))
            this.name = cursor.getString(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_NAME))
            this.color = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.BEVERAGE_COLOR))
            this.capsule1 = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.CAPSULE_1_QTT))
            this.capsule1Color = cursor.getString(cursor.getColumnIndex(SQLiteHelper.CAPSULE_1_COLOR))
            this.capsule2 = cursor.getInt(cursor.getColumnIndex(SQLiteHelper.CAPSULE_2_QTT))
            this.capsule2Color = cursor.getString(cursor.getColumnIndex(SQLiteHelper.CAPSULE_2_COLOR))

        }

    }

}
