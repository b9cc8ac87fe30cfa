// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthValidateAccountNextStepDto (the maker's generated API model), from its
// mapper (validateaccount/VkAuthValidateAccountResponse.kt): how the account is to be verified next.
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

data class AuthValidateAccountNextStepDto(
    @SerializedName("verification_method")
    val verificationMethod: String? = null,
    @SerializedName("has_another_verification_methods")
    val hasAnotherVerificationMethods: Boolean? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("service_code")
    val serviceCode: ServiceCodeDto? = null,
    @SerializedName("available_libverify_verification_types")
    val availableLibverifyVerificationTypes: List<String>? = null,
) {
    /** The server's factor-count code; like NextStep.FactorsNumber, the code names no values of it. */
    enum class ServiceCodeDto(val value: String)
}
