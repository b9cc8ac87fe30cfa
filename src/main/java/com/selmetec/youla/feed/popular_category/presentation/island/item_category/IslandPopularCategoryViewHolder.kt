/*
 * Binds one popular category tile: its title, an ad-choice badge and a rounded image sized to the
 * image view. Binding goes through the item setter, which also chooses when to request the image.
 * The request happens at once if the view already has a usable size, or otherwise after its next
 * layout pass. Taps on the tile and on the badge send events carrying the current item's id. Those
 * taps do nothing until an item has been bound.
 */
package com.selmetec.youla.feed.popular_category.presentation.island.item_category

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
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

class IslandPopularCategoryViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<PopularCategoryItem>(parent.inflate(R.layout.feed_island_popular_category_item), processor) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)
    private val adChoiceView: AdvertisingBadgeView = itemView.findViewById(R.id.ad_choice_v)

    /**
     * The setter does all the binding work. Setting null only clears the stored item and leaves
     * the views as they were.
     */
    private var item: PopularCategoryItem? = null
        set(value) {
            field = value
            value ?: return
            titleComponent.updateText(value.title)
            adChoiceView.visibility = if (value.showAdChoice) View.VISIBLE else View.GONE
            val laidOut = ViewCompat.isLaidOut(imageView)
            // This case covers a view that has a size even though it has not been laid out, so the
            // resize values are already non-zero.
            if (!laidOut && imageView.width > 0 && imageView.height > 0) {
                loadImage(value)
            } else if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                loadImage(value)
            } else {
                // Wait for the image view to be measured before requesting a resized image
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // The listener removes itself so the image loads once for this bind rather
                        // than on every later layout change.
                        view?.removeOnLayoutChangeListener(this)
                        loadImage(value)
                    }
                })
            }
        }

    init {
        itemView.setOnClickListener { onCategoryClick(processor) }
        adChoiceView.setOnClickListener { onAdChoiceClick(processor) }
    }

    private fun onCategoryClick(processor: Processor<UIEvent, UIEvent>) {
        // A tap that arrives before any bind leaves item null, and no event is sent.
        item?.let { processor.onNext(
            PopularCategoryUIEvent.CategoryClick(it.id)
        ) }
    }

    private fun onAdChoiceClick(processor: Processor<UIEvent, UIEvent>) {
        item?.let { processor.onNext(
            PopularCategoryUIEvent.AdChoiceClick(it.id)
        ) }
    }

    /**
     * Assigning the property runs the setter above, and that setter does the real binding.
     */
    override fun bind(item: PopularCategoryItem) {
        this.item = item
    }

    /**
     * The request asks for an image at the view's current pixel size, with corners rounded to 10dp
     * and a card-shaped placeholder. A null URL is passed as an empty string.
     */
    private fun loadImage(item: PopularCategoryItem) {
        imageLoader.load(
            item.imageUrl.orEmpty(),
            ImageLoader.LoadTarget.ImageView(imageView),
            imageLoader.makeRequest().apply {
                resize(
                    imageView.width,
                    imageView.height
                )
                resizeOriginalModel(true)
                cornersAll(10.dpToPx)
                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_r10_ui_card)
            })
    }
}
