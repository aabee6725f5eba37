/*
 * Lists CustomBeverage items in a RecyclerView, and each row shows a color, a name and up to two
 * capsules with their color images and sizes in ml. setItems replaces the internal list, refreshes
 * all rows and shows or hides the caller's empty view. Capsule images are resource ids obtained
 * from CustomBeverageUtil.getCapsuleColor for each capsule's color value. Tapping a row passes its
 * beverage to the listener.
 */
package com.evmetec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.activity.R
import com.evmetec.holder.CustomBeverageViewHolder
import com.evmetec.lib.model.CustomBeverage
import com.evmetec.lib.util.CustomBeverageUtil

class CustomBeveragesListAdapter(
    private var emptyView: View,
    private var listener: CustomBeverageListItemClickListener,
    var context: Context,
) :
    RecyclerView.Adapter<CustomBeverageViewHolder>() {
    /**
     * Private copy filled only by setItems.
     */
    private val customBeverages = ArrayList<CustomBeverage>()

    interface CustomBeverageListItemClickListener {
        fun onCustomBeverageClick(customBeverage: CustomBeverage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomBeverageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_beverage_item, parent, false)

        return CustomBeverageViewHolder(view)
    }

    override fun onBindViewHolder(customBeverageViewHolder: CustomBeverageViewHolder, position: Int) {
        val beverage = customBeverages[position]
        // beverage.color is used directly as a color int, with no context lookup.
        customBeverageViewHolder.customBeverageColor.setBackgroundColor(beverage.color)
        customBeverageViewHolder.customBeverageName.text = beverage.name

        // First capsule
        customBeverageViewHolder.capsule1Image.setImageResource(
            CustomBeverageUtil.getCapsuleColor(beverage.capsule1Color)
        )
        // The first capsule is always shown, whatever its value, unlike the second.
        customBeverageViewHolder.capsule1Value.text = getCapsuleSize(beverage.capsule1)

        // Second capsule
        if (beverage.capsule2 > 0) {
            customBeverageViewHolder.capsule2Image.setImageResource(
                CustomBeverageUtil.getCapsuleColor(beverage.capsule2Color)
            )
            customBeverageViewHolder.capsule2Value.text = getCapsuleSize(beverage.capsule2)
        } else {
            // Both are cleared because a recycled holder may still show an earlier row's second
            // capsule; resource id 0 leaves the image empty.
            customBeverageViewHolder.capsule2Image.setImageResource(0)
            customBeverageViewHolder.capsule2Value.text = ""
        }

        // Listeners
        customBeverageViewHolder.customBeverageLayout.setOnClickListener { listener.onCustomBeverageClick(beverage) }
    }

    override fun getItemCount(): Int {
        return customBeverages.size
    }

    fun setItems(items: ArrayList<CustomBeverage>) {
        customBeverages.clear()
        customBeverages.addAll(items)
        notifyDataSetChanged()

        // If no item => display the empty view
        if (items.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    /**
     * Get the capsule size as text.
     *
     * @param size size of the capsule in ml
     */
    private fun getCapsuleSize(size: Int): String {
        // Example: 250 gives "250 ml". The unit is fixed text, not a string resource.
        return "$size ml"
    }
}
