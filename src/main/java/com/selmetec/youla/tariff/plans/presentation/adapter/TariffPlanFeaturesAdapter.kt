/*
 * Builds an adapter whose list diffs are computed on workExecutor and whose rows are drawn by
 * three delegates: feature, offer and title. The feature and offer delegates share the one UI
 * event consumer passed in.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.plans.presentation.adapter.feature.TariffPlanFeatureAdapterDelegate
import com.selmetec.youla.tariff.plans.presentation.adapter.offer.TariffPlanOfferAdapterDelegate
import com.selmetec.youla.tariff.plans.presentation.adapter.title.TariffPlanTitleAdapterDelegate
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class TariffPlanFeaturesAdapter(
        diffItemCallback: AdapterItemDiffItemCallback,
        uiEventConsumer: Consumer<UIEvent>,
        workExecutor: Executor
) : BaseAsyncDifferAdapter(
        diffItemCallback.toAsyncDiffConfig(workExecutor)) {

    init {
        // Besides the consumer, the feature delegate gets the same diff callback and executor,
        // plus a RecycledViewPool created once for each adapter instance.
        delegatesManager += TariffPlanFeatureAdapterDelegate(
                uiEventConsumer,
                diffItemCallback,
                workExecutor,
                RecyclerView.RecycledViewPool()
        )
        delegatesManager += TariffPlanOfferAdapterDelegate(uiEventConsumer)
        // The title delegate is given no consumer, so it cannot send events to the one shared
        // above.
        delegatesManager += TariffPlanTitleAdapterDelegate()
    }
}
