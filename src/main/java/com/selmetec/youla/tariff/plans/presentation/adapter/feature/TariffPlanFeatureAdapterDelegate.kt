/*
 * Routes TariffPlanFeatureItem entries of a delegated list to TariffPlanFeatureViewHolder,
 * inflating the feature row layout for each new holder. The event consumer, diff callback,
 * executor and recycled view pool are held once here and passed to every holder it creates. As a
 * result, all feature rows send clicks to one consumer and their nested lists draw from one shared
 * pool.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.feature

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureItem
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class TariffPlanFeatureAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>,
        private val diffItemCallback: AdapterItemDiffItemCallback,
        private val workExecutor: Executor,
        private val recycledViewPool: RecyclerView.RecycledViewPool
) : YListDelegate<TariffPlanFeatureItem, TariffPlanFeatureViewHolder>() {

    /**
     * Chosen purely by the item's runtime type; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is TariffPlanFeatureItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanFeatureViewHolder {
        return TariffPlanFeatureViewHolder(
                parent.inflate(R.layout.tariff_plan_item_feature),
                uiEventConsumer,
                diffItemCallback,
                recycledViewPool,
                workExecutor
        )
    }
}
