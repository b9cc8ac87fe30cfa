/*
 * Adapter delegate that claims every PrizeItem and builds its view holder. It inflates the
 * item_prize layout into the parent and widens it to the parent's width. It hands the shared UI
 * event processor and the image loader to each holder, so the holder can load pictures and report
 * clicks itself.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryViewState.PrizeItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class PrizeAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YListDelegate<PrizeItem, PrizeViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is PrizeItem

    override fun onCreateViewHolder(parent: ViewGroup) = PrizeViewHolder(
        view = parent.inflate(R.layout.item_prize).also {
            // The width is overridden after inflation, so each prize cell fills its parent's width
            // whatever the layout file sets.
            it.layoutParams = it.layoutParams.apply {
                width = MATCH_PARENT
            }
        },
        processor = processor,
        imageLoaderProvider
    )
}
