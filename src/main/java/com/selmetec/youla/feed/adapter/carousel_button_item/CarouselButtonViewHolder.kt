/*
 * View holder for a carousel button card: it inflates the binder's layout, caches its text, button
 * and icon views, sets the card width from CarouselCardConfig, and reports bind and click events
 * as BaseUiEvent objects on the shared processor. The choice of layout and the way the icon is
 * loaded come from the injected CarouselButtonViewBinder, so this one holder serves both view
 * types.
 */
package com.selmetec.youla.feed.adapter.carousel_button_item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText

import org.reactivestreams.Processor

class CarouselButtonViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    carouselCardConfig: CarouselCardConfig,
    private val imageLoader: ImageLoaderProvider,
    private val viewBinder: CarouselButtonViewBinder,
) : YViewHolder<CarouselButtonItem>(parent.inflate(viewBinder.layoutId), processor) {

    private val buttonComponent: ButtonComponent
    private val titleText: TextView
    private val descriptionText: TextView
    private val iconImage: ImageView

    init {
        val holder = this
        with(itemView) {

            buttonComponent = findViewById(R.id.action_btn)
            titleText = findViewById(R.id.title_tv)
            descriptionText = findViewById(R.id.description_tv)
            iconImage = findViewById(R.id.icon_iv)

            // A click on the whole card and a click on the button send the same
            // CarouselButtonItemClick with the bound item's action; holderItem is read at click
            // time, so the event carries whatever item was last bound.
            setOnClickListener { holder.onItemClick(processor, holder, it) }
            buttonComponent.setOnClickListener { holder.onButtonClick(processor, holder, it) }
            changeCardWidth(carouselCardConfig.cardWidth)
        }
    }

    /**
     * Changes the existing layout params and sets them back so the new width takes effect; height
     * and the other params stay as inflated.
     */
    private fun changeCardWidth(cardWidth: Int) =
        with(itemView) {
            val layoutParams = layoutParams
            layoutParams.width = cardWidth
            setLayoutParams(layoutParams)
        }

    override fun bind(item: CarouselButtonItem) {
        // A bind event with the item's action is sent each time bind runs, before the views are
        // filled.
        processor.onNext(BaseUiEvent.CarouselButtonItemBind(item.action))
        titleText.updateText(item.title)
        descriptionText.updateText(item.description)
        buttonComponent.updateText(item.buttonText)
        viewBinder.bindImageView(imageLoader, iconImage, item.imageUrl)
    }

    private fun onButtonClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: CarouselButtonViewHolder,
        it: View
    ) = processor.onNext(BaseUiEvent.CarouselButtonItemClick(holder.holderItem.action))

    private fun onItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: CarouselButtonViewHolder,
        it: View
    ) = processor.onNext(BaseUiEvent.CarouselButtonItemClick(holder.holderItem.action))
}
