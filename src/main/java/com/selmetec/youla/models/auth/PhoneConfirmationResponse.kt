/*
 * Gson-mapped reply holding a phone value and the use_callui flag from the JSON.
 */
package com.selmetec.youla.models.auth

import com.google.gson.annotations.SerializedName

class PhoneConfirmationResponse(
        @SerializedName("phone")
        val phone: String,

        @SerializedName("use_callui")
        val useCallui: Boolean
)
