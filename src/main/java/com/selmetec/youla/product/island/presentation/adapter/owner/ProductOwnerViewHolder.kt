/*
 * Shows a seller card: avatar with an online marker, name, rating and reviews, registration and VK
 * info, product info, and an optional subscribe button. Views are looked up once in the
 * constructor. Two click listeners set in init send either a profile click with the bound user id
 * or a button click carrying the subscription button's action. bind sets text and visibility for
 * each part on every call. The avatar is loaded as a stroked circle sized to the view, either at
 * once or after the view's next layout.
 */
package com.selmetec.youla.product.island.presentation.adapter.owner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductOwnerAdapterItem
import io.reactivex.functions.Consumer

class ProductOwnerViewHolder(
    private val imageLoader: ImageLoader,
    parent: ViewGroup,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductOwnerAdapterItem>(parent.inflate(R.layout.product_island_item_owner)) {
    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val onlineView: ImageView = itemView.findViewById(R.id.online_iv)
    private val nameComponent: TextComponent = itemView.findViewById(R.id.name_tc)

    private val ratingComponent: TextComponent = itemView.findViewById(R.id.rating_tc)
    private val reviewsComponent: TextComponent = itemView.findViewById(R.id.reviews_tc)
    private val dateComponent: TextComponent = itemView.findViewById(R.id.date_tc)
    private val vkDateComponent: TextComponent = itemView.findViewById(R.id.vk_date_tc)
    private val productInfoComponent: TextComponent = itemView.findViewById(R.id.product_info_tc)

    private val subscribeButton: ButtonComponent = itemView.findViewById(R.id.subscribe_bc)

    init {
        // The whole row opens the profile; the subscribe button has its own listener, so a tap on
        // it sends only the button event.
        itemView.setOnClickListener { onProfileClick(this, uiEventConsumer, it) }
        subscribeButton.setOnClickListener { onSubscribeClick(this, uiEventConsumer, it) }
    }

    override fun bind(item: ProductOwnerAdapterItem) {
        // Visibility is set both ways on every bind, so a reused holder does not keep the previous
        // seller's online marker.
        onlineView.visibility = if (item.isOnline) View.VISIBLE else View.GONE

        val avatarWidth = avatarView.width
        val avatarHeight = avatarView.height

        // Load right away when the avatar size is known, otherwise wait for the next layout pass
        when {
            // Covers a view not yet marked laid out that already has a non-zero size, say 48 by 48
            // pixels from an earlier measure; the request resizes to that size and circle-crops
            // with a 0.5 dp ui_stroke border.
            !ViewCompat.isLaidOut(avatarView) && avatarWidth > 0 && avatarHeight > 0 -> {
                imageLoader.load(
                    item.avatarImg,
                    ImageLoader.LoadTarget.ImageView(avatarView),
                    imageLoader.makeRequest().apply {
                        resize(avatarWidth, avatarHeight)
                        resizeOriginalModel(true)
                        circleCrop(
                            0.5f.getDpToPx(),
                            itemView.context.getColor(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                        )
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card_stroke_ui_stroke)
                    }
                )
            }
            // A laid-out view with no pending layout request has a settled size, so the load uses
            // it now; if a layout is pending, the size may still change, and the else branch waits
            // instead.
            avatarView.isLaidOut && !avatarView.isLayoutRequested -> {
                imageLoader.load(
                    item.avatarImg,
                    ImageLoader.LoadTarget.ImageView(avatarView),
                    imageLoader.makeRequest().apply {
                        resize(avatarWidth, avatarHeight)
                        resizeOriginalModel(true)
                        circleCrop(
                            0.5f.getDpToPx(),
                            itemView.context.getColor(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                        )
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card_stroke_ui_stroke)
                    }
                )
            }
            else -> {
                // Reached when the size is not yet usable, such as a freshly inflated view whose
                // width and height are 0; the load runs in the first layout change callback, with
                // the size read there.
                avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before loading so the listener runs only once; otherwise every
                        // later layout change of this view would start another load.
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        imageLoader.load(
                            item.avatarImg,
                            ImageLoader.LoadTarget.ImageView(avatarView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                                circleCrop(
                                    0.5f.getDpToPx(),
                                    itemView.context.getColor(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                                )
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card_stroke_ui_stroke)
                            }
                        )
                    }
                })
            }
        }

        nameComponent.updateText(item.name)
        // A null rating passes null for both the mark and the review text; the mark's visibility
        // follows isMarkVisible, while the review text keeps its current visibility.
        ratingComponent.updateText(item.rating?.mark)
        ratingComponent.visibility = if (item.isMarkVisible()) View.VISIBLE else View.GONE
        reviewsComponent.updateText(item.rating?.markText)

        dateComponent.updateText(item.registrationInfo)
        vkDateComponent.updateText(item.vkInfo)
        vkDateComponent.visibility = if (item.isVkInfoVisible()) View.VISIBLE else View.GONE

        productInfoComponent.updateText(item.productsInfo)
        productInfoComponent.visibility = if (item.isProductInfoVisible()) View.VISIBLE else View.GONE

        // Without a subscription button, the previous bind's style, title and size stay on the
        // view; the visibility line below decides whether it shows.
        item.subscriptionButton?.let {
            subscribeButton.setComponentButtonStyle(it.style)
            subscribeButton.updateText(it.title)
            subscribeButton.setComponentButtonSize(it.size)
        }
        subscribeButton.visibility = if (item.isSubscriptionButtonVisible()) View.VISIBLE else View.GONE
    }

    private fun onProfileClick(
        holder: ProductOwnerViewHolder,
        uiEventConsumer: Consumer<UIEvent>,
        view: View
    ) {
        // holderItem is read at click time, not when the listener was set in init, so the event
        // uses the user id of the item bound at that moment.
        uiEventConsumer.accept(IslandProductUiAction.Click.Profile(holder.holderItem.userId))
    }

    private fun onSubscribeClick(
        holder: ProductOwnerViewHolder,
        uiEventConsumer: Consumer<UIEvent>,
        view: View
    ) {
        // No event is sent when the item has no subscription button or the button has no action.
        holder.holderItem.subscriptionButton?.action?.let {
            uiEventConsumer.accept(IslandProductUiAction.Click.Button(it))
        }
    }

}
