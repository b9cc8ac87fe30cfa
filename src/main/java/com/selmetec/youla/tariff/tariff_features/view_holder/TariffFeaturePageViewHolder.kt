/*
 * Binds one page of tariff features into a nested RecyclerView. Unlike the included-plans holder,
 * it creates a fresh TariffFeaturePageAdapter from the stored diff config on every bind. It
 * attaches that adapter and then passes it the page's items.
 */
package com.selmetec.youla.tariff.tariff_features.view_holder

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.adapter.TariffFeaturePageAdapter
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturePageItem

class TariffFeaturePageViewHolder(
    itemView: View,
    private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<TariffFeaturePageItem>(itemView) {

    private val onboardingRecyclerView: RecyclerView = itemView.findViewById(R.id.onboarding_rv)

    init {
        // A fixed size lets the RecyclerView skip measuring itself again when only its adapter
        // contents change.
        onboardingRecyclerView.setHasFixedSize(true)
    }

    override fun bind(item: TariffFeaturePageItem) {
        // Because each bind creates a new adapter, a recycled holder carries no adapter state over
        // from the page it showed before.
        val pageAdapter = TariffFeaturePageAdapter(diffConfig)
            .also { onboardingRecyclerView.adapter = it }
        pageAdapter.setItems(item.items)
    }
}
