/*
 * Shows a portfolio as a horizontal list of photos inside one row, using a nested
 * PortfolioGalleryAdapter that shares this holder's processor, so photo clicks and the gallery
 * click land on the same event stream. Both bind and the payload handler for key 319 replace the
 * nested adapter's data with the item's images.
 */
package com.selmetec.youla.adapters.viewholders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selmetec.youla.R
import com.selmetec.youla.adapters.PortfolioGalleryAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.base.utils.ktx.inflater

import org.reactivestreams.Processor

class PortfolioGalleryVh(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoaderProvider,
        private val photoLayoutRes: Int
) : YViewHolder<YAdapterItem.PortfolioGallery>(itemView, processor) {

    private val adapter = PortfolioGalleryAdapter(itemView.inflater(), imageLoader, processor, photoLayoutRes)

    init {
        // portfolio change payload
        registerHandler(319) {
            val gallery = it as YPayload.PortfolioGallery
            adapter.setData(PortfolioGalleryAdapter.PortfolioGalleryAdapterData(gallery.item.images))
        }

        // Sets a horizontal, non-reversed layout. Change animations are turned off on the next
        // line, and that cast fails if the item animator is not a SimpleItemAnimator.
        itemView.findViewById<RecyclerView>(R.id.photos_rv).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        (itemView.findViewById<RecyclerView>(R.id.photos_rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Stable ids must be enabled before the adapter is attached below, because RecyclerView
        // rejects this call once the adapter has observers.
        adapter.setHasStableIds(true)
        itemView.findViewById<RecyclerView>(R.id.photos_rv).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.photos_rv).adapter = adapter
    }

    override fun bind(item: YAdapterItem.PortfolioGallery) {
        adapter.setData(PortfolioGalleryAdapter.PortfolioGalleryAdapterData(item.images))
        itemView.setOnClickListener { processor.onNext(YUIEvent.Click.PortfolioGalleryClick(item.portfolioId)) }
    }
}
