/*
 * Lists the auth flow variants as a closed Parcelable hierarchy, so a `when` over it is exhaustive
 * and any value can be put in a Bundle; only WhiteVkid and GrayVkid carry data.
 */
package com.vk.mail.auth

import android.os.Parcelable
import com.vk.mail.auth.data.grayvkid.GrayVkidData
import com.vk.mail.auth.data.whitevkid.WhiteVkidData
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface MailAuthFlowType : Parcelable {
    @Parcelize
    data class WhiteVkid(val data: WhiteVkidData) : MailAuthFlowType

    @Parcelize
    data object OneTapVkid : MailAuthFlowType

    @Parcelize
    data class GrayVkid(val data: GrayVkidData) : MailAuthFlowType

    /**
     * Because Debug is sealed, a `when` over MailAuthFlowType can match all of its objects in one
     * branch.
     */
    @Parcelize
    sealed interface Debug : MailAuthFlowType {
        @Parcelize
        data object TestSmartflow : Debug

        @Parcelize
        data object ShowEnterPhone : Debug

        @Parcelize
        data object ShowEnterEmail : Debug

        @Parcelize
        data object ShowBindAccount : Debug

        @Parcelize
        data object ShowBlockedAccount : Debug

        @Parcelize
        data object ShowWhiteBindPromo : Debug

        @Parcelize
        data object ShowWhiteBindPromoConfirm : Debug

        @Parcelize
        data object ShowVkidAccountsList : Debug

        @Parcelize
        data object ShowMailAccountsList : Debug

        @Parcelize
        data object ShowMailPassword : Debug

        @Parcelize
        data object Disallowed2FA : Debug
    }
}
