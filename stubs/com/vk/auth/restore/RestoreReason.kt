// Stand-in for the maker's sign-in SDK reasons to open account restore (com.vk.auth.restore.RestoreReason): each carries
// what the restore screen needs to start from.
package com.vk.auth.restore

import android.os.Parcelable
import com.vk.auth.verification.base.stats.VerificationStatFlow
import kotlinx.parcelize.Parcelize

sealed class RestoreReason : Parcelable {

    @Parcelize
    data class ForgetPassword(
        val login: String?,
        val signUpSid: String?,
        val navValue: RestoreNavValue?,
    ) : RestoreReason()

    @Parcelize
    data class PrimaryFactorChoice(
        val login: String?,
        val forceVerificationStatFlow: VerificationStatFlow?,
    ) : RestoreReason()

    @Parcelize
    data class PasskeyIsUnavailable(val login: String?) : RestoreReason()

    @Parcelize
    data class NoAvailableVerificationMethodsError(val login: String?) : RestoreReason()

    @Parcelize
    data class VkidMailRestore(val restoreHash: String?) : RestoreReason()

    /** The account owner asked to cancel; the restore request id and hash come with the sign-in answer. */
    @Parcelize
    data class CancelByOwner(val sid: Long, val hash: String) : RestoreReason()
}
