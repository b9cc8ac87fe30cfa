/*
 * Gson model with an optional phone that holds formatted and raw strings; reading either before it
 * is set throws.
 */
package com.selmetec.youla.data.model

import com.google.gson.annotations.SerializedName

class UserContactsDto {

    @SerializedName("phone")
    var phone: PhoneDto? = null

    class PhoneDto {
        @SerializedName("formatted")
        lateinit var formattedPhone: String

        @SerializedName("raw")
        lateinit var rawPhone: String
    }
}
