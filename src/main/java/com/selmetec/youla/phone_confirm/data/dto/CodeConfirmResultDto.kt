/*
 * Holds the result of checking a code: the phone, the code length and whether verification passed.
 */
package com.selmetec.youla.phone_confirm.data.dto

import com.google.gson.annotations.SerializedName

class CodeConfirmResultDto(
        @SerializedName("code_length") val codeLength: Int,
        @SerializedName("phone") val phone: String,
        @SerializedName("verified") val verified: Boolean
)
