/*
 * Fills one chat row from a ChatsItems.Chat with its date, last message, unread counter or status
 * icon, and images, and wires clicks that push ViewModelEvents into the shared consumer. Sizes,
 * colours and placeholders are computed once per holder. Each bind resets the status and counter
 * views in every branch, so a recycled row keeps no stale values. A payload handler routes partial
 * updates into the same full bind. Image loads wait for a measured size through onSizeReady before
 * asking the loader to resize.
 */
package com.selmetec.youla.messenger.ui.chats.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chats.ChatsItems
import com.selmetec.youla.messenger.ui.chats.events.ViewModelEvent
import com.selmetec.youla.messenger.util.MessengerImageGenerator
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

class ChatViewHolder(
    private val viewModelEventsConsumer: Consumer<ViewModelEvent>,
    private val imageLoader: ImageLoader,
    view: View
) : YViewHolder<ChatsItems.Chat>(view) {
    private val productImageView: ImageView = view.findViewById(R.id.product_iv)
    private val statusImageView: ImageView = view.findViewById(R.id.status_iv)
    private val userImageView: ImageView = view.findViewById(R.id.user_iv)
    private val dateTextView: TextView = view.findViewById(R.id.date_tv)
    private val lastMessageTextView: TextView = view.findViewById(R.id.last_message_tv)
    private val productNameTextView: TextView = view.findViewById(R.id.product_name_tv)
    private val unreadCountTextView: TextView = view.findViewById(R.id.unread_counter_tv)
    private val userNameTextView: TextView = view.findViewById(R.id.user_name_tv)
    private val containerView: View = view.findViewById(R.id.container_fl)
    private val userOnlineView: View = view.findViewById(R.id.user_online_iv)

    /**
     * The dp values are converted once; the same radius shapes the product image corners and the
     * rectangular placeholder, so the two line up.
     */
    private val cornerRadiusPx: Int = 8.dpToPx
    private val strokeWidthPx: Int = 0.5f.dpToPx
    @ColorInt private val strokeColor = itemView.context.getColorCompat(DesignR.color.ui_stroke)
    private val resources = itemView.context.resources
    private val theme = itemView.context.theme

    /**
     * Placeholders are built once per holder and reused for every load, so a bind allocates no new
     * drawables.
     */
    private val placeholderRectDrawable: Drawable = MessengerImageGenerator().createRectDrawable(
        itemView.context,
        cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx
    )
    private val placeholderRoundDrawable: Drawable = MessengerImageGenerator().createRoundDrawable(
        itemView.context
    )

    init {
        // Updates under payload key 13 rebind the whole row, and the casts require a
        // MessengerPayload whose item is a ChatsItems.Chat.
        registerHandler(13) { payload: Payload ->
            val item = (payload as MessengerPayload).item
            bind(item as ChatsItems.Chat)
        }
    }

    override fun bind(item: ChatsItems.Chat) {
        dateTextView.text = item.date
        lastMessageTextView.text = item.message
        // Branches are tried in order, so the counter outranks any icon: count 3 with hasError
        // shows "3" and no error icon. With count 0, error beats read and read beats delivered;
        // with no flags, both views are hidden.
        val unread = item.count
        when {
            unread > 0 -> {
                // Resource 0 leaves the status image empty.
                statusImageView.setImageResource(0)
                statusImageView.visibility = View.GONE
                unreadCountTextView.visibility = View.VISIBLE
                unreadCountTextView.text = formatUnreadCount(unread)
            }
            item.hasError -> {
                statusImageView.setImageResource(R.drawable.messenger_ic_status_error)
                statusImageView.visibility = View.VISIBLE
                unreadCountTextView.visibility = View.GONE
                unreadCountTextView.text = null
            }
            item.isRead -> {
                statusImageView.setImageResource(R.drawable.messenger_ic_read)
                statusImageView.visibility = View.VISIBLE
                unreadCountTextView.visibility = View.GONE
                unreadCountTextView.text = null
            }
            item.isDeliver -> {
                statusImageView.setImageResource(R.drawable.messenger_ic_deliver)
                statusImageView.visibility = View.VISIBLE
                unreadCountTextView.visibility = View.GONE
                unreadCountTextView.text = null
            }
            else -> {
                statusImageView.setImageResource(0)
                statusImageView.visibility = View.GONE
                unreadCountTextView.visibility = View.GONE
                unreadCountTextView.text = null
            }
        }
        // Admin chats show userImage in the product slot with rounded corners. They use INVISIBLE
        // for the avatar so it keeps its layout space, and they show fixed admin strings in the
        // link colour.
        if (item.isAdmin) {
            productImageView.onSizeReady { width, height ->
                imageLoader.load(
                    item.userImage,
                    ImageLoader.LoadTarget.ImageView(productImageView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel()
                        cornersAll(cornerRadiusPx, strokeWidthPx, strokeColor)
                        placeholder(placeholderRectDrawable)
                    }
                )
            }
            productNameTextView.text = resources.getString(R.string.messenger_admin_description)
            userImageView.visibility = View.INVISIBLE
            userNameTextView.text = resources.getString(R.string.messenger_admin_title)
            userNameTextView.setTextColor(ResourcesCompat.getColor(resources, DesignR.color.text_link, theme))
            userOnlineView.visibility = View.GONE
        } else {
            // Regular chats load a stroked circular avatar and a rounded product image. The name
            // colour is reset to primary because an earlier admin bind may have changed it on this
            // holder.
            userImageView.onSizeReady { width, height ->
                imageLoader.load(
                    item.userImage,
                    ImageLoader.LoadTarget.ImageView(userImageView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel()
                        circleCrop(strokeWidthPx, strokeColor)
                        placeholder(placeholderRoundDrawable)
                    }
                )
            }
            productImageView.onSizeReady { width, height ->
                imageLoader.load(
                    item.productImage,
                    ImageLoader.LoadTarget.ImageView(productImageView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel()
                        cornersAll(cornerRadiusPx, strokeWidthPx, strokeColor)
                        placeholder(placeholderRectDrawable)
                    }
                )
            }
            productNameTextView.text = item.productName
            userImageView.visibility = View.VISIBLE
            userNameTextView.text = item.userName
            userNameTextView.setTextColor(ResourcesCompat.getColor(resources, DesignR.color.text_primary, theme))
            userOnlineView.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        }
        // Listeners are set again on every bind so they capture the current item's id.
        containerView.setOnClickListener {
            viewModelEventsConsumer.accept(ViewModelEvent.Click(item.id))
        }
        // Returning true consumes the long press, so it sends only Tap and not a Click as well.
        containerView.setOnLongClickListener {
            viewModelEventsConsumer.accept(ViewModelEvent.Tap(item.id))
            true
        }
    }

    // Runs the action with the view's size now if it is known, otherwise after the next layout pass.
    private inline fun View.onSizeReady(crossinline action: (width: Int, height: Int) -> Unit) {
        // A view that is not laid out yet but already reports a positive size gets that size at
        // once.
        if (!ViewCompat.isLaidOut(this) && width > 0 && height > 0) {
            action(width, height)
        } else if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    action(view.width, view.height)
                }
            })
        } else {
            // The view is laid out with no pending layout, so its current size is final.
            action(width, height)
        }
    }

    /**
     * Caps the badge text, so 150 becomes "99+" while 99 stays "99".
     */
    private fun formatUnreadCount(value: Int): String {
        return if (value > 99) {
            "99+"
        } else {
            value.toString()
        }
    }

}
