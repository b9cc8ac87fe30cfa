/*
 * Builds an adapter that registers four delegates: available, count, infinity and none. All of
 * them are handed the same UI event consumer. Diffing uses the config built from diffItemCallback,
 * which runs the comparison on workExecutor, as the sibling adapters in this package also do.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.plans.presentation.adapter.availability.TariffPlanFeatureAvailableAdapterDelegate
import com.selmetec.youla.tariff.plans.presentation.adapter.availability.TariffPlanFeatureCountAdapterDelegate
import com.selmetec.youla.tariff.plans.presentation.adapter.availability.TariffPlanFeatureInfinityAdapterDelegate
import com.selmetec.youla.tariff.plans.presentation.adapter.availability.TariffPlanFeatureNoneAdapterDelegate
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class TariffPlanFeaturesAvailabilityAdapter(
        diffItemCallback: AdapterItemDiffItemCallback,
        uiEventConsumer: Consumer<UIEvent>,
        workExecutor: Executor
) : BaseAsyncDifferAdapter(
        diffItemCallback.toAsyncDiffConfig(workExecutor)
) {

    init {
        // Because every delegate receives this one consumer, events from any of the four cell
        // kinds reach the same place.
        delegatesManager += TariffPlanFeatureAvailableAdapterDelegate(uiEventConsumer)
        delegatesManager += TariffPlanFeatureCountAdapterDelegate(uiEventConsumer)
        delegatesManager += TariffPlanFeatureInfinityAdapterDelegate(uiEventConsumer)
        delegatesManager += TariffPlanFeatureNoneAdapterDelegate(uiEventConsumer)
    }
}
