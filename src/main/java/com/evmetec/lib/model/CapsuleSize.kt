/*
 * Pairs a beverage name with two integer capsule values.
 */
package com.evmetec.lib.model

data class CapsuleSize(var beverageName: String = "", var capsule1: Int = 0, var capsule2: Int = 0)
