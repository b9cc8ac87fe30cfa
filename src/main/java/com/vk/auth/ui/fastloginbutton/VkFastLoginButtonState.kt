/*
 * Button state: Unknown until a load succeeds, then LoadedSilentUser holding the first account, or
 * null if there was none.
 */
package com.vk.auth.ui.fastloginbutton

import com.vk.silentauth.SilentAuthInfo

sealed class VkFastLoginButtonState {
    data class LoadedSilentUser(val user: SilentAuthInfo?) : VkFastLoginButtonState()
    object Unknown : VkFastLoginButtonState()
}
