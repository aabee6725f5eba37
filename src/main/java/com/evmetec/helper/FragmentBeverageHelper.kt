/*
 * Shows the stock picker for one beverage of the list. It is a number picker from 0 to MAX_STOCK,
 * preset to the beverage's quantity. OK writes the picked value into the beverage and passes it to
 * the fragment's updateStock, while Cancel leaves the beverage as it was.
 */
package com.evmetec.helper

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.evmetec.activity.databinding.DialogStockBinding
import com.evmetec.fragment.BeveragesFragment
import com.evmetec.lib.R
import com.evmetec.lib.model.Beverage

class FragmentBeverageHelper(
    private val fragment: BeveragesFragment,
    private val activity: Activity,
    private val context: Context
) {

    /**
     * Lets the user pick the beverage's stock; a beverage without stock starts at 0. Only the
     * confirmation stores the value.
     */
    fun showStockDialog(beverage: Beverage) {
        val binding = DialogStockBinding.inflate(activity.layoutInflater)
        binding.tvDialogStockTitle.setText(R.string.stock)
        binding.tvDialogStockBeverageName.text = beverage.name
        binding.npDialogStock.minValue = 0
        binding.npDialogStock.maxValue = MAX_STOCK
        // A negative quantity would sit below the picker's minimum, so it is raised to 0.
        binding.npDialogStock.value = beverage.qtt.coerceAtLeast(0)

        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                beverage.qtt = binding.npDialogStock.value
                fragment.updateStock(beverage)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    companion object {
        /**
         * The picker's upper bound, so a stock can be set from 0 to 999.
         */
        private const val MAX_STOCK = 999
    }
}
