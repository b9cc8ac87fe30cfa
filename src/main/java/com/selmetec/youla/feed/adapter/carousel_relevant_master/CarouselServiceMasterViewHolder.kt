/*
 * View holder for a service master carousel card: it inflates item_carousel_service_master, looks
 * up its image, badge, name, service and rating views once, sets the card width from
 * CarouselCardConfig, and fills the views in bind. Both the card and its more button pass the
 * bound item to the injected CarouselServiceMasterListener, so click handling stays outside the
 * holder.
 */
package com.selmetec.youla.feed.adapter.carousel_relevant_master

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core_item.models.CarouselCardConfig
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.YBadgeView

import org.reactivestreams.Processor

class CarouselServiceMasterViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    cardConfig: CarouselCardConfig,
    private val listener: CarouselServiceMasterListener,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<ServiceMasterItem>(parent.inflate(R.layout.item_carousel_service_master), processor) {

    private val imageView = itemView.findViewById<ImageView>(R.id.image_iv)
    private val badgeView = itemView.findViewById<YBadgeView>(R.id.badge_view)
    private val userNameText = itemView.findViewById<TextComponent>(R.id.user_name_tv)
    private val ratingMarkText = itemView.findViewById<TextComponent>(R.id.rating_mark_tv)
    private val ratingCountText = itemView.findViewById<TextComponent>(R.id.rating_cnt_tv)
    private val serviceNameText = itemView.findViewById<TextComponent>(R.id.service_name_tv)
    private val ratingGroup = itemView.findViewById<View>(R.id.rating_group)

    init {
        val holder = this
        // Both handlers read holderItem when clicked, so they report the item most recently bound.
        itemView.setOnClickListener { onItemClick(holder, it) }
        itemView.findViewById<ButtonComponent>(R.id.more_btn).setOnClickListener { onMoreClick(holder, it) }
        changeCardWidth(cardConfig.cardWidth)
    }

    /**
     * Changes the inflated view's existing layout params and sets them back so that only the width
     * changes.
     */
    private fun changeCardWidth(cardWidth: Int) =
        with(itemView) {
            val layoutParams = layoutParams
            layoutParams.width = cardWidth
            setLayoutParams(layoutParams)
        }

    override fun bind(item: ServiceMasterItem) {
        imageLoader.loadImageTopCorners(imageView, item.imageUrl)
        userNameText.updateText(item.name)
        serviceNameText.updateText(item.serviceName)
        // A null ratingMark hides the whole rating group; ratingMark and ratingCount are still
        // written into the hidden views.
        ratingGroup.isVisible = item.ratingMark != null
        ratingMarkText.updateText(item.ratingMark)
        ratingCountText.updateText(item.ratingCount)
        // The badge is set on every bind because the item's badge is never null.
        badgeView.setupBadge(item.badge)
    }

    private fun onItemClick(holder: CarouselServiceMasterViewHolder, view: View) {
        holder.listener.invoke(holder.holderItem)
    }

    private fun onMoreClick(holder: CarouselServiceMasterViewHolder, view: View) {
        holder.listener.invoke(holder.holderItem)
    }
}
