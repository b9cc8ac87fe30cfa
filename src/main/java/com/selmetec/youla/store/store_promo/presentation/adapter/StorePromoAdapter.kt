/*
 * Sets up the list adapter for the store promo items. It wraps an AdapterItemDiffItemCallback into
 * an async diff config built with the given executor, then registers four delegates, one each for
 * block, header, title and description items. All four share the adapter's processor.
 */
package com.selmetec.youla.store.store_promo.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.store_promo.presentation.delegate.StorePromoBlockDelegate
import com.selmetec.youla.store.store_promo.presentation.delegate.StorePromoDescriptionDelegate
import com.selmetec.youla.store.store_promo.presentation.delegate.StorePromoHeaderDelegate
import com.selmetec.youla.store.store_promo.presentation.delegate.StorePromoTitleDelegate
import java.util.concurrent.Executor

/**
 * workExecutor goes only into the diff config; this class keeps no reference to it.
 */
class StorePromoAdapter(
    workExecutor: Executor,
) : BaseAsyncDifferAdapter(
    AdapterItemDiffItemCallback().toAsyncDiffConfig(
        workExecutor
    )
) {
    init {
        // delegatesManager and processor are inherited from BaseAsyncDifferAdapter. Every delegate
        // gets that same processor instance, so UIEvents from all four row kinds meet in one
        // stream.
        delegatesManager
            .addDelegate(StorePromoBlockDelegate(processor))
            .addDelegate(StorePromoHeaderDelegate(processor))
            .addDelegate(StorePromoTitleDelegate(processor))
            .addDelegate(StorePromoDescriptionDelegate(processor))
    }
}
