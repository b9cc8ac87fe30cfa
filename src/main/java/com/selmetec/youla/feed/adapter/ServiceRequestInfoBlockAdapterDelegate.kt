/*
 * Creates view holders for the service request info block in a delegating list adapter. It matches
 * items by type only, inflates the block layout with the injected inflater and passes the image
 * loader and event processor into each new holder.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

class ServiceRequestInfoBlockAdapterDelegate (
        private val imageLoader: ImageLoader,
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<ServiceRequestInfoBlockAdapterItem, ServiceRequestInfoBlockViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ServiceRequestInfoBlockViewHolder {
        // The parent supplies the layout params, while false leaves the attaching to the list
        // itself.
        val serviceRequestInfoBlockItem = layoutInflater.inflate(
                R.layout.item_main_service_request_info_block,
                parent,
                false
        )

        return ServiceRequestInfoBlockViewHolder(serviceRequestInfoBlockItem, imageLoader, processor)

    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem?>, position: Int): Boolean {
        return item is ServiceRequestInfoBlockAdapterItem
    }
}
