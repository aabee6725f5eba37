package com.evmetec.helper

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import com.evmetec.activity.databinding.TimerCapsuleBinding
import com.evmetec.lib.model.Beverage
import com.evmetec.lib.model.Capsule

class TimerCapsuleHelper(var context: Context, private val beverage: Beverage) {

    /**
     * Fills the capsule's arc over the given seconds. The arc is scaled by 100 to animate
     * smoothly, as in the level timer.
     */
    fun startAnimator(capsuleView: TimerCapsuleBinding, seconds: Int): ObjectAnimator {
        capsuleView.arcProgress.max = seconds * 100
        val animator = ObjectAnimator.ofInt(capsuleView.arcProgress, "progress", 0, seconds * 100)
        animator.duration = (seconds * 1000).toLong()
        animator.interpolator = LinearInterpolator()
        animator.start()
        return animator
    }

    /**
     * Only for a beverage with a second capsule.
     */
    fun capsule2(): Capsule = beverage.capsule2!!

    /**
     * 0 when the beverage has no second capsule.
     */
    fun capsule2Qtt(): Int = beverage.capsule2?.qtt ?: 0
}
