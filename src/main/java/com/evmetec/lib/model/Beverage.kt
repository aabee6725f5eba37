/*
 * Models a drink of one or two capsules whose equality and hash use only name, and whose order
 * puts starred drinks first, then ones with a quantity set, then sorts by name.
 */
package com.evmetec.lib.model

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.Serializable

data class Beverage(
    var name: String = "",
    var color: Int = 0,
    var capsule1: Capsule = Capsule(),
    var capsule2: Capsule? = null,
    var qtt: Int = -1,
    var star: Boolean = false,
    var serialVersionUID: Long = 1,
    //Color personnalisé (optionnel)
    var customColor: Int = 0
) : Serializable, Comparable<Beverage> {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is Beverage && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    override fun compareTo(other: Beverage): Int {
        return when {
            star && !other.star -> -1
            !star && other.star -> 1
            // A qtt of -1 means no quantity, so qtt 0 sorts before -1.
            qtt > -1 && other.qtt == -1 -> -1
            qtt == -1 && other.qtt > -1 -> 1
            else -> name.compareTo(other.name)
        }
    }

    fun getColor(context: Context): Int {
        // Zero means no custom color, so color is read as a color resource id.
        return if (customColor == 0)
            ContextCompat.getColor(context, color)
        else
            customColor
    }

    fun changeFavorite() {
        star = !star
    }

}
