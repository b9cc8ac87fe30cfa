/*
 * Inflates and fills one account row: the name, one contact line, the avatar, a spoken
 * accessibility description and two click targets. The adapter may call bind many times on one
 * holder for different users. Each call resets every field and registers both listeners again for
 * the current user. A tap on the row calls onClick and a tap on the delete icon calls onDelete,
 * and both pass that UserItem back through the adapter's callback.
 */
package com.vk.auth.init.exchange2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKAvatarController
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.bridges.superappImage

class ExchangeUserHolder(
    val parent: ViewGroup,
    val callback: ExchangeUserAdapter.AdapterCallback
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.vk_auth_exchange_user_item,
        parent,
        false
    )
) {
    private val avatarPlaceholder: VKPlaceholderView =
        itemView.findViewById(R.id.vk_exchange_user_avatar)
    private val titleView: TextView = itemView.findViewById(R.id.vk_exchange_user_title)
    private val subtitleView: TextView = itemView.findViewById(R.id.vk_exchange_user_subtitle)
    private val deleteButton: ImageView = itemView.findViewById(R.id.vk_exchange_user_delete)
    /**
     * Created once per holder, so every bind reuses the same controller and its view.
     */
    private val avatarController: VKAvatarController<View> = superappImage.avatarFactory.create(parent.context)
    private val avatarParams: VKImageController.ImageParams = VkAuthViewUtils.createAvatarImageParams(parent.context)

    fun bind(user: UserItem) {
        titleView.text = user.fullName
        val phone = user.hasPhone()
        val email = user.hasEmail()
        subtitleView.setVisibleOrGone(phone || email)
        // The phone is preferred when both exist. The subtitle's visibility depends on whether
        // either contact exists.
        val contact = if (phone) user.phone else user.email
        subtitleView.text = VkPhoneFormatUtils.replacePhoneAsterisksWithBullets(contact)
        avatarPlaceholder.replaceWith(avatarController.view)

        // The description joins three strings in order: the account name, then a phone or e-mail
        // hint or nothing, then the go-to-account phrase.
        itemView.contentDescription = buildString {
            append(
                parent.context.getString(
                    R.string.vk_exchange_user_switcher_active_account_talkback,
                    user.firstName,
                    user.lastName.orEmpty()
                )
            )
            append(
                if (!user.phone.isNullOrEmpty()) {
                    // Only the last two characters of the phone are passed. For example, a phone
                    // ending in 67 passes "67".
                    parent.context.getString(
                        R.string.vk_exchange_user_phone_end_of_number_talkback,
                        (user.phone ?: "").takeLast(2)
                    )
                } else if (!user.email.isNullOrEmpty()) {
                    // The masked e-mail is split on the middle dot into the visible start and end
                    val address = user.email ?: ""
                    // For the address "ab·cd", mail is "ab" and domain is "cd". With no dot, both
                    // become the whole address.
                    val mail = address.takeWhile { it != '·' }
                    val domain = address.takeLastWhile { it != '·' }
                    parent.context.getString(
                        R.string.vk_exchange_user_switcher_email_talkback,
                        mail,
                        domain
                    )
                } else ""
            )
            append(parent.context.getString(R.string.vk_exchange_user_switcher_go_to_account_talkback))
        }
        itemView.setOnClickListener {
            callback.onClick(user)
        }
        deleteButton.setOnClickListener {
            callback.onDelete(user)
        }

        // The avatar is loaded for the user's id using the parameters built once in the
        // constructor.
        avatarController.load(user.userId.value, user.avatar, avatarParams)
    }
}
