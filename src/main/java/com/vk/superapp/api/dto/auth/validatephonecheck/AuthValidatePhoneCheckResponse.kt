/*
 * Holds a phone-check result: status code, masked phone and sid. It is built by parse from JSON or
 * by the DTO mapper, and serializeTo and createFromSerializer must keep the same field order.
 */
package com.vk.superapp.api.dto.auth.validatephonecheck

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONObject

data class AuthValidatePhoneCheckResponse(
    val status: Int,
    val phoneMask: String,
    val sid: String
) : Serializer.StreamParcelableAdapter() {

    companion object {

        /**
         * Known status values; the status field is a plain Int and is not checked against them.
         */
        const val STATUS_PHONE_REQUIRED = 0
        const val STATUS_VALIDATION_REQUIRED_INSTANTLY = 1
        const val STATUS_VALIDATION_AFTER_CONFIRMATION_OTHERWISE_LOGOUT = 2
        const val STATUS_VALIDATION_IS_OPTIONAL = 3
        const val STATUS_SKIP_VALIDATION = 4
        const val STATUS_VALIDATION_AFTER_CONFIRMATION_OTHERWISE_UNBIND = 5

        /**
         * getInt throws if status is missing, and optString gives empty strings for a missing
         * phone or sid.
         */
        fun parse(json: JSONObject) = AuthValidatePhoneCheckResponse(
            status = json.getInt("status"),
            phoneMask = json.optString("phone"),
            sid = json.optString("sid"),
        )

        @JvmField
        val CREATOR = object : Serializer.Creator<AuthValidatePhoneCheckResponse> {

            // Reads the int, then the two strings, in the order serializeTo writes them; !! throws
            // if a string comes back null.
            override fun createFromSerializer(s: Serializer) = AuthValidatePhoneCheckResponse(
                status = s.readInt(),
                phoneMask = s.readString()!!,
                sid = s.readString()!!)

            override fun newArray(size: Int): Array<AuthValidatePhoneCheckResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(status)
        writeString(phoneMask)
        writeString(sid)
    }
}
