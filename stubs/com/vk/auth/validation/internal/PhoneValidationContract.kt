// Stand-in for the maker's sign-in SDK phone-validation offer contract (com.vk.auth.validation.internal.PhoneValidationContract):
// what skipping the offer does, and the data the offer dialog shows.
package com.vk.auth.validation.internal

import android.os.Parcelable
import com.vk.auth.validation.VkValidatePhoneInfo
import kotlinx.parcelize.Parcelize

interface PhoneValidationContract {

    /** What happens when the user skips the offer: sign out, nothing, or the phone is unlinked. */
    enum class SkipBehaviour { LOGOUT, NOTHING, UNLINK }

    @Parcelize
    data class ValidationDialogMetaInfo(
        val phoneMask: String,
        val sid: String,
        val skipBehaviour: SkipBehaviour,
        val accessTokenForLk: String?,
        val isAuth: Boolean,
    ) : Parcelable {

        companion object {
            fun fromValidatePhoneInfo(info: VkValidatePhoneInfo.ConfirmPhone): ValidationDialogMetaInfo =
                ValidationDialogMetaInfo(info.phoneMask, info.sid, info.skipBehaviour, info.accessTokenForLk, info.isAuth)
        }
    }
}
