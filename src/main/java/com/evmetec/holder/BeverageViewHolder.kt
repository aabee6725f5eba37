/*
 * Holds the views of one beverage list row, bound once from the row layout for an adapter to fill.
 */
package com.evmetec.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmetec.activity.databinding.BeverageItemBinding

class BeverageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = BeverageItemBinding.bind(itemView)
    /**
     * Declared as a plain View, so only View members are reachable.
     */
    val beverageItem: View = binding.llBeverageItem
    val beverageColor = binding.vBeverageItemColor
    val beverageStar = binding.ivBeverageItemStar
    val beverageName = binding.tvBeverageItemName
    val beverageStock = binding.tvBeverageItemStock
}
