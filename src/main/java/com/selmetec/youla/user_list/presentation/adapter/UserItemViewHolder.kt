/*
 * Draws one user row and reports taps on the row and on its subscribe button as UI actions sent to
 * the shared processor. A full bind sets the avatar, name, blocked label and subscribe button. A
 * SubscribedPayload handler changes only the button's selected state, so a follow toggle skips the
 * full rebind.
 */
package com.selmetec.youla.user_list.presentation.adapter

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.Payload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.user_list.R
import com.selmetec.youla.user_list.domain.UserListUiAction
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

internal class UserItemViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<UserAdapterItem>(itemView, processor) {

    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val nameView: TextComponent = itemView.findViewById(R.id.name_tv)
    private val blockedView: TextComponent = itemView.findViewById(R.id.blocked_tv)
    private val subscribeButton: ImageView = itemView.findViewById(R.id.subscribe_btn)

    init {
        itemView.setDebounceClickListener {
            // holderItem is read when the tap happens, so the id belongs to whichever item is
            // bound at that moment.
            processor.onNext(UserListUiAction.Click.User(holderItem.id))
        }

        subscribeButton.setDebounceClickListener {
            processor.onNext(UserListUiAction.Click.Subscribe(holderItem.id))
        }

        // The cast relies on only SubscribedPayload being sent under this id, as
        // UserListDiffCallback does.
        registerHandler(PAYLOAD_SUBSCRIBED) { payload: Payload ->
            subscribeButton.isSelected = (payload as SubscribedPayload).isSubscribed
        }
    }

    override fun bind(item: UserAdapterItem) {
        imageLoader.loadImageRoundedBorder(
                view = avatarView,
                url = item.avatarUrl,
                imageRes = com.selmetec.youla.core.R.drawable.oval_placeholder_bordered,
                borderColor = com.selmetec.youla.base.colors.R.color.ui_stroke
        )

        nameView.updateText(item.name)

        // The blocked label appears only when isBlocked is true.
        blockedView.visibility =
                if (item.isBlocked) View.VISIBLE
                else View.GONE

        // A null isSubscribed hides the button. True or false shows it, selected or not.
        item.isSubscribed?.also { isSubscribed ->
            subscribeButton.isSelected = isSubscribed
            subscribeButton.visibility = View.VISIBLE
        } ?: run {
            subscribeButton.visibility = View.GONE
        }
    }
}
