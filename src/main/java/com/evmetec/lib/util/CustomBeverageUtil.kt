/*
 * Turns a CustomBeverage into a Beverage and maps each capsule's colour name to a drawable
 * resource id. parseCustomBeverage builds the Beverage and calls getCapsuleColor for each capsule
 * it sets.
 */
package com.evmetec.lib.util

import com.evmetec.lib.R
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.Capsule
import com.evmetec.lib.model.CustomBeverage

class CustomBeverageUtil {
    companion object {

        fun parseCustomBeverage(customBeverage: CustomBeverage): Beverage {
            val beverage = Beverage()

            beverage.name = customBeverage.name
            // Both customColor and color receive the same custom colour.
            beverage.customColor = customBeverage.color
            beverage.color = customBeverage.color
            // The first capsule is always set, even when its count is zero.
            beverage.capsule1 = Capsule(
                getCapsuleColor(customBeverage.capsule1Color),
                customBeverage.capsule1
            )
            // A second capsule is made only for a count above zero; otherwise capsule2 keeps the
            // value from Beverage().
            if  (customBeverage.capsule2 > 0)
                beverage.capsule2 = Capsule(
                    getCapsuleColor(customBeverage.capsule2Color),
                    customBeverage.capsule2
                )

            return beverage
        }

        fun getCapsuleColor(value: String): Int {
            // Any unknown name, including an empty one, falls back to the black drawable.
            return when (value) {
                Constants.CAPSULE_SILVER -> R.drawable.silver
                Constants.CAPSULE_BLACK -> R.drawable.black
                Constants.CAPSULE_BROWN -> R.drawable.brown
                Constants.CAPSULE_WHITE -> R.drawable.white
                else -> R.drawable.black
            }
        }

    }
}
