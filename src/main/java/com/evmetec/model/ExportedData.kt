/*
 * Bundles usage, stock, a favorites string and custom beverages into one container whose fields
 * may all be null.
 */
package com.evmetec.model

import com.evmetec.lib.model.CustomBeverage
import java.util.ArrayList

data class ExportedData(
    var usage: ArrayList<BeverageUsage>? = null,
    var stock: ArrayList<Stock>? = null,
    var favorites: String? = null,
    var customBeverages: ArrayList<CustomBeverage>? = null
)
