/*
 * Toggles a beverage's favourite flag. Favourites are kept in preferences as one string in which
 * each name is wrapped in underscores. execute does the work on the IO dispatcher, then passes the
 * updated beverage to the optional listener on the Main dispatcher.
 */
package com.evmetec.task

import android.content.Context

import com.evmetec.lib.model.Beverage
import com.evmetec.util.PreferencesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeFavoriteBeverageTask(var context: Context, var listener: ChangeFavoriteBeverageTaskListener? = null) {

    fun execute(beverage: Beverage) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = change(beverage)

            withContext(Dispatchers.Main){
                listener?.onChangeFavoriteBeverageTaskFinish(result)
            }
        }
    }

    /**
     * Mutates the star flag on the given Beverage and returns that same instance.
     */
    private fun change(beverage: Beverage): Beverage{
        val preferencesUtil = PreferencesUtil(context)

        val starBeverages = preferencesUtil.starBeverages

        var preferencesValue : String

        // With "_Latte__Mocha_", toggling Mocha finds "_Mocha_" and removes it, leaving "_Latte_".
        // Toggling Tea instead appends "_Tea_". The replace call removes every occurrence of the
        // marker.
        if (starBeverages.contains("_" + beverage.name + "_")) {
            preferencesValue = starBeverages.replace("_" + beverage.name + "_", "")
            beverage.star = false
        } else {
            preferencesValue = starBeverages + "_" + beverage.name + "_"
            beverage.star = true
        }

        preferencesUtil.starBeverages = preferencesValue

        return beverage
    }

    interface ChangeFavoriteBeverageTaskListener{
        fun onChangeFavoriteBeverageTaskFinish(beverage: Beverage)
    }
}
