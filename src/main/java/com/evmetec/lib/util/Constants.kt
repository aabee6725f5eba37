/*
 * Holds shared keys, capsule colour names, numeric limits and path strings as compile-time
 * constants.
 */
package com.evmetec.lib.util

class Constants {
    companion object {
        const val UPDATE_LIST: String = "UPDATE_LIST"
        const val EXPORT_DATA: String = "export_data"
        const val UPDATE_CAPSULE: String = "UPDATE_CAPSULE"
        const val MAX_USAGE_MONTHS: Int = 24
        /**
         * These four colour names are the values that CustomBeverageUtil.getCapsuleColor maps to
         * drawables.
         */
        const val CAPSULE_BROWN: String = "brown"
        const val CAPSULE_BLACK: String = "black"
        const val CAPSULE_WHITE: String = "white"
        const val CAPSULE_SILVER: String = "silver"
        const val INTERSTITIAL_INTERVAL: Int = 3
        /**
         * The three path strings share the /beverage prefix.
         */
        const val PATH_BEVERAGE_USAGE: String = "/beverage/usage"
        const val PATH_BEVERAGE_CAPSULE: String = "/beverage/capsule"
        const val PATH_BEVERAGE_ALL: String = "/beverage/all"
    }
}
