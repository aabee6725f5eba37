/*
 * Bundles a list of CustomBeverage records with starBeverages, one string.
 */
package com.evmetec.lib.model

data class WearableTransferObject(var customBeverages : ArrayList<CustomBeverage> = arrayListOf(), var starBeverages : String = "")
