/*
 * Shows one photo filter option with its image, type label and count label, loading the image
 * through the injected ImageLoaderProvider. A tap on the row emits FieldPhotoClick with the meta
 * from the last bind. The background is made transparent once, at construction.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class FilterFieldPhotoViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>,
    private val imageLoader: ImageLoaderProvider
): YPayloadViewHolder<FilterFieldPhotoAdapterItem>(itemView, processor, Constant.PAYLOAD_SUB_FIELD_PHOTO) {

    private val photoView = itemView.findViewById<ImageView>(R.id.img_iv)
    private val typeView = itemView.findViewById<TextView>(R.id.type_tv)
    private val countView = itemView.findViewById<TextView>(R.id.count_tv)

    /**
     * Null until the first bind; taps before that send nothing.
     */
    private var meta: FilterFieldPhotoItemMeta? = null

    init {
        itemView.setOnClickListener { emitPhotoClick(processor) }
        // Set once at construction because bind never changes the background.
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun emitPhotoClick(processor: Processor<UIEvent,UIEvent>) {
        meta?.let {
            processor.onNext(
                FilterUiEvent.FieldPhotoClick(it)
            )
        }
    }

    override fun bind(item: FilterFieldPhotoAdapterItem) {
        meta = item.meta
        typeView.text = item.typeTitle
        countView.text = item.countTitle
        // Image loading is handed to the provider with the target view and the item's URI; each
        // bind requests the image for the new item.
        imageLoader.loadImage(
            photoView,
            item.photoUri
        )
    }
}
