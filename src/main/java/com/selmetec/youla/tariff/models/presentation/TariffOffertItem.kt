/*
 * Row model for a tariff offert line, holding prefix text, a link pair, padding given as dimension
 * resource ids and meta data.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DimenRes

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

data class TariffOffertItem(
    val prefix: String,
    val link: Pair<String, String>,
    @DimenRes val paddingBottom: Int = R.dimen.yds_dp24,
    @DimenRes val paddingTop: Int = R.dimen.yds_dp12,
    @DimenRes val paddingStart: Int = R.dimen.yds_dp12,
    @DimenRes val paddingEnd: Int = R.dimen.yds_dp12,
    override val meta: OffertItemMeta
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem) = item is TariffOffertItem

    override fun contentsTheSame(item: AdapterItem) = this == item
}
