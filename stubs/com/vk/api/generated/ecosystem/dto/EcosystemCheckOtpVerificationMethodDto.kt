// Stand-in for the VK API DTO com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpVerificationMethodDto (the maker's generated API model),
// from its callers (EcosystemService.ecosystemCheckOtp, MethodSelectorRepositoryImpl): the method a code was sent by, one per
// VerificationMethodTypes kind, its value the kind's name in lower case (the names the server's method lists use).
package com.vk.api.generated.ecosystem.dto

import com.google.gson.annotations.SerializedName

enum class EcosystemCheckOtpVerificationMethodDto(val value: String) {
    @SerializedName("sms")
    SMS("sms"),

    @SerializedName("callreset")
    CALLRESET("callreset"),

    @SerializedName("push")
    PUSH("push"),

    @SerializedName("codegen")
    CODEGEN("codegen"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("max_messenger")
    MAX_MESSENGER("max_messenger"),

    @SerializedName("password")
    PASSWORD("password"),

    @SerializedName("reserve_code")
    RESERVE_CODE("reserve_code"),

    @SerializedName("passkey")
    PASSKEY("passkey"),

    @SerializedName("official_messenger")
    OFFICIAL_MESSENGER("official_messenger")
}
