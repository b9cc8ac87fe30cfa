/*
 * Fixed-width carousel card for a service master, with an image, a name, a service name, an
 * optional rating and a badge. The constructor inflates a fixed layout, sends both the card click
 * and its more button click to the injected listener, and applies the carousel card width. bind
 * loads the image sized to its view, using the same three-way layout check as the services button
 * binder. It then fills the texts, shows the rating group only when a rating mark exists, and sets
 * up the badge. The listener receives the item bound at click time.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.views.YBadgeView
import org.reactivestreams.Processor

internal class CarouselServiceMasterViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    cardConfig: CarouselCardConfig,
    private val clickListener: CarouselServiceMasterListener,
    private val imageLoader: ImageLoader
) : YViewHolder<ServiceMasterItem>(
    parent.inflate(R.layout.item_carousel_service_master),
    processor
) {
    private val imageView: ImageView = itemView.findViewById(R.id.image_iv)
    private val badgeView: YBadgeView = itemView.findViewById(R.id.badge_view)
    private val userNameView: TextComponent = itemView.findViewById(R.id.user_name_tv)
    private val ratingMarkView: TextComponent = itemView.findViewById(R.id.rating_mark_tv)
    private val ratingCountView: TextComponent = itemView.findViewById(R.id.rating_cnt_tv)
    private val serviceNameView: TextComponent = itemView.findViewById(R.id.service_name_tv)
    /**
     * Holds the rating views; bind toggles its visibility for every item.
     */
    private val ratingGroup: View = itemView.findViewById(R.id.rating_group)

    init {
        itemView.setOnClickListener { dispatchItemClick(this, it) }
        // The more button is looked up only here to wire its click, and no reference to it is
        // kept.
        itemView.findViewById<ButtonComponent>(R.id.more_btn)
            .setOnClickListener { dispatchMoreClick(this, it) }
        changeCardWidth(cardConfig.cardWidth)
    }

    /**
     * Same width update as the carousel button card: changing and reassigning the params triggers
     * a new layout, and the inflated view must already carry layout params.
     */
    private fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
    }

    private fun dispatchItemClick(holder: CarouselServiceMasterViewHolder, view: View) {
        // Reads holderItem at click time. The card click and the more button click behave exactly
        // the same.
        holder.clickListener.invoke(holder.holderItem)
    }

    private fun dispatchMoreClick(holder: CarouselServiceMasterViewHolder, view: View) {
        holder.clickListener.invoke(holder.holderItem)
    }

    override fun bind(item: ServiceMasterItem) {
        with(imageView) {
            // Not laid out yet but already sized, for example 100x100, so the image loads at once
            // at that size.
            if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
                val target = ImageLoader.LoadTarget.ImageView(this@with)
                val request = imageLoader.makeRequest()
                request.resize(width, height)
                request.resizeOriginalModel()
                request.corners(8.dpToPx, 8.dpToPx)
                request.placeholder(R.drawable.shape_rt8_ui_card)
                imageLoader.load(item.imageUrl, target, request)
            } else if (isLaidOut && !isLayoutRequested) {
                val target = ImageLoader.LoadTarget.ImageView(this@with)
                val request = imageLoader.makeRequest()
                request.resize(width, height)
                request.resizeOriginalModel()
                request.corners(8.dpToPx, 8.dpToPx)
                request.placeholder(R.drawable.shape_rt8_ui_card)
                imageLoader.load(item.imageUrl, target, request)
            } else {
                // No usable size yet: loading waits for the first layout change, and the item from
                // this bind is kept for the URL.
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
                        // Removing the listener first means later layout passes do not reload the
                        // image.
                        v.removeOnLayoutChangeListener(this)

                        // Targets the holder's imageView, which is the same view as v, the one
                        // this listener was added to.
                        val target = ImageLoader.LoadTarget.ImageView(this@CarouselServiceMasterViewHolder.imageView)
                        val request = imageLoader.makeRequest()
                        request.resize(v.width, v.height)
                        request.resizeOriginalModel()
                        request.corners(8.dpToPx, 8.dpToPx)
                        request.placeholder(R.drawable.shape_rt8_ui_card)
                        imageLoader.load(item.imageUrl, target, request)
                    }
                })
            }
        }
        userNameView.updateText(item.name)
        serviceNameView.updateText(item.serviceName)
        // For example, a null ratingMark hides the whole rating group, and a non-null one shows
        // it.
        ratingGroup.isVisible = item.ratingMark != null
        ratingMarkView.updateText(item.ratingMark)
        ratingCountView.updateText(item.ratingCount)
        // The badge is set for every bind, so a recycled holder does not keep the previous item's
        // badge.
        badgeView.setupBadge(item.badge)
    }
}
