/*
 * Supplies the list adapter with title rows: it inflates the tariff_item_plans_title layout into a
 * TariffPlanTitleViewHolder and claims every adapter item that is a TariffPlanTitleItem.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.title

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanTitleItem

internal class TariffPlanTitleAdapterDelegate : YListDelegate<TariffPlanTitleItem, TariffPlanTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanTitleViewHolder =
        TariffPlanTitleViewHolder(parent.inflate(R.layout.tariff_item_plans_title))

    /**
     * Decides only by the item's type; the surrounding items and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is TariffPlanTitleItem
}
