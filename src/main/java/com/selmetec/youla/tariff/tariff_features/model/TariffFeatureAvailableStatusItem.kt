/*
 * Status row of a feature page: any two status rows count as one item, with the same content when
 * their texts match.
 */
package com.selmetec.youla.tariff.tariff_features.model

import com.selmetec.youla.presentation.model.AdapterItem

data class TariffFeatureAvailableStatusItem(
    val statusText: String
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is TariffFeatureAvailableStatusItem

    override fun contentsTheSame(item: AdapterItem): Boolean = equals(item)
}
