/*
 * Binds the seller profile row on a product page: name, date, online mark, rating, reviews,
 * verification block, a round avatar and subscribe controls. Clicks become ProductUiEvent values
 * sent to the consumer given at construction. bind pushes item data into the views and chooses
 * which subscribe control shows. The avatar load is sized to the image view, so bind either loads
 * at once when a size is usable or waits for the view's next layout change.
 */
package com.selmetec.youla.product.presentation.adapter.profile

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoView
import io.reactivex.functions.Consumer

/**
 * Screen-width threshold handed to ScreenUtils when choosing between the full and tiny subscribe
 * controls.
 */
private const val SUBSCRIBE_MIN_WIDTH = 480

class ProductProfileViewHolder(
    private val imageLoader: ImageLoader,
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Profile>(view) {

    private val context = view.context
    private val avatarImageView: ImageView = view.findViewById(R.id.avatar_iv)
    private val dateTextComponent: TextComponent = view.findViewById(R.id.date_tc)
    private val nameTextComponent: TextComponent = view.findViewById(R.id.name_tc)
    private val ratingTextComponent: TextComponent = view.findViewById(R.id.rating_tc)
    private val reviewsTextComponent: TextComponent = view.findViewById(R.id.reviews_tc)
    private val verificationInfoView: VerificationInfoView = view.findViewById(R.id.verification_info_viv)
    private val buttonsView: View = view.findViewById(R.id.buttons_cl)
    private val onlineView: View = view.findViewById(R.id.online_iv)
    private val subscribeView: View = view.findViewById(R.id.subscribe_bc)
    private val subscribeTinyView: View = view.findViewById(R.id.subscribe_tiny_iv)
    private val unsubscribeView: View = view.findViewById(R.id.unsubscribe_iv)

    init {
        // The lambda reads holderItem when the click happens, so after rebinding it reports the
        // user id of the item bound most recently.
        view.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.Profile.Body(holderItem.userId)) }
        // The flag tells the two subscribe controls apart: false for the full button, true for the
        // tiny icon.
        subscribeView.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.Profile.Subscribe(false)) }
        subscribeTinyView.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.Profile.Subscribe(true)) }
        unsubscribeView.setOnClickListener { uiEventConsumer.accept(ProductUiEvent.Click.Profile.UnSubscribe()) }

        verificationInfoView.helpButtonListener = {
            uiEventConsumer.accept(ProductUiEvent.Click.Profile.Verification(holderItem.verificationInfoModel))
        }
        // Reusing the same lambda makes a tap anywhere on the info view send the same Verification
        // event as its help button.
        verificationInfoView.infoViewClickListener = verificationInfoView.helpButtonListener
    }

    override fun bind(item: ProductAdapterItem.Profile) {
        dateTextComponent.updateText(item.date)
        nameTextComponent.updateText(item.name)
        onlineView.visibility =
            if (item.isOnline) View.VISIBLE else View.GONE
        // A null, empty or whitespace-only rating hides the component, but its text is still
        // updated either way.
        ratingTextComponent.visibility = if (!item.rating.isNullOrBlank()) View.VISIBLE else View.GONE
        ratingTextComponent.updateText(item.rating)
        reviewsTextComponent.updateText(item.reviews)
        // Shown only for vkVerified models, yet updated in every case so a hidden view still holds
        // current data.
        verificationInfoView.visibility =
            if (item.verificationInfoModel.vkVerified) View.VISIBLE else View.GONE
        verificationInfoView.update(item.verificationInfoModel)

        // Stroke width, color and placeholder are computed once per bind and captured by all three
        // load paths below, including the deferred listener.
        val strokeWidth = 0.5f.dpToPx
        val strokeColor = itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
        val placeholderImage = MessengerImageGenerator()
            .createRoundDrawable(context)

        // Loads immediately when the view has not been laid out but already reports a nonzero
        // width and height, resizing to those dimensions.
        if (!ViewCompat.isLaidOut(avatarImageView) && avatarImageView.width > 0 && avatarImageView.height > 0) {
            imageLoader.run {
                val request = makeRequest()
                request.resize(avatarImageView.width, avatarImageView.height)
                request.resizeOriginalModel(true)
                request.circleCrop(strokeWidth, strokeColor)
                request.placeholder(placeholderImage)
                load(item.avatarUrl ?: "", ImageLoader.LoadTarget.ImageView(avatarImageView), request)
            }
        } else {
            // A laid-out view with no pending layout request has settled dimensions, so the
            // request is sized from them now.
            if (avatarImageView.isLaidOut && !avatarImageView.isLayoutRequested) {
                imageLoader.run {
                    val request = makeRequest()
                    request.resize(avatarImageView.width, avatarImageView.height)
                    request.resizeOriginalModel(true)
                    request.circleCrop(strokeWidth, strokeColor)
                    request.placeholder(placeholderImage)
                    load(item.avatarUrl ?: "", ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                }
            } else {
                // Otherwise the size is not known yet, so the load waits for the next layout pass
                // of the avatar view.
                avatarImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removing itself first makes the listener fire once, so later layout
                        // changes don't start further loads.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.run {
                            val request = makeRequest()
                            request.resize(v.width, v.height)
                            request.resizeOriginalModel(true)
                            request.circleCrop(strokeWidth, strokeColor)
                            request.placeholder(placeholderImage)
                            load(item.avatarUrl ?: "", ImageLoader.LoadTarget.ImageView(avatarImageView), request)
                        }
                    }
                })
            }
        }

        if (item.showSubscribe) {
            // Example: when not subscribed, a wide screen shows only the full button and a narrow
            // one only the tiny icon. When subscribed, only the unsubscribe icon shows.
            val wideScreen = ScreenUtils.isScreenWidthLargerThan(context, SUBSCRIBE_MIN_WIDTH)
            subscribeView.visibility = if (!item.isSubscribed && wideScreen) View.VISIBLE else View.GONE
            subscribeTinyView.visibility = if (!item.isSubscribed && !wideScreen) View.VISIBLE else View.GONE
            unsubscribeView.visibility = if (item.isSubscribed) View.VISIBLE else View.GONE
            // With the rules above, exactly one of the three controls is visible in this branch,
            // so the container is shown.
            buttonsView.visibility =
                if (subscribeView.isVisible || subscribeTinyView.isVisible || unsubscribeView.isVisible) View.VISIBLE else View.GONE
        } else {
            // Child visibilities are left as the previous bind set them, and hiding the container
            // hides them all.
            buttonsView.visibility = View.GONE
        }
    }
}
