/*
 * Immutable, parcelable description of a landing screen: its texts, action button, and category,
 * subcategory and service-type filters.
 */
package com.selmetec.youla.activeseller.landing.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code, so LandingActionButton must be parcelable too.
 */
@Parcelize
data class LandingScreen(
    val screenStatus: String,
    val title: String,
    val description: String,
    val promoRules: String,
    val button: LandingActionButton,
    val categories: List<Int>,
    val subCategories: List<Int>,
    val vasTypes: List<String>
) : Parcelable
