/*
 * Renders one store card in a carousel and turns taps into click events. Construction inflates the
 * layout, finds the child views, sets click listeners and fixes the card width once. bind then
 * fills in the image, texts and rating for each item that is recycled through the holder. A tap on
 * the card or its more button asks metaProvider for carousel metadata. It then pushes a
 * StoreCarouselUiEvent.ItemClick with holderItem into the shared processor, or logs an error and
 * sends nothing.
 */
package com.selmetec.youla.feed.adapter.carousel_stores

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.core_item.provider.CarouselMetaProvider
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor
import timber.log.Timber

class StoreCarouselItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    cardConfig: CarouselCardConfig,
    private val metaProvider: CarouselMetaProvider,
    private val imageLoader: ImageLoaderProvider,
) : YViewHolder<StoreCarouselItem>(
    parent.inflate(R.layout.item_carousel_store),
    processor = processor
) {
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description)
    private val ratingIconView: View = itemView.findViewById(R.id.rating_icon_iv)
    private val ratingValueView: TextComponent = itemView.findViewById(R.id.rating_value_tv)
    private val ratingCountView: TextComponent = itemView.findViewById(R.id.rating_count_tv)

    init {
        // The whole card and the more button send the same event, so both taps lead to one place.
        itemView.setOnClickListener { emitItemClick() }
        itemView.findViewById<ButtonComponent>(R.id.more_btn).setOnClickListener { emitItemClick() }
        applyCardWidth(cardConfig.cardWidth)
    }

    /**
     * The width is written back through the layoutParams setter because Android calls
     * requestLayout there, so the new width takes effect.
     */
    private fun applyCardWidth(cardWidth: Int) {
        val params = itemView.layoutParams
        params.width = cardWidth
        itemView.layoutParams = params
    }

    override fun bind(item: StoreCarouselItem) {
        imageLoader.loadImageTopCorners(imageView, item.imageUrl)
        titleView.updateText(item.title)
        descriptionView.updateText(item.description)
        // A null ratingMark hides the icon and the value together, but the rating count stays
        // visible in every case.
        val isRatingVisible = item.ratingMark != null
        ratingIconView.isVisible = isRatingVisible
        ratingValueView.isVisible = isRatingVisible
        ratingValueView.updateText(item.ratingMark)
        ratingCountView.updateText(item.ratingCount)
    }

    /**
     * If metaProvider.provide() returns null, no event is emitted and the failure is only logged,
     * so the tap does nothing the user can see.
     */
    private fun emitItemClick() {
        metaProvider.provide()
            ?.also { processor.onNext(StoreCarouselUiEvent.ItemClick(holderItem, it)) }
            ?: Timber.e(IllegalArgumentException("carouselMeta is null"))
    }
}
