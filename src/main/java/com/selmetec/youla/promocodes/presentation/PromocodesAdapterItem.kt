/*
 * Display data for one promocode row: a ready-made background drawable, its texts and an image
 * URL.
 */
package com.selmetec.youla.promocodes.presentation

import android.graphics.drawable.Drawable
import com.selmetec.youla.models.AdapterItem

class PromocodesAdapterItem(
    val background: Drawable,
    val button: String,
    val date: String,
    val description: String,
    val imageUrl: String,
    val title: String
) : AdapterItem {

    /**
     * With no equals override, == is reference equality, itemsTheSame matches any two promocode
     * items, and shouldCompareContents returns false.
     */
    override fun contentsTheSame(item: AdapterItem) = this == item

    override fun itemsTheSame(item: AdapterItem) = item is PromocodesAdapterItem

    override fun shouldCompareContents() = false
}
