/*
 * Shows the custom beverages explanation in a dialog whose only button, OK, just dismisses it.
 */
package com.evmetec.helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.evmetec.lib.R

class MainActivityHelper(private val activity: Activity) {

    fun showCustomBeverageInfoDialog() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.custom_beverages_info)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }
}
