/*
 * Tracks a level from 1 to 7, maps it to a time value, and tells the listener which image to show
 * and which arrows to enable. The level starts at 1, and nothing is sent to the listener until
 * nextLevel or previousLevel first moves it.
 */
package com.evmetec.lib.helper

import com.evmetec.lib.R

class TimerLevelHelper(private val listener: TimerLevelHelperListener) {

    private var currentLevel = 1

    fun nextLevel() {
        // The upper bound of 6 keeps the level at or below 7; at 7 the call does nothing and sends
        // no callbacks.
        if (currentLevel in 1..6) {
            currentLevel++
            changeLevelImage()
            updateArrows()
        }
    }

    fun previousLevel() {
        if (currentLevel in 2..7) {
            currentLevel--
            changeLevelImage()
            updateArrows()
        }
    }

    /**
     * Level 3 gives 15. The else branch yields 0, which is unreachable while the level stays
     * within 1..7.
     */
    fun getTime() =
        when (currentLevel) {
            1 -> 8
            2 -> 10
            3 -> 15
            4 -> 21
            5 -> 24
            6 -> 28
            7 -> 38
            else -> 0
        }

    private fun updateArrows() {
        listener.onEnablePreviousArrow(currentLevel > 1)
        listener.onEnableNextArrow(currentLevel < 7)
    }

    private fun changeLevelImage() {
        when (currentLevel) {
            1 -> listener.onSetLevelImage(R.drawable.level1, "1")
            2 -> listener.onSetLevelImage(R.drawable.level2, "2")
            3 -> listener.onSetLevelImage(R.drawable.level3, "3")
            4 -> listener.onSetLevelImage(R.drawable.level4, "4")
            5 -> listener.onSetLevelImage(R.drawable.level5, "5")
            6 -> listener.onSetLevelImage(R.drawable.level6, "6")
            7 -> listener.onSetLevelImage(R.drawable.level7, "7")
        }
    }

    interface TimerLevelHelperListener {
        fun onEnablePreviousArrow(enabled: Boolean)
        fun onEnableNextArrow(enabled: Boolean)
        fun onSetLevelImage(image: Int, level: String)
    }
}
