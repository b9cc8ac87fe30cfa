/*
 * Shows the service request info block and reports it on the shared processor. The constructor
 * wires the button once, and bind fills the title, description, image and button text. Every bind
 * emits a Bind event, so a holder that is rebound while scrolling sends one event per bind. Every
 * button click sends a Click event that carries no item data.
 */
package com.selmetec.youla.feed.adapter

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class ServiceRequestInfoBlockViewHolder(
        view: View,
        private val imageLoader: ImageLoader,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ServiceRequestInfoBlockAdapterItem>(view, processor) {

    private val button = view.findViewById<ButtonComponent>(R.id.button_bc)
    private val imageView = view.findViewById<ImageView>(R.id.image_iv)
    private val descriptionView = view.findViewById<TextComponent>(R.id.description_tc)
    private val titleView = view.findViewById<TextComponent>(R.id.title_tc)

    init {
        button.setOnClickListener { onButtonClick(processor, it) }
    }

    override fun bind(element: ServiceRequestInfoBlockAdapterItem) {
        descriptionView.updateText(element.description)
        titleView.updateText(element.title)
        imageLoader.loadImage(imageView, element.imageUrl, com.selmetec.youla.base.colors_night.R.color.ui_card)
        button.updateText(element.buttonText)
        processor.onNext(YUIEvent.ServiceRequestInfoBlock.Bind())
    }

    companion object {
        /**
         * This helper takes no holder, so the Click event cannot say which item or position was
         * tapped; the clicked view is not used.
         */
        private fun onButtonClick(
                processor: Processor<UIEvent, UIEvent>,
                view: View
        ) {
            processor.onNext(YUIEvent.ServiceRequestInfoBlock.Click())
        }
    }
}
