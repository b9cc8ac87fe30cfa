/*
 * Binds one store card in a horizontal store carousel: construction inflates item_carousel_store,
 * fixes the card width from the carousel config and wires clicks, and bind fills the image, title,
 * description and rating. Taps on the card and on its more button both go through
 * dispatchItemClick. That method pairs the bound item with metadata from carouselMetaProvider and
 * pushes an ItemClick event into the processor. Image loading needs the view's pixel size, so bind
 * either loads right away or waits for the image view's next layout change.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_stores

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselMetaProvider
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import timber.log.Timber

class StoreCarouselItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    cardConfig: CarouselCardConfig,
    private val carouselMetaProvider: CarouselMetaProvider,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreCarouselItem>(
    parent.inflate(R.layout.item_carousel_store),
    processor
) {

    /**
     * Views are looked up once per holder and reused on every bind, so bind only changes their
     * content.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)

    private val titleView: TextComponent = itemView.findViewById(R.id.title)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description)

    private val ratingIconView: View = itemView.findViewById(R.id.rating_icon_iv)
    private val ratingValueView: TextComponent = itemView.findViewById(R.id.rating_value_tv)
    private val ratingCountView: TextComponent = itemView.findViewById(R.id.rating_count_tv)

    init {
        // The card and its more button share one handler, so a tap on either sends the same event.
        itemView.setOnClickListener { dispatchItemClick() }
        itemView.findViewById<ButtonComponent>(R.id.more_btn)
            .setOnClickListener { dispatchItemClick() }

        // Width is set once, when the holder is created; rebinding does not touch it, so the card
        // keeps the configured width for the holder's whole life.
        setCardWidth(cardConfig.cardWidth)
    }

    private fun setCardWidth(cardWidth: Int) {
        itemView.updateLayoutParams {
            width = cardWidth
        }
    }

    /**
     * Metadata is read when the user taps, not when the item is bound, so the event carries
     * whatever the provider returns at that moment.
     */
    private fun dispatchItemClick() {
        val carouselMeta = carouselMetaProvider.provide()

        if (carouselMeta != null) {
            processor.onNext(
                StoreCarouselUiEvent.ItemClick(
                    item = holderItem,
                    carouselMeta = carouselMeta
                )
            )
        } else {
            // Without metadata the click is dropped: the error is only logged and nothing is sent
            // to the processor.
            Timber.e(IllegalArgumentException("carouselMeta is null"))
        }
    }

    override fun bind(item: StoreCarouselItem) {
        // Load at once when the view already has a size, otherwise wait for the next layout pass
        if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
            loadImage(item.imageUrl, imageView.width, imageView.height)
        } else if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first so it runs only once, then loads the
                        // item captured in this bind call at the view's size after layout.
                        v.removeOnLayoutChangeListener(this)
                        loadImage(item.imageUrl, v.width, v.height)
                    }
                }
            )
        } else {
            // The view is laid out and no layout is pending, so its current size is final.
            loadImage(item.imageUrl, imageView.width, imageView.height)
        }

        titleView.updateText(item.title)
        descriptionView.updateText(item.description)

        // The icon and value appear only when ratingMark is non-null; this method never changes
        // the visibility of the count view.
        val ratingVisible = item.ratingMark != null
        ratingIconView.isVisible = ratingVisible
        ratingValueView.isVisible = ratingVisible
        ratingValueView.updateText(item.ratingMark)
        ratingCountView.updateText(item.ratingCount)
    }

    private fun loadImage(imageUrl: String?, width: Int, height: Int) {
        // A null URL is passed as an empty string, and the request still carries the placeholder
        // drawable.
        imageLoader.load(
            imageUrl.orEmpty(),
            ImageLoader.LoadTarget.ImageView(imageView),
            imageLoader.makeRequest().apply {
                // The request is sized to the measured view, and both corner arguments get 8 dp
                // converted with getDpToPx.
                resize(width, height)
                resizeOriginalModel()
                corners(8.getDpToPx(), 8.getDpToPx())
                placeholder(com.selmetec.youla.base.utils.R.drawable.bg_placeholder_product_enable)
            }
        )
    }
}
