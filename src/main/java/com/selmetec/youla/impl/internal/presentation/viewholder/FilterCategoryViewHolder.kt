/*
 * Binds the category row of the filter screen: title, subtitle and an icon loaded from a URL at
 * the size of the icon view. If that size is not settled yet, loading waits for the next layout
 * pass through a one-shot layout listener. The listener is remembered in pendingLayoutListener and
 * removed on the next bind, so a recycled holder does not load an earlier item's icon. A blank URL
 * shows a default tinted category icon. Any tap on the row sends CategoryClick.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterCategoryViewHolder(
    private val imageLoader: ImageLoader,
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterCategoryAdapterItem>(
    itemView, processor, Constant.PAYLOAD_CATEGORY) {

    private val titleView: TextView = itemView.findViewById(R.id.filter_category_title_tv)
    private val subtitleView: TextView = itemView.findViewById(R.id.filter_category_subtitle_tv)
    private val iconView: ImageView = itemView.findViewById(R.id.filter_category_icon_iv)
    /**
     * Listener waiting for layout on behalf of the last bound item, or null when none is waiting.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * The click event carries no item data. One listener is set per holder for its whole life.
     */
    init {
        itemView.setOnClickListener {
            processor.onNext(FilterUiEvent.CategoryClick())
        }
    }

    override fun bind(item: FilterCategoryAdapterItem) {
        // Drops a listener left from an earlier bind before deciding how to load this item's icon.
        pendingLayoutListener?.let { iconView.removeOnLayoutChangeListener(it) }
        pendingLayoutListener = null
        when {
            item.iconUrl.isNotBlank() -> {
                // Loads at once when the view has not been laid out yet but already reports a
                // size. The request is resized to that size.
                if (!ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0) {
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().apply {
                            resize(iconView.width, iconView.height)
                            resizeOriginalModel(true)
                        }
                    )
                } else if (!iconView.isLaidOut || iconView.isLayoutRequested) {
                    // The icon size is known only after the next layout pass
                    iconView.addOnLayoutChangeListener(createLayoutCallback(item).also { pendingLayoutListener = it })
                } else {
                    imageLoader.load(
                        item.iconUrl,
                        ImageLoader.LoadTarget.ImageView(iconView),
                        imageLoader.makeRequest().apply {
                            resize(iconView.width, iconView.height)
                            resizeOriginalModel(true)
                        }
                    )
                }
            } else -> {
                // A blank URL shows the default category icon with the primary icon tint.
                iconView.setTintIcon(DesignR.drawable.ic_category, DesignR.color.icon_primary)
            }
        }
        titleView.updateText(item.title)
        subtitleView.updateText(item.subtitle)
    }

    private inner class CategoryLayoutChangeListener(
        private val item: FilterCategoryAdapterItem
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            imageView: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int) {
            // Removes itself first, so the load runs once, using the size the layout pass has just
            // given.
            imageView.removeOnLayoutChangeListener(this)
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel(true)
                }
            )
        }
    }

    private fun createLayoutCallback(item: FilterCategoryAdapterItem) =
        CategoryLayoutChangeListener(item)
}
