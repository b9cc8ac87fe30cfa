/*
 * Sealed set of one-off service events the auth screens react to: stopping verification,
 * scrolling, filling the phone and code inputs, text updates, VK account choices, account deletion
 * outcomes, call permission dialogs and loading. Being sealed, a when over them can be exhaustive.
 */
package com.selmetec.youla.auth.presentation.model

import androidx.annotation.DimenRes
import com.selmetec.youla.auth.login.old.model.VkAccountItem
import com.selmetec.youla.auth.model.EnterCodeTexts
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.texts.api.data.model.PhoneBindTexts

sealed class AuthServiceEvents : com.selmetec.youla.models.ServiceEvent {

    /**
     * resultCode defaults to 0 when posted without one, as the ten-second progress guard in the
     * view model does; an activity result passes its own code.
     */
    class StopVerification(val resultCode: Int = 0) : AuthServiceEvents()

    class ScrollTo(val position: Int) : AuthServiceEvents()

    class InitInputCode(val code: String, val text: PhoneBindTexts?) : AuthServiceEvents()

    class UpdateSmsCode(val code: String) : AuthServiceEvents()

    class UpdateTextInSmsConfirm(val newText: EnterCodeTexts?) : AuthServiceEvents()

    class InitInputPhone(
        val title: String,
        val description: String,
        val showDescription: Boolean,
        val phone: String
    ) : AuthServiceEvents()

    /**
     * Both values are dimension resource IDs, not pixel sizes, so the receiver has to resolve
     * them.
     */
    class InitViewParams(@DimenRes val margin: Int, @DimenRes val listHeight: Int) :
        AuthServiceEvents()

    class ShowFindVkAccounts(val list: List<VkAccountItem>) : AuthServiceEvents()
    class ShowVkAuthBottomSheetDialog(val isOnlyPhone: Boolean) : AuthServiceEvents()

    class ShowAccountDeleteSuccess() : AuthServiceEvents()

    class ShowAccountDeleteLimitReachedError() : AuthServiceEvents()

    class ShowAccountDeleteIncorrectSmsError() : AuthServiceEvents()

    class ShowUserDeleted : AuthServiceEvents()

    class ShowCallPermissionConsentDialog : AuthServiceEvents()

    class ShowCallPermissionDeniedDialog : AuthServiceEvents()

    class FullScreenLoading(val show: Boolean) : AuthServiceEvents()

    /**
     * Login through the older VK SDK flow.
     */
    class VkOldAuth : AuthServiceEvents()

    /**
     * Several VK accounts were found: the fast login sheet lets the user pick one.
     */
    class VkConnectAuth : AuthServiceEvents()
}
