/*
 * Named stock quantity record that is equal and hashed by name only and compares against a
 * Beverage.
 */
package com.evmetec.model

import com.evmetec.lib.model.Beverage

data class Stock(
    var name: String = "",
    var qtt: Int = 0,
    var id: Long? = null
) : Comparable<Beverage> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Stock

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Returns the Beverage's qtt minus this qtt, so 5 against 2 gives 3, and a larger Beverage
     * quantity gives a positive result.
     */
    override fun compareTo(other: Beverage): Int {
        return other.qtt - qtt
    }
}
