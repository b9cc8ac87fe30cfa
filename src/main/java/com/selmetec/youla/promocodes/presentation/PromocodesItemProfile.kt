/*
 * Immutable holder of a promocode card's background drawable and display strings.
 */
package com.selmetec.youla.promocodes.presentation

import android.graphics.drawable.Drawable

class PromocodesItemProfile(
    val background: Drawable,
    val button: String,
    val date: String,
    val imageUrl: String,
    val title: String
)
