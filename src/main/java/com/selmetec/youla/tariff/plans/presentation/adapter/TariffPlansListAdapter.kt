/*
 * Adapter for the plan list. Its one delegate, TariffPlanAdapterDelegate, draws every row and
 * forwards its UI events to uiEventConsumer.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.plans.presentation.adapter.plan.TariffPlanAdapterDelegate
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class TariffPlansListAdapter(
        diffItemCallback: AdapterItemDiffItemCallback,
        uiEventConsumer: Consumer<UIEvent>,
        workExecutor: Executor
) : BaseAsyncDifferAdapter(
        diffItemCallback.toAsyncDiffConfig(workExecutor)) {

    init {
        delegatesManager += TariffPlanAdapterDelegate(uiEventConsumer)
    }
}
