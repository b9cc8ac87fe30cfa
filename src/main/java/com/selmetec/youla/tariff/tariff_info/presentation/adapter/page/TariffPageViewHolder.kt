/*
 * Shows one tariff page as a nested RecyclerView whose TariffInfoAdapter receives the page's item
 * list on every bind. The adapter is built once per view holder and attached in the constructor.
 * After that, bind only swaps the items and adjusts the bottom padding.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.adapter.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setPaddingBottom
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.tariff_info.presentation.adapter.TariffInfoAdapter
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffPageItem
import org.reactivestreams.Processor
import java.util.concurrent.Executor

class TariffPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    backgroundExecutor: Executor,
    recycledViewPool: RecyclerView.RecycledViewPool
) : YViewHolder<TariffPageItem>(itemView, processor) {

    /**
     * Throws ClassCastException at construction if the layout root is not a RecyclerView.
     */
    private val recyclerView = itemView as RecyclerView
    private val adapter: TariffInfoAdapter by lazy {
        createAdapter(backgroundExecutor, imageLoader, processor)
    }

    init {
        // Sharing the pool handed in by the delegate lets row views be reused across pages, so
        // each page does not keep its own cache.
        recyclerView.setRecycledViewPool(recycledViewPool)
        recyclerView.setHasFixedSize(true)
        // Reading adapter here forces the lazy property, so the adapter exists before the first
        // bind.
        recyclerView.adapter = adapter
    }

    private fun createAdapter(
        backgroundExecutor: Executor,
        imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>
    ) = TariffInfoAdapter(backgroundExecutor, imageLoader, processor)

    override fun bind(item: TariffPageItem, payloads: List<Any>) = with(item) {
        super.bind(item, payloads)
        adapter.setItems(this)
        // вставляем нижний отступ для кнопки поверх списка
        recyclerView.setPaddingBottom(if (hasCommonAction) R.dimen.yds_dp72 else R.dimen.yds_dp0)
    }
}
