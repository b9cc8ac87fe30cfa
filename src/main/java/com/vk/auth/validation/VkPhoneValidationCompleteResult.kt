/*
 * Models the result of a phone validation flow as a sealed set of outcomes that can be written to
 * and rebuilt from a Serializer stream. The base class writes only the nullable phone; Internal
 * writes that first and then appends sid and hash, and each CREATOR reads the fields back in that
 * same order.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer
import kotlin.jvm.JvmField

sealed class VkPhoneValidationCompleteResult constructor(val phone: String?) :
    Serializer.StreamParcelable {

    /**
     * Has a null phone, so the inherited serializeTo writes only a null string.
     */
    object Skip : VkPhoneValidationCompleteResult(null)

    class Public(phone: String?) : VkPhoneValidationCompleteResult(phone) {

        companion object Parceler {

            @JvmField
            val CREATOR: Serializer.Creator<Public> = object : Serializer.Creator<Public> {

                override fun createFromSerializer(s: Serializer): Public = Public(s.readString())

                override fun newArray(size: Int): Array<Public?> = arrayOfNulls(size)

            }

        }

    }

    class Internal(phone: String?, val sid: String, val hash: String) :
        VkPhoneValidationCompleteResult(phone) {

        /**
         * The base write must come first because the CREATOR reads the phone before sid and hash.
         */
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeString(sid)
            s.writeString(hash)
        }

        companion object Parceler {

            @JvmField
            val CREATOR: Serializer.Creator<Internal> = object : Serializer.Creator<Internal> {

                // The !! assertions throw if sid or hash was read back as null.
                override fun createFromSerializer(s: Serializer): Internal = Internal(
                    s.readString(),
                    s.readString()!!,
                    s.readString()!!
                )

                override fun newArray(size: Int): Array<Internal?> = arrayOfNulls(size)

            }

        }

    }

    override fun serializeTo(s: Serializer) {
        s.writeString(phone)
    }

}
