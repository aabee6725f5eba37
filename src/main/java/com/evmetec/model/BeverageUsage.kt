/*
 * Data record of a named beverage quantity at a date, with an optional id.
 */
package com.evmetec.model

import java.util.Date

data class BeverageUsage @JvmOverloads constructor(
    var name: String = "",
    var date: Date = Date(),
    var qtt: Int = 0,
    var id: Long? = null
) {
    /**
     * Equality and hashCode use only name, so usages with different dates, qtt or id compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeverageUsage

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
