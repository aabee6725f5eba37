/*
 * Supplies the onboarding pages to the ViewPager2 in OnBoardingActivity. It inflates one
 * on_boarding_item view per page and fills its icon, title and description from the OnBoardingItem
 * at that position. No method here changes the list, so the page count reported by getItemCount
 * stays the same.
 */
package com.evmetec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evmetec.activity.R
import com.evmetec.holder.OnBoardingViewHolder
import com.evmetec.model.OnBoardingItem

class OnBoardingItemAdapter (
    private val items: ArrayList<OnBoardingItem>,
) : RecyclerView.Adapter<OnBoardingViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_item, parent, false)

        return OnBoardingViewHolder(view)
    }

    override fun onBindViewHolder(onBoardingViewHolder: OnBoardingViewHolder, position: Int) {
        val onBoardingItem = items[position]
        onBoardingViewHolder.onBoardingIcon.setImageResource(onBoardingItem.icon)
        // title and description hold string resource ids, so setText(Int) looks up the localized
        // text.
        onBoardingViewHolder.onBoardingTitle.setText(onBoardingItem.title)
        onBoardingViewHolder.onBoardingDescription.setText(onBoardingItem.description)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }
}
