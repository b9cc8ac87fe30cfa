/*
 * UI events the VK login screen sends to its view model: setup when it opens, a tap on the B2B
 * login button, and the result of the VK phone-number dialog.
 */
package com.selmetec.youla.auth.login.vk

import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.model.VkAuthType
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.events.UIEvent

sealed class VkAuthUiEvent : UIEvent {
    class Init(
            val action: Action,
            val sourceScreenLabel: String,
            val authAction: String,
            val isFirstLaunch: Boolean
    ) : VkAuthUiEvent()

    class ClickB2BAuthButton(
            val action: Action,
            val sourceScreenLabel: String,
            val authAction: String,
    ) : VkAuthUiEvent()

    /**
     * A null token means the dialog ended without a login. When a token is present, vkAuthType
     * must also be non-null, because the view model unwraps it with !!.
     */
    class VkPhoneNumberDialogResult(
            val vkAccessToken: VkAccessToken?,
            val vkAuthType: VkAuthType?
    ) : VkAuthUiEvent()
}
