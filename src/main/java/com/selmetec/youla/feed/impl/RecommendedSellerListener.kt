/*
 * Click handler for a recommended seller that emits a show-user-profile event with the seller's id
 * into the shared UI event processor. updateRsMeta must be called before the first click, because
 * rsMeta is lateinit. When the carousel meta provider returns data, the event carries carousel
 * block analytics metadata; otherwise the metadata object is empty.
 */
package com.selmetec.youla.feed.impl

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.viewholders.main.CarouselMetaProvider
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.list.YAdapterItemMeta
import org.json.JSONObject
import org.reactivestreams.Processor

class RecommendedSellerListener(
    private val processor: Processor<UIEvent, UIEvent>,
    private val carouselMetaProvider: CarouselMetaProvider
) : View.OnClickListener {

    private lateinit var rsMeta: YAdapterItemMeta.RecommendedSellerMeta

    fun updateRsMeta(
        meta: YAdapterItemMeta.RecommendedSellerMeta
    ) {
        this.rsMeta = meta
    }

    override fun onClick(v: View?) {
        val metadata = JSONObject()
        if (carouselMetaProvider.provide() != null) {
            val meta = carouselMetaProvider.provide()!!
            metadata.put("source_view", SourceScreen.RECOMMENDED_SELLERS.label)
            metadata.put("carousel_block_qid", meta.qid)
            metadata.put("carousel_block_position", meta.position)
            metadata.put("carousel_block_order", meta.order)
            // putOpt skips a null alias or type, so those keys appear only when present.
            meta.settings?.let { settings ->
                metadata.putOpt("carousel_block_alias", settings.alias)
                metadata.putOpt("carousel_block_type", settings.type)
            }
        }
        processor.onNext(YUIEvent.Click.ShowUserProfile(rsMeta.seller.id, metadata))
    }
}
