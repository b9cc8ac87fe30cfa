/*
 * Gson model of user contacts; phone stays null when the JSON has no phone object.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

class UserContactsDto {

    @SerializedName("phone")
    var phone : PhoneDto? = null

    class PhoneDto {
        /**
         * Reading either lateinit field before Gson sets it throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("raw")
        lateinit var rawPhone : String
        @SerializedName("formatted")
        lateinit var formattedPhone : String
    }
}
