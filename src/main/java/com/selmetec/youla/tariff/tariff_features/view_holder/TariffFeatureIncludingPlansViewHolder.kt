/*
 * Shows a feature's included plans as a nested list. Each holder owns one
 * TariffFeaturePageAdapter, built from the diff config passed in, and attaches it to its
 * RecyclerView once in init. Every bind then hands the item's plans to that same adapter.
 */
package com.selmetec.youla.tariff.tariff_features.view_holder

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.adapter.TariffFeaturePageAdapter
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlansItem

class TariffFeatureIncludingPlansViewHolder(
    itemView: View,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<TariffFeatureIncludingPlansItem>(itemView) {

    private val pageAdapter = TariffFeaturePageAdapter(diffConfig)

    private val plansRecyclerView: RecyclerView = itemView.findViewById(R.id.plans_rv)

    init {
        plansRecyclerView.adapter = pageAdapter
    }

    override fun bind(item: TariffFeatureIncludingPlansItem) {
        // The one adapter is reused across binds, so a recycled holder replaces its current plan
        // list instead of building a new adapter.
        pageAdapter.setItems(item.plans)
    }
}
