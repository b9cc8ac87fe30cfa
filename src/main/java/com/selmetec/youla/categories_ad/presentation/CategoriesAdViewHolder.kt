/*
 * Binds a category ad item to its row views and turns taps into events on the shared processor.
 * The listeners are set once in init, while bind replaces currentItem, so each tap reads the item
 * that was bound last. A tap before the first bind sends nothing. A row tap sends the click pixels
 * and link, and an info-icon tap sends the info message.
 */
package com.selmetec.youla.categories_ad.presentation

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class CategoriesAdViewHolder(private val imageLoaderProvider: ImageLoaderProvider,
                             processor: Processor<UIEvent, UIEvent>,
                             view: View)
    : YViewHolder<CategoriesAdAdapterItem>(view, processor) {

    private var currentItem: CategoriesAdAdapterItem? = null
    private val imageView = view.findViewById<ImageView>(R.id.image_iv)
    private val infoIcon = view.findViewById<ImageView>(R.id.info_iv)
    private val descriptionTextComponent = view.findViewById<TextComponent>(R.id.description_tc)
    private val titleTextComponent = view.findViewById<TextComponent>(R.id.title_tc)

    init {
        view.setOnClickListener { handleItemClick(processor) }
        infoIcon.setOnClickListener { handleInfoClick(processor) }
    }

    override fun bind(item: CategoriesAdAdapterItem) {
        currentItem = item

        descriptionTextComponent.updateText(item.description)
        titleTextComponent.updateText(item.title)
        imageLoaderProvider.loadImage(imageView, item.image)
        // The icon is hidden when hasInfo is false, so info taps only come from items that allow
        // them.
        infoIcon.isVisible = item.hasInfo
    }

    private fun handleItemClick(processor: Processor<UIEvent, UIEvent>) {
        currentItem?.let {
            processor.onNext(CategoriesAdUiEvent.Click(it.meta.clickPixels, it.link))
        }
    }

    private fun handleInfoClick(processor: Processor<UIEvent, UIEvent>) {
        // Meta and message have non-null types, so this skips only while no item has been bound
        // yet.
        currentItem?.meta?.infoMessage?.also { message ->
            processor.onNext(CategoriesAdUiEvent.ClickInfo(message))
        }
    }
}
