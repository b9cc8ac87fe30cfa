/*
 * Holds the server's phone-check answer: a status int, a phone mask and a sid. parse builds it
 * from JSON, while serializeTo and CREATOR move it through a Serializer stream. CREATOR reads the
 * fields back in the same order serializeTo writes them, so the two must change together.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class VkAuthValidatePhoneCheckResponse(
    val status: Int,
    val phoneMask: String,
    val sid: String
) : Serializer.StreamParcelableAdapter() {
    companion object {
        /**
         * Named status codes. parse stores the JSON int unchecked, so values outside these
         * constants pass through.
         */
        const val STATUS_PHONE_REQUIRED = 0
        const val STATUS_VALIDATION_REQUIRED_INSTANTLY = 1
        const val STATUS_VALIDATION_REQUIRED_AFTER_CONFIRMATION = 2
        const val STATUS_VALIDATION_IS_OPTIONAL = 3
        const val STATUS_SKIP_VALIDATION = 4

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthValidatePhoneCheckResponse> {
            override fun createFromSerializer(s: Serializer): VkAuthValidatePhoneCheckResponse {
                return VkAuthValidatePhoneCheckResponse(
                    status = s.readInt(),
                    phoneMask = s.readString()!!,
                    sid = s.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VkAuthValidatePhoneCheckResponse?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthValidatePhoneCheckResponse {
            return VkAuthValidatePhoneCheckResponse(
                json.getInt("status"),
                json.optString("phone"),
                json.optString("sid")
            )
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeInt(status)
        s.writeString(phoneMask)
        s.writeString(sid)
    }
}
