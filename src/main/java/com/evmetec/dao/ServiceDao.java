package com.evmetec.dao;

import android.content.Context;

import com.evmetec.entity.BeverageStorage;
import com.evmetec.model.BeverageUsage;

import java.util.Date;
import java.util.List;

/**
 * Static facade over StoreDao and UsageDao; each call creates a new DAO, and nothing is kept
 * between calls.
 */
public class ServiceDao
{

	/**
	 * Insert an item in the STOCK tb
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void insertStorage(Context context, BeverageStorage beverage)
	{
		StoreDao dao = new StoreDao();
		dao.insert(context, beverage);
	}

	/**
	 * Delete an item in the STOCK tb
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void deleteStorage(Context context, BeverageStorage beverage)
	{
		StoreDao dao = new StoreDao();
		dao.delete(context, beverage);
	}

	/**
	 * Delete the items with zero quantity in the STOCK tb
	 * 
	 * @param context
	 */
	public static void deleteEmptyStorage(Context context)
	{
		// Only rows with a quantity of exactly 0 are removed.
		StoreDao dao = new StoreDao();
		dao.deleteEmptyStore(context);
	}

	/**
	 * Read an item in the STOCK tb, using the name of this item
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static BeverageStorage readStorageByName(Context context, String name)
	{
		// The name is matched with SQL LIKE, so % and _ act as wildcards and ASCII case is
		// ignored; null means no match.
		StoreDao dao = new StoreDao();
		return dao.readByName(context, name);
	}

	/**
	 * Delete all items in the STOCK tb
	 * 
	 * @param context
	 */
	public static void deleteAllStorage(Context context)
	{
		// Removes every stock row; the usage table is left untouched.
		StoreDao dao = new StoreDao();
		dao.deleteAll(context);
	}

	/**
	 * Update an item in the STOCK tb
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void updateStorage(Context context, BeverageStorage beverage)
	{
		StoreDao dao = new StoreDao();
		dao.update(context, beverage);
	}

	/**
	 * Read all the items from STOCK tb
	 * 
	 * @param context
	 * @return
	 */
	public static List<BeverageStorage> readAllStorage(Context context)
	{
		StoreDao dao = new StoreDao();
		return dao.readAll(context);
	}

	/**
	 * Verify if the beverage exists in the stock
	 * 
	 * @param context
	 * @param name
	 * @return
	 */
	public static boolean ifStorageExists(Context context, String name)
	{
		// Uses the same LIKE match as readStorageByName, so both agree on whether a name is
		// present.
		StoreDao dao = new StoreDao();
		return dao.ifExists(context, name);
	}

	/**
	 * Insert an item in the usage table
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void insertUsage(Context context, BeverageUsage beverage)
	{
		UsageDao dao = new UsageDao(context);
		dao.insert(beverage);
	}

	/**
	 * Delete an item in the usage table
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void deleteUsage(Context context, BeverageUsage beverage)
	{
		UsageDao dao = new UsageDao(context);
		dao.delete(beverage);
	}

	/**
	 * Delete the usages before the given date
	 * 
	 * @param context
	 * @param date
	 */
	public static void deleteUsageBeforeDate(Context context, Date date)
	{
		UsageDao dao = new UsageDao(context);
		dao.deleteBeforeDate(date);
	}

	/**
	 * Update an item in the usage table
	 * 
	 * @param context
	 * @param beverage
	 */
	public static void updateUsage(Context context, BeverageUsage beverage)
	{
		UsageDao dao = new UsageDao(context);
		dao.update(beverage);
	}

	/**
	 * Read usages between two dates
	 * 
	 * @param context
	 * @param iniDate
	 * @param finDate
	 * @return
	 */
	public static List<BeverageUsage> readUsageByDate(Context context, Date iniDate, Date finDate)
	{
		UsageDao dao = new UsageDao(context);
		return dao.readByDate(iniDate, finDate);
	}

	/**
	 * Returns the total amount of a specific beverage between two dates
	 * 
	 * @param context
	 * @param iniDate
	 * @param finDate
	 * @param name
	 * @return
	 */
	public static int readUsageByNameAndDate(Context context, Date iniDate, Date finDate, String name)
	{
		// UsageDao takes the name before the dates, the reverse of this method's parameter order.
		UsageDao dao = new UsageDao(context);
		return dao.readByNameAndDate(name, iniDate, finDate);
	}

	/**
	 * Read all usages in the usage table
	 * 
	 * @param context
	 * @return
	 */
	public static List<BeverageUsage> readAllUsage(Context context)
	{
		UsageDao dao = new UsageDao(context);
		return dao.readAll();
	}

}
