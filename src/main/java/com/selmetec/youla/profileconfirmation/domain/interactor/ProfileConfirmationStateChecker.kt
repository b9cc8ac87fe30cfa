/*
 * Sorts the current user into one of three confirmation states using the current user info
 * provider.
 */
package com.selmetec.youla.profileconfirmation.domain.interactor

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.utils.ktx.isVkVerified
import javax.inject.Inject

class ProfileConfirmationStateChecker
@Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider
) {

    // Authorisation is checked first, so an unauthorised session yields AUTH_REQUIRED without the
    // user ever being read.
    fun check(): State = if (currentUserInfoProvider.isAuthorised()) {
        // An authorised session with a null user falls to NOT_VERIFIED, not AUTH_REQUIRED.
        currentUserInfoProvider.getUser().let { user ->
            if (user != null && user.isVkVerified()) {
                State.VK_VERIFIED
            } else {
                State.NOT_VERIFIED
            }
        }
    } else {
        State.AUTH_REQUIRED
    }

    enum class State {
        NOT_VERIFIED,
        VK_VERIFIED,
        AUTH_REQUIRED,
    }
}
