package com.evmetec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmetec.entity.BeverageStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the storage table (_id, beverage_name, beverage_qtt) through the connection
 * from SQLiteHelper.
 */
public class StoreDao
{

  /**
   * Insert an item in the STOCK tb
   * 
   * @param context
   * @param beverage
   */
  public void insert(Context context, BeverageStorage beverage)
  {
    // The values include _id, so the bean's id is written as given rather than left for the
    // database to assign.
    ContentValues values = setValues(beverage);
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    db.insert("storage", null, values);
  }

  /**
   * Delete an item in the STOCK tb
   * 
   * @param context
   * @param beverage
   */
  public void delete(Context context, BeverageStorage beverage)
  {
    String where = "_id=?";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    db.delete("storage", where, new String[]
    { String.valueOf(beverage.getId()) });
  }

  /**
   * Delete the items with zero quantity in the STOCK tb
   * 
   * @param context
   */
  public void deleteEmptyStore(Context context)
  {
    // Matches only an exact 0; rows with negative quantities stay.
    String where = "beverage_qtt= 0";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    db.delete("storage", where, null);
  }

  /**
   * Delete all itens in the STOCK tb
   * 
   * @param context
   */
  public void deleteAll(Context context)
  {
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    // A null where clause deletes every row of the table.
    db.delete("storage", null, null);
  }

  /**
   * Update an item in the STOCK tb
   * 
   * @param context
   * @param beverage
   */
  public void update(Context context, BeverageStorage beverage)
  {
    // _id is rewritten too, with the same value the where clause matches.
    ContentValues values = setValues(beverage);
    String where = "_id=?";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    db.update("storage", values, where, new String[]
    { String.valueOf(beverage.getId()) });
  }

  /**
   * Read all the items from STOCK tb
   * 
   * @param context
   * @return
   */
  public List<BeverageStorage> readAll(Context context)
  {
    List<BeverageStorage> list = new ArrayList<>();
    String sentence = "select * from storage";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    Cursor c = db.rawQuery(sentence, null);
    while (c.moveToNext())
    {
      BeverageStorage beverage = setValues(c);
      list.add(beverage);
    }
    c.close();
    return list;
  }

  /**
   * Read an item in the STOCK tb, using the name of this item
   * 
   * @param context
   * @param name
   * @return
   */
  public BeverageStorage readByName(Context context, String name)
  {
    BeverageStorage bs = null;
    // LIKE treats % and _ as wildcards and ignores ASCII case; if several rows match, the loop
    // keeps the last, and null is returned when none do.
    String sentence = "select * from storage where beverage_name like ?";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    Cursor c = db.rawQuery(sentence, new String[]
    { name });
    while (c.moveToNext())
    {
      bs = setValues(c);
    }
    c.close();
    return bs;
  }

  /**
   * Verify if the item exists in the DB
   * @param context
   * @param name
   * @return
   */
  public boolean ifExists(Context context, String name)
  {
    boolean exists = false;
    String sentence = "select * from storage where beverage_name like ?";
    SQLiteDatabase db = SQLiteHelper.getInstance(context).getDbConnection();
    Cursor c = db.rawQuery(sentence, new String[]
    { name });
    // One row is enough to answer, so the cursor is not walked further.
    if (c.moveToNext())
    {
      exists = true;
    }
    c.close();
    return exists;
  }

  /**
   * Maps a bean to column values; shared by insert and update.
   */
  private ContentValues setValues(BeverageStorage beverage)
  {
    ContentValues values = new ContentValues();
    values.put("_id", beverage.getId());
    values.put("beverage_name", beverage.getName());
    values.put("beverage_qtt", beverage.getQtt());
    return values;
  }

  /**
   * Builds a bean from the cursor's current row; the query must return the _id, beverage_name and
   * beverage_qtt columns.
   */
  private BeverageStorage setValues(Cursor cursor)
  {
    BeverageStorage beverage = new BeverageStorage();
    beverage.setId(cursor.getLong(cursor.getColumnIndex("_id")));
    beverage.setName(cursor.getString(cursor.getColumnIndex("beverage_name")));
    beverage.setQtt(cursor.getInt(cursor.getColumnIndex("beverage_qtt")));
    return beverage;
  }

}
