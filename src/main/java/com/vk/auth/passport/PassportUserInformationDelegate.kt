/*
 * Fills the passport header from a short profile. The avatar is loaded through the image
 * controller. Up to two of the non-blank name, phone and email are picked by priority and shown as
 * title and subtitle, and any empty slot is hidden.
 */
package com.vk.auth.passport

import android.view.View
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.account.ProfileShortInfo

internal class PassportUserInformationDelegate(
    private val view: VkBasePassportView,
    avatarController: VKImageController<out View>
) {
    private val avatarController = avatarController as VKImageController<View>
    private val titleView: TextView = view.findViewById(R.id.vk_passport_title)
    private val subtitleView: TextView = view.findViewById(R.id.vk_passport_subtitle)

    fun showData(profileShortInfo: ProfileShortInfo) {
        avatarController.load(profileShortInfo.photo200, VkAuthViewUtils.createAvatarImageParams(view.context))
        // Blank strings count as absent, so a name made only of spaces falls through to the phone
        // or the email.
        val fullName = profileShortInfo.fullName?.takeIf(String::isNotBlank)
        // A non-blank phone goes through replacePhoneAsterisks before it is shown.
        val phone = profileShortInfo.phone?.takeIf(String::isNotBlank)?.let { VkPhoneFormatUtils.replacePhoneAsterisks(it) }
        val email: String? = profileShortInfo.email?.takeIf(String::isNotBlank)

        // The first available of name, phone and email becomes the title, the next one the subtitle
        val title: String?
        val subtitle: String?
        if (fullName != null) {
            title = fullName
            // Example: with a name, no phone and an email, the name is the title and the email is
            // the subtitle.
            subtitle = phone ?: email
        } else if (phone != null) {
            title = phone
            subtitle = email
        } else {
            // With only an email, it becomes the title and the subtitle is hidden; with none of
            // the three, both views are gone.
            title = email
            subtitle = null
        }

        if (title != null) {
            titleView.text = title
            titleView.setVisible()
        } else {
            titleView.setGone()
        }

        if (subtitle != null) {
            subtitleView.text = subtitle
            subtitleView.setVisible()
        } else {
            subtitleView.setGone()
        }
    }
}
