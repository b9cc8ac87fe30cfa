/*
 * Describes a text divider adapter item, with its paddings given as dimension resource ids.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DimenRes

import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Only paddingTop lacks a default, while paddingBottom falls back to the small tariff row padding
 * and textStyle to CAPTION_3.
 */
data class TariffTextDividerItem(
    val text: String,
    val singleLine: Int = 1,
    @DimenRes val paddingTop: Int,
    @DimenRes val paddingBottom: Int = R.dimen.tariff_row_small_padding,
    val gravity: Int = 1,
    val textStyle: TextStyle = TextStyle.CAPTION_3
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is TariffTextDividerItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
