/*
 * Gson-mapped reply carrying a phone string and the use_callui boolean flag.
 */
package com.selmetec.youla.data.model.auth

import com.google.gson.annotations.SerializedName

class PhoneConfirmationResponse(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("use_callui")
    val useCallui: Boolean
)
