/*
 * Async-diffing list adapter for the lottery prizes, with one prize delegate registered at
 * construction and the base adapter's processor passed to it so that prize clicks are emitted into
 * it.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class LotteryAdapter(
    imageLoaderProvider: ImageLoaderProvider,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {
    init {
        delegatesManager.addDelegate(PrizeAdapterDelegate(processor, imageLoaderProvider))
    }
}
