/*
 * Renders one recommended group: a title, a subtitle, a circular icon with a thin stroke and an
 * oval placeholder, a subscribe toggle whose icon follows the subscription state, and a spinner
 * while that state is pending. Views are found once at construction, and the two click listeners
 * are set there too; bind refreshes everything from the item each time the holder is reused.
 * Clicks become RecommendedGroupUIEvent values sent to the shared consumer. The icon load uses the
 * same three sizing paths as the promotion discount row.
 */
package com.selmetec.youla.product.presentation.adapter.recommendedgroup

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoader.LoadTarget
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.SpinnerComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.recommendedgroup.presentation.RecommendedGroupSubscriptionState
import com.selmetec.youla.recommendedgroup.presentation.event.RecommendedGroupUIEvent
import io.reactivex.functions.Consumer

class RecommendedGroupViewHolder(
    view: View,
    uiEventConsumer: Consumer<UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ProductAdapterItem.RecommendedGroupItem>(view) {

    private val titleComponent = view.findViewById<TextComponent>(R.id.title_tc)
    private val subtitleComponent = view.findViewById<TextComponent>(R.id.subtitle_tc)
    private val iconImage = view.findViewById<ImageView>(R.id.icon_iv)
    private val loadingSpinner = view.findViewById<SpinnerComponent>(R.id.spinner_sc)
    private val subscribeButton = view.findViewById<ImageView>(R.id.subscribe_unsubscribe_iv)

    init {
        // Both listeners read holderItem when the tap happens, not when they are set up, so they
        // report the item bound at that moment.
        itemView.setOnClickListener {
            uiEventConsumer.accept(RecommendedGroupUIEvent.RecommendedGroupClicked(holderItem.id))
        }
        subscribeButton.setOnClickListener {
            // The current state goes along with the id, so the receiver gets the state the row
            // showed when it was tapped.
            uiEventConsumer.accept(RecommendedGroupUIEvent.RecommendedGroupSubscribe(holderItem.id, holderItem.state))
        }
    }

    override fun bind(item: ProductAdapterItem.RecommendedGroupItem) {
        titleComponent.updateText(item.groupTitle)
        subtitleComponent.updateText(item.groupSubtitle)

        with(iconImage) {
            // Not laid out yet but already sized: the image is requested at the icon's current
            // width and height, such as 40 by 40 px, and cropped to a circle.
            if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
                val request = imageLoader.makeRequest()
                request.resize(width, height)
                request.resizeOriginalModel(true)
                // The stroke is 0.5 dp converted to pixels and drawn in the ui_stroke color around
                // the circle crop.
                request.circleCrop(
                    0.5f.dpToPx,
                    itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                )
                request.placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                // A null imageUrl becomes an empty string rather than skipping the load.
                imageLoader.load(item.imageUrl.orEmpty(), LoadTarget.ImageView(iconImage), request)

            } else {
                if (this.isLaidOut && !this.isLayoutRequested) { // Otherwise wait for layout to get width/height
                    val request = imageLoader.makeRequest()
                    request.resize(width, height)
                    request.resizeOriginalModel(true)
                    request.circleCrop(
                        0.5f.dpToPx,
                        itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                    )
                    request.placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                    imageLoader.load(item.imageUrl.orEmpty(), LoadTarget.ImageView(iconImage), request)
                } else {
                    // The size is unknown, so the load waits for the first layout change. The
                    // listener removes itself first, so each registration makes only one request.
                    this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                            val request = imageLoader.makeRequest()
                            // The size is read from v after layout, since width and height were
                            // not usable at bind time.
                            request.resize(v.width, v.height)
                            request.resizeOriginalModel(true)
                            request.circleCrop(
                                0.5f.dpToPx,
                                itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
                            )
                            request.placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_ui_card)
                            imageLoader.load(item.imageUrl.orEmpty(), LoadTarget.ImageView(iconImage), request)
                        }
                    })
                }
            }
        }

        // Only SUBSCRIBED and NOT_SUBSCRIBED set an icon. PENDING and any other state keep the
        // previous icon; for PENDING the button is hidden below.
        when (item.state) {
            RecommendedGroupSubscriptionState.SUBSCRIBED -> subscribeButton.setImageResource(
                com.selmetec.youla.recommendedgroup.R.drawable.ic_unfollow_square_24
            )
            RecommendedGroupSubscriptionState.NOT_SUBSCRIBED -> subscribeButton.setImageResource(
                com.selmetec.youla.recommendedgroup.R.drawable.ic_follow_square_24
            )
            else -> Unit
        }
        // The button and the spinner are never shown together: PENDING shows the spinner and hides
        // the button, while SUBSCRIBED, for example, shows the unfollow icon and hides the
        // spinner.
        subscribeButton.isVisible = item.state != RecommendedGroupSubscriptionState.PENDING
        loadingSpinner.isVisible = item.state == RecommendedGroupSubscriptionState.PENDING

        // The background drawable comes from the item and is applied on every bind.
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)

    }
}
