/*
 * Holds the views of one custom beverage row, bound once from its layout. The views are a color
 * swatch, a name, and an image and value text for each of two capsules.
 */
package com.evmetec.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmetec.activity.databinding.CustomBeverageItemBinding

class CustomBeverageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = CustomBeverageItemBinding.bind(itemView)
    /**
     * Exposed as a plain View, which hides the layout type.
     */
    val customBeverageLayout: View = binding.llCustomBeverageItem
    val customBeverageColor = binding.vCustomBeverageItemColor
    val customBeverageName = binding.tvCustomBeverageItemName
    val capsule1Image = binding.ivCustomBeverageItemCapsule1
    val capsule1Value = binding.tvCustomBeverageItemCapsule1
    val capsule2Image = binding.ivCustomBeverageItemCapsule2
    val capsule2Value = binding.tvCustomBeverageItemCapsule2
}
