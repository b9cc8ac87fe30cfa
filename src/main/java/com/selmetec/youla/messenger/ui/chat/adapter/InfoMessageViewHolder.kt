/*
 * Binds an informational chat message by setting its text and then loading the avatar from the
 * item's image URL, sized to the avatar view, so the view's size must be known first. bind picks
 * one of three paths depending on layout state. All three build the same request: resize to the
 * view, a round placeholder shared by the holder, and a circular crop with a thin stroke.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.presentation.adapters.YViewHolder

class InfoMessageViewHolder(
    private val imageLoader: ImageLoader,
    view: View
) : YViewHolder<ChatItems.InfoMessage>(view) {

    private val avatarView: ImageView = view.findViewById(R.id.avatar_iv)
    private val textView: TextComponent = view.findViewById(R.id.text_tv)

    /**
     * Built once per holder and reused by every load as the image shown until the avatar arrives.
     */
    private val placeholder = MessengerImageGenerator().createRoundDrawable(view.context)
    private val strokeColor =
        view.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_stroke)

    override fun bind(item: ChatItems.InfoMessage) {
        textView.updateText(item.messageText)

        when {
            // A view not yet marked as laid out can still carry a size from an earlier pass, such
            // as a recycled row; if both sides are above zero, that size is used right away.
            !ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0 -> {
                imageLoader.load(
                    item.imageUrl,
                    ImageLoader.LoadTarget.ImageView(avatarView),
                    imageLoader.makeRequest().apply {
                        resize(avatarView.width, avatarView.height)
                        resizeOriginalModel()
                        placeholder(this@InfoMessageViewHolder.placeholder)
                        // System messages get no border; others get a 0.5 dp stroke in the
                        // ui_stroke color.
                        circleCrop(if (item.isSystem) 0 else 0.5f.dpToPx, strokeColor)
                    }
                )
            }
            // The view is already laid out with no layout pass pending, so its width and height
            // are final.
            avatarView.isLaidOut && !avatarView.isLayoutRequested -> {
                imageLoader.load(
                    item.imageUrl,
                    ImageLoader.LoadTarget.ImageView(avatarView),
                    imageLoader.makeRequest().apply {
                        resize(avatarView.width, avatarView.height)
                        resizeOriginalModel()
                        placeholder(this@InfoMessageViewHolder.placeholder)
                        circleCrop(if (item.isSystem) 0 else 0.5f.dpToPx, strokeColor)
                    }
                )
            }
            else -> {
                avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removing the listener first makes it fire only once, so later layout
                        // changes do not start new loads.
                        avatarView.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.imageUrl,
                            ImageLoader.LoadTarget.ImageView(avatarView),
                            imageLoader.makeRequest().apply {
                                resize(v.width, v.height)
                                resizeOriginalModel()
                                placeholder(this@InfoMessageViewHolder.placeholder)
                                circleCrop(if (item.isSystem) 0 else 0.5f.dpToPx, strokeColor)
                            }
                        )
                    }
                })
            }
        }
    }
}
