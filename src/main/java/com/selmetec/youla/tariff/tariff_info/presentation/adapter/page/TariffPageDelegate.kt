/*
 * Adapter delegate that renders each TariffPageItem as one page holding its own nested list. It
 * claims items by type alone and builds a TariffPageViewHolder from the page layout. Each holder
 * receives the event processor, image loader, background executor and shared view pool that the
 * delegate got at construction.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.adapter.page

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffPageItem
import org.reactivestreams.Processor
import java.util.concurrent.Executor

class TariffPageDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val backgroundExecutor: Executor,
    private val imageLoader: ImageLoader,
    private val recyclerViewPool: RecyclerView.RecycledViewPool
) : YListDelegate<TariffPageItem, TariffPageViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is TariffPageItem

    /**
     * The inflated root must be a RecyclerView, because the view holder casts itemView to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffPageViewHolder = TariffPageViewHolder(
        parent.inflate(R.layout.tariff_item_tariff_page),
        processor, imageLoader, backgroundExecutor, recyclerViewPool
    )
}
