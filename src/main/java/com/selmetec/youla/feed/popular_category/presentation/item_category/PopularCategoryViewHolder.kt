/*
 * Shows one category card: bind stores the item, sets its title and passes its image url to the
 * image loader, while a click listener registered once reads whichever item is stored at tap time
 * and emits a CategoryClick with that item's id.
 */
package com.selmetec.youla.feed.popular_category.presentation.item_category

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoryUIEvent
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

/**
 * Холдер элемента категории
 */
class PopularCategoryViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YViewHolder<PopularCategoryItem>(
    parent.inflate(R.layout.feed_popular_category_item),
    processor
) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)

    /**
     * Last item passed to bind; null until the first bind, and replaced each time the holder is
     * reused for another card.
     */
    private var boundItem: PopularCategoryItem? = null

    init {
        itemView.setOnClickListener { handleItemClick(this, processor, it) }
    }

    override fun bind(item: PopularCategoryItem) {
        boundItem = item

        titleView.updateText(item.title)
        imageLoaderProvider.loadImageAllCorners(
            imageView = imageView,
            url = item.imageUrl,
            noTransform = true,
            crossfade = true
        )
    }

    companion object {

        private fun handleItemClick(
            holder: PopularCategoryViewHolder,
            processor: Processor<UIEvent, UIEvent>,
            view: View
        ) {
            // A tap before any bind emits nothing; after reuse the event carries the id of the
            // current item, not the one the holder was first bound to.
            holder.boundItem?.let {
                val categoryId = it.id
                processor.onNext(
                    PopularCategoryUIEvent.CategoryClick(categoryId)
                )
            }
        }
    }
}
