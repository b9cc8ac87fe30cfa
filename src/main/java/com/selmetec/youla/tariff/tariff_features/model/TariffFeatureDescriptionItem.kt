/*
 * Description row of a feature page, matched by its text and unchanged only when both the text and
 * the bullet flag match.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFeatureDescriptionItem(
    val description: String,
    val isBulletVisible: Boolean
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffFeatureDescriptionItem && item.description == description

    override fun contentsTheSame(item: AdapterItem): Boolean = equals(item)
}
