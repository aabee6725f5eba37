/*
 * Converts an integer size into a time value: size divided by five, then adjusted by size band.
 */
package com.evmetec.lib.util

object CalculateTimeUtil {

    fun getTime(size: Int): Int {
        var time: Int = size / 5
        // Only the first matching band applies, so 120 gives 24-3=21, 40 gives 9 and 60 stays 12.
        when {
            size >= 300 -> time -= 17
            size >= 200 -> time -= 11
            size >= 150 -> time -= 6
            size >= 100 -> time -= 3
            size >= 80 -> time -= 1
            size < 50 -> time = size / 5 + 1
        }
        return time
    }

}
