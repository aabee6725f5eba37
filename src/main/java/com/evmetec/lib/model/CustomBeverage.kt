/*
 * Drink record sorted by name that can detect renames: copyName saves the current name, and
 * isNameChanged is true only when that saved name is non-empty and differs from name.
 */
package com.evmetec.lib.model

import android.graphics.Color
import java.io.Serializable

data class CustomBeverage(
    var name: String = "",
    var color: Int = Color.BLACK,
    var capsule1: Int = 0,
    var capsule2: Int = 0,
    var capsule1Color: String = "",
    var capsule2Color: String = "",
    var id: Long? = null,
    var oldName: String = ""
) : Comparable<CustomBeverage>, Serializable {
    override fun compareTo(other: CustomBeverage): Int {
        return name.compareTo(other.name)
    }

    fun isNameChanged() = oldName.isNotEmpty() && oldName != name

    fun copyName() {
        oldName = name
    }
}
