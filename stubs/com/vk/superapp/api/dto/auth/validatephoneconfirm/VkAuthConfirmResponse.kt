// Stand-in for the maker's SuperApp SDK answer to a confirmed phone or e-mail code (com.vk.superapp.api.dto.auth.validatephoneconfirm.VkAuthConfirmResponse),
// from its mapper beside it (AuthValidatePhoneConfirmResponseDto.toDomain) and the requests that parse it with the session id.
package com.vk.superapp.api.dto.auth.validatephoneconfirm

import com.google.gson.Gson
import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel
import com.vk.superapp.core.api.models.SignUpParams
import org.json.JSONObject

data class VkAuthConfirmResponse(
    val token: String,
    val profileInfo: VkAuthProfileInfo?,
    val screenToShow: PasswordScreen,
    val signUpRequiredFields: List<SignUpField>,
    val signUpSuggestedFields: List<SignUpField>,
    val signUpRestrictedSubject: String,
    val restrictedSubjectInfo: String?,
    val signUpParams: SignUpParams,
    val canSkipPassword: Boolean,
    val fieldsValues: SignUpIncompleteFieldsModel?,
    val nextStep: NextStep?,
    val showRegistrationConfirm: Boolean,
    val registrationConfirmText: String?,
    val signupRestrictedReason: String?,
    val authHash: String?,
    val showWithoutPasswordRedesign: Boolean,
) {
    companion object {
        /** The server payload with the session id of the request that confirmed the code (the payload's own if none). */
        fun parse(json: JSONObject, sid: String?): VkAuthConfirmResponse =
            Gson().fromJson(json.toString(), AuthValidatePhoneConfirmResponseDto::class.java)
                .let { it.copy(sid = sid ?: it.sid) }
                .toDomain()
    }
}
