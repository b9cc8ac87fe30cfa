/*
 * Async-diffing list adapter that compares items off the main thread on the supplied executor,
 * using AdapterItemDiffItemCallback. It renders every item with a single TariffActionDelegate,
 * which receives the base adapter's processor for its UI events.
 */
package com.selmetec.youla.tariff.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.tariff.presentation.delegates.TariffActionDelegate

import java.util.concurrent.Executor

class TariffActionsAdapter(
    backgroundExecutor: Executor
) : BaseAsyncDifferAdapter(
    differConfig = AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
        .setBackgroundThreadExecutor(backgroundExecutor)
        .build()
) {

    init {
        delegatesManager.addDelegate(
            TariffActionDelegate(
                processor = processor
            )
        )
    }
}
