/*
 * Lists Beverage items in a RecyclerView, and each row shows a color swatch, a name, a favorite
 * star and a stock count. The adapter keeps its own list, which setItems replaces; setItems also
 * shows or hides an empty view supplied by the caller. Stock coloring reads the alarm settings
 * from PreferencesUtil on each bind, so a changed setting shows once rows are rebound. Taps on the
 * star, the stock count and the row are passed to the listener together with the bound beverage.
 */
package com.evmetec.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.activity.R
import com.evmetec.holder.BeverageViewHolder
import com.evmetec.lib.model.Beverage
import com.evmetec.util.PreferencesUtil

class BeveragesListAdapter(
    private var listener: BeverageListItemClickListener,
    private var emptyView: View,
    var context: Context
) :
    RecyclerView.Adapter<BeverageViewHolder>() {
    /**
     * Backing list that setItems copies into; getItems hands out this same list object.
     */
    private val beverages = ArrayList<Beverage>()
    /**
     * Queried in onBindViewHolder for whether the stock alarm is enabled and for its threshold.
     */
    private val preferences = PreferencesUtil(context)

    /**
     * Implemented by the host; each method receives the beverage of the tapped row.
     */
    interface BeverageListItemClickListener {
        fun onBeverageClick(beverage: Beverage)
        fun onStarClick(beverage: Beverage)
        fun onStockClick(beverage: Beverage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeverageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.beverage_item, parent, false)

        return BeverageViewHolder(view)
    }

    override fun onBindViewHolder(beverageViewHolder: BeverageViewHolder, position: Int) {
        val beverage = beverages[position]
        beverageViewHolder.beverageColor.setBackgroundColor(beverage.getColor(context))
        beverageViewHolder.beverageName.text = beverage.name

        // Star is displayed gray if the beverage is not favorite
        if (beverage.star)
            beverageViewHolder.beverageStar.setColorFilter(beverage.getColor(context))
        else beverageViewHolder.beverageStar.setColorFilter(
            ContextCompat.getColor(
                context,
                com.evmetec.lib.R.color.gray_light
            )
        )

        // If the stock alarm is enabled and a stock is not above the alarm quantity => red
        if (preferences.isStockAlarmEnabled && beverage.qtt >= 0 && beverage.qtt <= preferences.stockAlarmQtt) {
            beverageViewHolder.beverageStock.setTextColor(Color.RED)
        } else {
            // Reusing the name's ColorStateList resets any red left on a recycled holder by an
            // earlier row.
            beverageViewHolder.beverageStock.setTextColor(beverageViewHolder.beverageName.textColors) // Else => same color as the name

        }

        // If value is negative => display '-'
        val beverageStock = if (beverage.qtt >= 0) beverage.qtt.toString() else "-"
        beverageViewHolder.beverageStock.text = beverageStock

        // Listeners
        beverageViewHolder.beverageStar.setOnClickListener { listener.onStarClick(beverage) }
        beverageViewHolder.beverageItem.setOnClickListener { listener.onBeverageClick(beverage) }
        beverageViewHolder.beverageStock.setOnClickListener { listener.onStockClick(beverage) }
    }

    override fun getItemCount(): Int {
        return beverages.size
    }

    fun setItems(items: ArrayList<Beverage>) {
        beverages.clear()
        beverages.addAll(items)
        // Rebinds every row, since the whole list is replaced at once.
        notifyDataSetChanged()

        // If no item => display the empty view
        if (items.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    fun getItems(): ArrayList<Beverage> {
        return beverages
    }
}
