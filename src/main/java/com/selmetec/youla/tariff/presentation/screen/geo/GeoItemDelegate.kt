/*
 * Handles every GeoItem in the adapter's list by inflating the tariff_item_geo layout into a
 * GeoItemViewHolder. Each holder gets the same consumer and processor that the delegate was built
 * with.
 */
package com.selmetec.youla.tariff.presentation.screen.geo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class GeoItemDelegate(
    private val consumer: Consumer<UIEvent>,
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<GeoItem, GeoItemViewHolder>() {

    /**
     * Only the item's type matters here; the position and the rest of the list are not used.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is GeoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): GeoItemViewHolder {
        return GeoItemViewHolder(
            consumer = consumer,
            view = layoutInflater.inflate(
                R.layout.tariff_item_geo,
                parent,
                false
            ),
            processor = processor
        )
    }
}
