/*
 * Feeds payment card items to a list. Items are diffed on `workExecutor` through
 * `AdapterItemDiffItemCallback`, and the single registered delegate, `PaymentCardDelegate`,
 * receives the adapter's processor and the image loader for its rows.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import java.util.concurrent.Executor

class PaymentCardsAdapter(
    imageLoader: ImageLoader,
    workExecutor: Executor
) : BaseAsyncDifferAdapter(AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        delegatesManager.addDelegate(PaymentCardDelegate(processor, imageLoader))
    }
}
