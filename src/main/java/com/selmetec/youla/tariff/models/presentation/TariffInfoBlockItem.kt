/*
 * Immutable row model for a tariff info block, holding text, an action, an icon as a resource id
 * or url, a background and a bottom margin in pixels.
 */
package com.selmetec.youla.tariff.models.presentation

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.Px

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffInfoBlockItem(
    val title: String?,
    val description: String,
    val action: String,
    @DrawableRes val actionIcon: Int,
    val url: String,
    @DrawableRes val icon: Int?,
    val iconUrl: String?,
    val background: Drawable?,
    @Px val bottomMargin: Int,
    val feature: String
) : AdapterItem {

    /**
     * Identity ignores every field, so any other info block counts as the same row and its changes
     * are left to contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem) = item is TariffInfoBlockItem

    override fun contentsTheSame(item: AdapterItem) = this == item

}
