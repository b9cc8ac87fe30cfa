/*
 * Adapter row for a tariff group header with title and status text, and top and bottom padding
 * given as dimension resource ids.
 */
package com.selmetec.youla.tariff.models.presentation

import androidx.annotation.DimenRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.AdapterItem

data class TariffTitleGroupItem(
    val title: String,
    val status: String,
    @DimenRes val paddingTop: Int = R.dimen.yds_dp8,
    @DimenRes val paddingBottom: Int = R.dimen.yds_dp8
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item

    /**
     * Any two such items count as the same row, so changes between them are found only through
     * contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is TariffTitleGroupItem
}
