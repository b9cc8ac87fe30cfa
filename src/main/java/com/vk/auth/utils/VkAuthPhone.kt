/*
 * Holds a phone number as a country plus its local digits. The "+code" prefix and the full number
 * are recomputed on every read, so they always reflect the current phoneWithoutCode. serializeTo
 * writes the country first and then the number, and createFromSerializer reads them back in that
 * same order.
 */
package com.vk.auth.utils

import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer

data class VkAuthPhone(
    val country: Country,
    var phoneWithoutCode: String
) : Serializer.StreamParcelableAdapter() {

    val code: String
        get() = getCode(country)

    val phoneWithCode: String
        get() = getPhoneWithCode(country, phoneWithoutCode)

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(country)
        s.writeString(phoneWithoutCode)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkAuthPhone> = object : Serializer.Creator<VkAuthPhone> {
            override fun newArray(size: Int): Array<VkAuthPhone?> {
                return arrayOfNulls(size)
            }

            // Both reads are asserted non-null, so a stream missing either field throws instead of
            // producing a partial phone.
            override fun createFromSerializer(s: Serializer): VkAuthPhone {
                return VkAuthPhone(
                    country = s.readParcelable(Country::class.java.classLoader)!!,
                    phoneWithoutCode = s.readString()!!
                )
            }
        }

        fun getCode(country: Country): String {
            return "+${country.phoneCode}"
        }

        /**
         * For example, phoneCode 7 and digits 9001234567 give +79001234567, with no separator
         * inserted.
         */
        fun getPhoneWithCode(country: Country, phoneWithoutCode: String): String {
            return "${getCode(country)}$phoneWithoutCode"
        }
    }
}
