/*
 * Builds a fixed-width carousel card with a title, description, action button and icon, and
 * reports what the user does as UI events on a shared processor. The constructor inflates the
 * layout chosen by the injected view binder, finds the child views, wires the card click and the
 * button click, and applies the carousel card width. Each bind first emits a bind event carrying
 * the item's action, then fills the texts and hands icon loading to the binder. Both click paths
 * emit the same click event with the action of the item that is bound at that moment.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_button_item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CarouselButtonViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    carouselCardConfig: CarouselCardConfig,
    private val imageLoader: ImageLoader,
    private val viewBinder: CarouselButtonViewBinder
) : YViewHolder<CarouselButtonItem>(parent.inflate(viewBinder.layoutId), processor) {
    private val actionButton: ButtonComponent = itemView.findViewById(R.id.action_btn)
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val descriptionView: TextView = itemView.findViewById(R.id.description_tv)
    private val iconView: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        itemView.setOnClickListener { dispatchItemClick(processor, this, it) }
        actionButton.setOnClickListener { dispatchActionClick(processor, this, it) }
        // Width is set once per holder, not per bind, because every item shown in this holder uses
        // the same card width from the config.
        changeCardWidth(carouselCardConfig.cardWidth)
    }

    /**
     * Reads, changes and reassigns the layout params so the view requests a new layout; it expects
     * the inflated view to already carry layout params.
     */
    private fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
    }

    private fun dispatchItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: CarouselButtonViewHolder,
        view: View
    ) {
        // holderItem is read when the click happens, so a recycled holder reports the item it was
        // bound to last, not its first one.
        processor.onNext(
            BaseUiEvent.CarouselButtonItemClick(
                holder.holderItem.action
            )
        )
    }

    private fun dispatchActionClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: CarouselButtonViewHolder,
        view: View
    ) {
        processor.onNext(
            BaseUiEvent.CarouselButtonItemClick(
                holder.holderItem.action
            )
        )
    }

    override fun bind(item: CarouselButtonItem) {
        // Fires on every bind, including each rebind of a recycled holder, and before any view is
        // filled.
        processor.onNext(
            BaseUiEvent.CarouselButtonItemBind(
                item.action
            )
        )

        titleView.updateText(item.title)
        descriptionView.updateText(item.description)
        actionButton.updateText(item.buttonText)
        // How the icon is sized and styled depends on the binder variant.
        viewBinder.bindImageView(imageLoader, iconView, item.imageUrl)
    }

}
