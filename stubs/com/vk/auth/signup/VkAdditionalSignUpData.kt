// Stand-in for the maker's sign-in SDK additional sign-up request (com.vk.auth.signup.VkAdditionalSignUpData): the fields a
// signed-in account still has to fill, taken from a need-sign-up answer.
package com.vk.auth.signup

import android.os.Parcelable
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.signupagreement.SignUpAgreementInfo
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkAdditionalSignUpData(
    val signUpFields: List<SignUpField>,
    val skippableFields: List<SignUpField>,
    val sid: String,
    val signUpIncompleteFields: SignUpIncompleteFieldsModel?,
    val authMetaInfo: VkAuthMetaInfo,
    val canSkipAdditionalSignUp: Boolean,
    val signUpAgreementInfo: SignUpAgreementInfo?,
) : Parcelable {

    companion object {
        fun fromException(
            e: AuthException.NeedSignUpException,
            authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.EMPTY,
        ): VkAdditionalSignUpData = VkAdditionalSignUpData(
            signUpFields = e.signUpFields,
            skippableFields = e.signUpSkippableFields,
            sid = e.sid,
            signUpIncompleteFields = e.signUpIncompleteFieldsModel,
            authMetaInfo = authMetaInfo,
            canSkipAdditionalSignUp = !e.isForceSignUp,
            signUpAgreementInfo = SignUpAgreementInfo(e.isSignUpAgreementRequired, e.isAccountExisting)
                .takeIf { e.isSignUpAgreementRequired },
        )
    }
}
