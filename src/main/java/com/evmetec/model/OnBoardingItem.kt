/*
 * Holds the three Int values of an onboarding item: icon, title and description.
 */
package com.evmetec.model

data class OnBoardingItem(var icon: Int, var title: Int, var description: Int)
