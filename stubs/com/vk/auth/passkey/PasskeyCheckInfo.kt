// Stand-in for the maker's sign-in SDK passkey screen arguments (com.vk.auth.passkey.PasskeyCheckInfo): the account and session to
// check with a passkey, and what to offer when the passkey fails.
package com.vk.auth.passkey

import android.os.Parcelable
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.mail.auth.data.verification.PasskeyAlternative
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasskeyCheckInfo(
    val login: String = "",
    val sid: String,
    val alternative: PasskeyAlternative = PasskeyAlternative.PHONE,
    val webAuthScreen: PasskeyWebAuthScreen? = null,
    val isAuth: Boolean = true,
    val mask: String? = null,
    val isDeletingAvailable: Boolean = false,
    val isLoginPhone: Boolean = true,
    val afterPhoneReuse: Boolean = false
) : Parcelable {

    /** The web screen the passkey check opens: the one given, else the sign-in or the recovery screen. */
    val passkeyWebScreen: PasskeyWebAuthScreen
        get() = webAuthScreen ?: PasskeyWebAuthScreen.fromFlowType(isRecovery = !isAuth)
}
