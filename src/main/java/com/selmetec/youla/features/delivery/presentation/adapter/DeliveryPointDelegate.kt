/*
 * Creates and matches the view holders for delivery point rows. It claims only DeliveryPointItem
 * entries and passes the shared processor and the clickability lambda to each holder it inflates.
 */
package com.selmetec.youla.features.delivery.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.delivery.presentation.model.DeliveryPointItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

/**
 * isClickable is a lambda rather than a value, so each bind reads the adapter's current
 * allowChoose.
 */
internal class DeliveryPointDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val isClickable: () -> Boolean
) : YListDelegate<DeliveryPointItem, DeliveryPointViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is DeliveryPointItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryPointViewHolder {
        return DeliveryPointViewHolder(
            parent.inflate(R.layout.item_delivery_point, false),
            processor,
            isClickable
        )
    }
}
