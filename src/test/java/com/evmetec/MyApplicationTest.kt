/*
 * Checks that Robolectric runs MyApplication and that the connection of the shared SQLiteHelper
 * holds the custom beverage, stock and usage tables. It asks sqlite_master for those three names.
 */
package com.evmetec

import org.robolectric.RuntimeEnvironment
import com.evmetec.dao.SQLiteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest : AppTest() {

    @Test
    fun appStartsAndCreatesItsDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)

        val db = SQLiteHelper.getInstance(app).getDbConnection()
        val cursor = db.rawQuery(
            "select name from sqlite_master where type = 'table' and name in (?, ?, ?) order by name",
            arrayOf(SQLiteHelper.TABLE_CUSTOM_BEVERAGE, SQLiteHelper.TABLE_STOCK, SQLiteHelper.TABLE_USAGE)
        )
        val tables = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        cursor.close()
        // The query's order by sorts the names, so the stock table, named storage, comes between
        // the other two.
        assertEquals(listOf("custom_beverage", "storage", "usage"), tables)
    }
}
