/*
 * Holds the icon, title and description views of one onboarding page, bound once from the page
 * layout for an adapter to fill.
 */
package com.evmetec.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evmetec.activity.databinding.OnBoardingItemBinding

class OnBoardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = OnBoardingItemBinding.bind(itemView)
    val onBoardingIcon = binding.ivOnBoardingIcon
    val onBoardingTitle = binding.tvOnBoardingTitle
    val onBoardingDescription = binding.tvOnBoardingDescription
}
