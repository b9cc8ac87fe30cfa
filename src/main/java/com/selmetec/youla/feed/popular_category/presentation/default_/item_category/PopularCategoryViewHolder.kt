/*
 * Shows one popular category as a card with a title, an image and an optional ad badge, and
 * reports taps to the shared processor. The constructor wires the click listeners once. Each bind
 * stores the current item, and the listeners later read it to build CategoryClick or AdChoiceClick
 * events with that item's id. The image is loaded at the view's pixel size with 8 dp rounded
 * corners, either at once when a size is already known or after the next layout pass.
 */
package com.selmetec.youla.feed.popular_category.presentation.default_.item_category

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryItem
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class PopularCategoryViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<PopularCategoryItem>(parent.inflate(R.layout.feed_popular_category_item), processor) {

    private val titleView = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val imageView = itemView.findViewById<ImageView>(R.id.image_iv)
    private val adChoiceView = itemView.findViewById<AdvertisingBadgeView>(R.id.ad_choice_v)

    /**
     * Null until the first bind, so a tap before then sends no event. Each later bind replaces it,
     * so a reused card reports the id it currently shows.
     */
    private var item: PopularCategoryItem? = null

    init {
        itemView.setOnClickListener { onCategoryClick(processor) }
        adChoiceView.setOnClickListener { onAdChoiceClick(processor) }
    }

    private fun onCategoryClick(processor: Processor<UIEvent, UIEvent>) {
        item?.let { processor.onNext(PopularCategoryUIEvent.CategoryClick(it.id)) }
    }

    private fun onAdChoiceClick(processor: Processor<UIEvent, UIEvent>) {
        item?.let { processor.onNext(PopularCategoryUIEvent.AdChoiceClick(it.id)) }
    }

    override fun bind(item: PopularCategoryItem) {
        this.item = item

        with(titleView) {
            updateText(item.title)
        }
        with(adChoiceView) {
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the card.
            visibility = if (item.showAdChoice) View.VISIBLE else View.GONE
        }
        with(imageView) {
            // A view not yet marked as laid out but already holding a positive width and height is
            // loaded at that size without waiting for layout.
            if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
                imageLoader.load(
                    item.imageUrl.orEmpty(),
                    ImageLoader.LoadTarget.ImageView(imageView),
                    imageLoader.makeRequest().apply {
                        resize(imageView.width, imageView.height)
                        resizeOriginalModel()

                        // 8.getDpToPx() converts 8 dp to pixels for the current density; at a
                        // density of 3 the corner radius is 24 px.
                        cornersAll(8.getDpToPx())
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                    }
                )
            } else if (isLaidOut && !isLayoutRequested) {
                // When the view is laid out and no new layout is requested, its current width and
                // height can be used directly.
                imageLoader.load(
                    item.imageUrl.orEmpty(),
                    ImageLoader.LoadTarget.ImageView(imageView),
                    imageLoader.makeRequest().apply {
                        resize(imageView.width, imageView.height)
                        resizeOriginalModel()

                        cornersAll(8.getDpToPx())
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                    }
                )
            } else {
                // Here the size is not known yet. A one-shot listener waits for the next layout
                // and removes itself first, so later layouts do not load again. It then sizes the
                // request from v's new bounds.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.imageUrl.orEmpty(),
                            ImageLoader.LoadTarget.ImageView(imageView),
                            imageLoader.makeRequest().apply {
                                resize(v.width, v.height)
                                resizeOriginalModel()

                                cornersAll(8.getDpToPx())
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card)
                            }
                        )
                    }
                })
            }
        }
    }
}
