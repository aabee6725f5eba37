/*
 * Shows a swipeable series of four onboarding pages in a ViewPager2, with a row of dot images
 * below it and a button that either advances or closes the screen. onCreate builds the adapter
 * first, then the dots from its item count, and then registers the page callback. The callback
 * drives setCurrentIndicator, which dims every dot except the selected one and changes the button
 * label on the last page. The guide preference is cleared when the screen is created, whether or
 * not the user goes through the pages.
 */
package com.evmetec.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.evmetec.activity.databinding.ActivityOnBoardingBinding
import com.evmetec.adapter.OnBoardingItemAdapter
import com.evmetec.model.OnBoardingItem
import com.evmetec.util.PreferencesUtil

class OnBoardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnBoardingBinding
    private lateinit var adapter: OnBoardingItemAdapter
    /**
     * Row of dot views, filled by setIndicator with one child per adapter item;
     * setCurrentIndicator relies on this when it casts each child to ImageView.
     */
    private lateinit var indicator: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shown only once
        val preferencesUtil = PreferencesUtil(this)
        // The flag is cleared on creation, before any page is viewed, so leaving this screen early
        // still counts as having seen it.
        preferencesUtil.setShowGuide(false)

        // Adapter
        adapter = OnBoardingItemAdapter(
            arrayListOf(
                OnBoardingItem(
                    R.drawable.ic_on_boarding_hourglass,
                    com.evmetec.lib.R.string.on_boarding_prepare_title,
                    com.evmetec.lib.R.string.on_boarding_prepare_text
                ),
                OnBoardingItem(
                    R.drawable.ic_on_boarding_level,
                    com.evmetec.lib.R.string.on_boarding_level_title,
                    com.evmetec.lib.R.string.on_boarding_level_text
                ),
                OnBoardingItem(
                    R.drawable.ic_on_boarding_shopping_cart,
                    com.evmetec.lib.R.string.on_boarding_stock_title,
                    com.evmetec.lib.R.string.on_boarding_stock_text
                ),
                OnBoardingItem(
                    R.drawable.ic_on_boarding_chart,
                    com.evmetec.lib.R.string.on_boarding_usage_title,
                    com.evmetec.lib.R.string.on_boarding_usage_text
                ),
            )
        )

        indicator = binding.llOnBoardingItemIndicator
        val activity = this
        val textNext = binding.btOnBoardingItemNext
        val viewPager = binding.vpOnBoardingItem
        viewPager.adapter = adapter
        // Must follow the adapter assignment above, because the number of dots is taken from
        // adapter.itemCount.
        setIndicator()

        // Each page change, by swipe or by the Next button's setCurrentItem, updates the dots and
        // the button label.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentIndicator(position)
            }
        })

        textNext.setOnClickListener {
            // Example with four items: on page 2 the check is 3 < 4, so it moves to page 3; on
            // page 3 it is 4 < 4, which is false, so the activity finishes.
            if (binding.vpOnBoardingItem.currentItem + 1 < adapter.itemCount){
                binding.vpOnBoardingItem.setCurrentItem(binding.vpOnBoardingItem.currentItem + 1)
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Set indicators
     */
    private fun setIndicator() {
        // Size and margins are raw pixel values, not dp, and this one params object is shared by
        // all dots.
        val params = LinearLayout.LayoutParams(10, 10)
        params.setMargins(8, 0, 8, 0)

        for (i in 0 until adapter.itemCount) {
            val indicators = ImageView(this)
            indicators.setImageResource(R.drawable.indicator_on_boarding)
            // All dots start fully opaque; the dimming only happens once setCurrentIndicator runs
            // for a page.
            indicators.alpha = 1f
            indicators.layoutParams = params
            indicator.addView(indicators)
        }
    }

    /**
     * Set current indicator
     * @param position current position
     */
    private fun setCurrentIndicator(position: Int) {
        // Counts the dots from the view rather than the adapter; the two match because
        // setIndicator adds one dot per item.
        val count = binding.llOnBoardingItemIndicator.childCount

        for (i in 0 until count) {
            if (i == position) {
                val item = indicator.getChildAt(i) as ImageView
                item.alpha = 1f
            } else {
                val item = indicator.getChildAt(i) as ImageView
                item.alpha = .25f
            }
        }

        // On the last page, which is index 3 of four, the label switches to the start text,
        // matching the click handler that finishes there.
        if (position == adapter.itemCount - 1) {
            binding.btOnBoardingItemNext.setText(com.evmetec.lib.R.string.getStarted)
        } else {
            binding.btOnBoardingItemNext.setText(com.evmetec.lib.R.string.next)
        }
    }
}
