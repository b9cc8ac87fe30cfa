/*
 * Claims ServiceRequestInfoBlockAdapterItem entries by type and builds a
 * ServiceRequestInfoBlockViewHolder for them. Each holder gets the image loader and the shared
 * processor, so image loading and UI events go through the same instances for every block.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class ServiceRequestInfoBlockAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ServiceRequestInfoBlockAdapterItem, ServiceRequestInfoBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is ServiceRequestInfoBlockAdapterItem

    /**
     * The layout is inflated against the parent for its layout params but not attached
     * (attachToRoot is false), because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ServiceRequestInfoBlockViewHolder =
        ServiceRequestInfoBlockViewHolder(
            layoutInflater.inflate(R.layout.item_main_service_request_info_block, parent, false),
            imageLoader,
            processor
        )
}
