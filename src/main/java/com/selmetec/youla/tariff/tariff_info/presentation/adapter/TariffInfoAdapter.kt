/*
 * Displays the tariff info item list, diffing lists of AdapterItem on the supplied background
 * executor and drawing rows through four delegates: block headers, pack block items, pack lists
 * and text dividers. Every delegate gets the same processor, so UI events raised by any row go
 * into that one stream. The image loader is shared by the three delegates that take one.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.presentation.delegates.TariffHeaderOfBlockDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffPackBlockItemDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffPackListDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffTextDividerDelegate
import org.reactivestreams.Processor
import java.util.concurrent.Executor

class TariffInfoAdapter(
        backgroundExecutor: Executor,
        imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>
) : BaseAsyncDifferAdapter(buildConfig(backgroundExecutor)) {

    /**
     * The delegates are registered once, at construction, before any list can be submitted.
     */
    init {
        delegatesManager += TariffHeaderOfBlockDelegate(processor, imageLoader)
        delegatesManager += TariffPackBlockItemDelegate(processor, imageLoader)
        delegatesManager += TariffPackListDelegate(processor, imageLoader)
        delegatesManager += TariffTextDividerDelegate(processor)
    }

    companion object {
        /**
         * This sits in the companion because it is called inside the superclass constructor
         * argument, before the instance exists. The diff callback then runs on backgroundExecutor
         * rather than the main thread.
         */
        private fun buildConfig(backgroundExecutor: Executor): AsyncDifferConfig<AdapterItem> =
                AsyncDifferConfig.Builder(AdapterItemDiffItemCallback())
                        .setBackgroundThreadExecutor(backgroundExecutor)
                        .build()
    }
}
