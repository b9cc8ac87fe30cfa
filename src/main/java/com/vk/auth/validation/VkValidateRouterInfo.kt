/*
 * Carries the state of a phone validation routing step (sid, dialog origin, auth flag and an
 * optional validate result) across a Serializer stream. Unlike VkValidatePhoneInfo, the base
 * fields are written first and subclass fields after them. Each CREATOR reads values in
 * constructor order, which matches the write order.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.JvmField

sealed class VkValidateRouterInfo(
    val sid: String,
    val fromDialog: Boolean,
    private val auth: Boolean,
    val validatePhoneResult: VkAuthValidatePhoneResult? = null
) : Serializer.StreamParcelableAdapter() {

    val isAuth: Boolean
        get() = auth

    /**
     * The validate result is nullable and is written as a parcelable; it is read back through its
     * class's class loader.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
        s.writeBoolean(fromDialog)
        s.writeBoolean(auth)
        s.writeParcelable(validatePhoneResult)
    }

    class EnterPhone(
        sid: String,
        fromDialog: Boolean,
        isAuth: Boolean,
        validatePhoneResult: VkAuthValidatePhoneResult? = null
    ) : VkValidateRouterInfo(sid, fromDialog, isAuth, validatePhoneResult) {

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<EnterPhone> = object : Serializer.Creator<EnterPhone> {

                // The reads follow the base write order: sid, fromDialog, auth, then the
                // parcelable result.
                override fun createFromSerializer(s: Serializer): EnterPhone = EnterPhone(
                    s.readString()!!,
                    s.readBoolean(),
                    s.readBoolean(),
                    s.readParcelable<VkAuthValidatePhoneResult>(VkAuthValidatePhoneResult::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<EnterPhone?> = arrayOfNulls(size)

            }

        }

    }

    class EnterSmsCode(
        sid: String,
        fromDialog: Boolean,
        isAuth: Boolean,
        validatePhoneResult: VkAuthValidatePhoneResult? = null,
        val phoneMask: String
    ) : VkValidateRouterInfo(sid, fromDialog, isAuth, validatePhoneResult) {

        /**
         * phoneMask goes after all base fields, so the CREATOR reads it last.
         */
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeString(phoneMask)
        }

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<EnterSmsCode> = object : Serializer.Creator<EnterSmsCode> {

                // The !! assertions throw if sid or phoneMask was read back as null.
                override fun createFromSerializer(s: Serializer): EnterSmsCode = EnterSmsCode(
                    s.readString()!!,
                    s.readBoolean(),
                    s.readBoolean(),
                    s.readParcelable<VkAuthValidatePhoneResult>(VkAuthValidatePhoneResult::class.java.classLoader),
                    s.readString()!!
                )

                override fun newArray(size: Int): Array<EnterSmsCode?> = arrayOfNulls(size)

            }

        }

    }

}
