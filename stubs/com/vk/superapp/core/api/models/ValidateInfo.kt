// Stand-in for the maker's sign-in SDK account-check answer of a suspicious sign-in (com.vk.superapp.core.api.models.ValidateInfo):
// the session id, the login kind and the next verification step.
package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateInfo(
    val sid: String,
    val isEmailLogin: Boolean = false,
    val nextStep: NextStep = NextStep(),
) : Parcelable {

    fun isEmail(): Boolean = isEmailLogin

    @Parcelize
    data class NextStep(
        val verificationMethod: String? = null,
        val hasAnotherVerificationMethods: Boolean = false,
    ) : Parcelable
}
