/*
 * Shows one photo tile with type and count labels, and emits FieldPhotoClick with the bound meta
 * when it is tapped. The image is requested from the ImageLoader resized to the ImageView's pixel
 * size. bind therefore loads as soon as that size is known: at once if the view already has a size
 * or has finished layout, otherwise through a one-time layout listener.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder.field

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class FilterFieldPhotoViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YPayloadViewHolder<FilterFieldPhotoAdapterItem>(itemView, processor, Constant.PAYLOAD_SUB_FIELD_PHOTO) {

    private val photoView: ImageView = itemView.findViewById(R.id.img_iv)
    private val typeView: TextView = itemView.findViewById(R.id.type_tv)
    private val countView: TextView = itemView.findViewById(R.id.count_tv)

    private var meta: FilterFieldPhotoItemMeta? = null

    init {
        itemView.setOnClickListener {
            meta?.let {
                processor.onNext(FilterUiEvent.FieldPhotoClick(it))
            }
        }

        // The background is cleared once at creation, not on each bind.
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun bind(item: FilterFieldPhotoAdapterItem) {
        meta = item.meta
        typeView.text = item.typeTitle
        countView.text = item.countTitle

        // Load right away when the size is known, otherwise wait for the next layout
        val view: View = photoView
        // The view has not finished layout but has already been measured, for example a recycled
        // tile that is 300x200; it loads now, resized to 300x200.
        if (!ViewCompat.isLaidOut(view) && view.width > 0 && view.height > 0) {
            val width = view.width
            val height = view.height
            imageLoader.load(
                item.photoUri,
                ImageLoader.LoadTarget.ImageView(photoView),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel()
                }
            )
            return
        }
        // Layout is done and none is pending, so the current width and height are final.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val width = view.width
            val height = view.height
            imageLoader.load(
                item.photoUri,
                ImageLoader.LoadTarget.ImageView(photoView),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel()
                }
            )
            return
        }
        // In any other case the size is not reliable, for example 0x0 before the first layout, so
        // the load waits for the next layout pass.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so only the first layout after bind starts a
                // load and later relayouts do not reload.
                v.removeOnLayoutChangeListener(this)
                // The size is read from the view after layout, not from the callback's bounds.
                val width = v.width
                val height = v.height
                imageLoader.load(
                    item.photoUri,
                    ImageLoader.LoadTarget.ImageView(photoView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel()
                    }
                )
            }
        })
    }
}
