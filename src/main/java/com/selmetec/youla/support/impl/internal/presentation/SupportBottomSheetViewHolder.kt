/*
 * Binds one support option row: it loads the icon sized to the image view, sets the title, and
 * shows a top divider on every row but the first. A click pushes ItemClicked with the bound item
 * into the processor that was passed in at construction.
 */
package com.selmetec.youla.support.impl.internal.presentation

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

@SuppressLint("CheckResult")
internal class SupportBottomSheetViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    containerView: View,
    private val imageLoader: ImageLoader
) : YViewHolder<SupportBottomSheetItem>(
    containerView,
    processor
) {
    private val imageView = containerView.findViewById<ImageView>(R.id.image_view)
    private val textComponent = containerView.findViewById<TextComponent>(R.id.text_view)
    private val topDividerView = containerView.findViewById<View>(R.id.top_divider)

    /**
     * Set on each bind; a click that arrives before the first bind would fail because this
     * lateinit field is still unset.
     */
    private lateinit var item: SupportBottomSheetItem

    init {
        itemView.setOnClickListener {
            // Reads the field at click time, so a recycled holder reports the item it shows now,
            // not the one it showed when it was created.
            processor.onNext(SupportBottomSheetUiEvent.ItemClicked(item))
        }
    }

    @SuppressLint("CheckResult")
    override fun bind(item: SupportBottomSheetItem) {
        this.item = item
        // The icon is sized in one of three ways. A view not yet marked laid out but already
        // measured loads at once. A view still waiting for layout defers to the listener. A fully
        // laid out view loads at its current size.
        if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel(true)
                }
            )
        } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            // Size is not known yet: load once the next layout pass is done
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Unregisters first so the icon loads only once; otherwise every later layout
                    // of this view would start another load. The load uses the item passed to this
                    // bind call.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(imageView),
                        imageLoader.makeRequest().apply {
                            resize(view.width, view.height)
                            resizeOriginalModel(true)
                        }
                    )
                }
            })
        } else {
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel(true)
                }
            )
        }

        textComponent.updateText(item.title)

        // Hides the line above the first row; adapterPosition is -1 when the holder is detached,
        // which also hides it.
        topDividerView.visibility = if (adapterPosition > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
