/*
 * Holds one capsule's color and quantity; Beverage carries one or two.
 */
package com.evmetec.lib.model

import java.io.Serializable

data class Capsule(
    var color: Int = 0,
    var qtt: Int = 0,
    var serialVersionUID: Long = 1
) : Serializable
