/*
 * Binds one VerificationStateItem into the icon, title and tick views, which are found once when
 * the holder is built. A verified Vk item formats vk_approved_with_friends with vkFriendsCount,
 * and an unverified one uses a fixed not-verified string. The tick is shown only when
 * isTickAvailable and isVerified are both true.
 */
package com.selmetec.youla.profileconfirmation.infoview

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.profileconfirmation.R

class VerificationStateViewHolder(itemView: View) : YViewHolder<VerificationStateItem>(itemView) {

    private val icon = itemView.findViewById<ImageView>(R.id.icon_iv)
    private val title = itemView.findViewById<TextComponent>(R.id.title_tv)
    private val verifiedTick = itemView.findViewById<View>(R.id.verified_tick_iv)

    /**
     * Rows take neither clicks nor focus.
     */
    init {
        itemView.isClickable = false
        itemView.isFocusable = false
    }

    override fun bind(item: VerificationStateItem) {
        // Exhaustive over the sealed class, so adding a subclass requires a branch here.
        when (item) {
            is VerificationStateItem.Vk -> {
                icon.setImageResource(R.drawable.ic_vk_16)
                if (item.isVerified) {
                    title.setText(String.format(itemView.resources.getString(R.string.vk_approved_with_friends), item.vkFriendsCount))
                } else {
                    title.setText(R.string.verification_state_vk_not_verified)
                }
                verifiedTick.visibility =
                        if(item.isTickAvailable && item.isVerified) View.VISIBLE
                        else View.GONE
            }
        }
    }
}
