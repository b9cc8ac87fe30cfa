/*
 * Describes which phone validation step to take next and carries it across a Serializer stream.
 * The companion turns a numeric status, from either a validation-required auth exception or a
 * check response, into one of the subtypes. Each subtype writes its own fields first and then
 * calls the base serializeTo, which appends the auth flag last. Each CREATOR reads fields in that
 * exact order, so writes and reads must change together.
 */
package com.vk.auth.validation

import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.validatephonecheck.AuthValidatePhoneCheckResponse
import com.vk.superapp.api.exceptions.AuthException
import kotlin.jvm.JvmField

/**
 * The auth flag is exposed read-only through isAuth and is always the last value written to the
 * stream.
 */
sealed class VkValidatePhoneInfo(private val auth: Boolean = false) : Serializer.StreamParcelableAdapter() {

    val isAuth: Boolean
        get() = auth

    override fun serializeTo(s: Serializer) {
        s.writeBoolean(auth)
    }

    companion object {

        /**
         * Maps status 0 to 5 onto subtypes; every status except 4 gets isAuth true, and any other
         * value yields Unknown.
         */
        fun fromAuthException(e: AuthException.PhoneValidationRequiredException): VkValidatePhoneInfo =
            with(e) {
                when (status) {
                    0 -> PhoneRequired(sid, true)

                    1 -> Instant(phoneMask, sid, true)

                    // Statuses 2, 3 and 5 differ only in skip behaviour: for example, status 3
                    // gives ConfirmPhone with SkipBehaviour.NOTHING and the exception's
                    // accessTokenForLk.
                    2 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.LOGOUT,
                        accessTokenForLk,
                        true
                    )

                    3 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.NOTHING,
                        accessTokenForLk,
                        true
                    )

                    4 -> Skip(false)

                    5 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.UNLINK,
                        accessTokenForLk,
                        true
                    )

                    else -> Unknown
                }
            }

        /**
         * Uses the same status table as fromAuthException, but ConfirmPhone gets no access token,
         * PhoneRequired and ConfirmPhone get isAuth false, and Instant still gets isAuth true.
         */
        fun fromCheckResponse(response: AuthValidatePhoneCheckResponse): VkValidatePhoneInfo =
            with(response) {
                when (status) {
                    0 -> PhoneRequired(sid, false)

                    1 -> Instant(phoneMask, sid, true)

                    2 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.LOGOUT,
                        isAuth = false
                    )

                    3 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.NOTHING,
                        isAuth = false
                    )

                    4 -> Skip(false)

                    5 -> ConfirmPhone(
                        phoneMask,
                        sid,
                        PhoneValidationContract.SkipBehaviour.UNLINK,
                        isAuth = false
                    )

                    else -> Unknown
                }
            }

    }

    class PhoneRequired(val sid: String, isAuth: Boolean = false) : VkValidatePhoneInfo(isAuth) {

        /**
         * The sid goes before the base auth flag, matching the CREATOR's read order.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(sid)
            super.serializeTo(s)
        }

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<PhoneRequired> = object : Serializer.Creator<PhoneRequired> {

                override fun createFromSerializer(s: Serializer): PhoneRequired = PhoneRequired(
                    s.readString()!!,
                    s.readBoolean()
                )

                override fun newArray(size: Int): Array<PhoneRequired?> = arrayOfNulls(size)

            }

        }

    }

    class Instant(val phoneMask: String, val sid: String, isAuth: Boolean = false) : VkValidatePhoneInfo(isAuth) {

        override fun serializeTo(s: Serializer) {
            s.writeString(phoneMask)
            s.writeString(sid)
            super.serializeTo(s)
        }

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<Instant> = object : Serializer.Creator<Instant> {

                override fun createFromSerializer(s: Serializer): Instant = Instant(
                    s.readString()!!,
                    s.readString()!!,
                    s.readBoolean()
                )

                override fun newArray(size: Int): Array<Instant?> = arrayOfNulls(size)

            }

        }

    }

    class ConfirmPhone(
        val phoneMask: String,
        val sid: String,
        val skipBehaviour: PhoneValidationContract.SkipBehaviour,
        val accessTokenForLk: String? = null,
        isAuth: Boolean = false
    ) : VkValidatePhoneInfo(isAuth) {

        /**
         * The skip behaviour is stored by its constant name and the token may be written as null.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(phoneMask)
            s.writeString(sid)
            s.writeString(skipBehaviour.name)
            s.writeString(accessTokenForLk)
            super.serializeTo(s)
        }

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<ConfirmPhone> = object : Serializer.Creator<ConfirmPhone> {

                // valueOf throws IllegalArgumentException if the stored name matches no
                // SkipBehaviour constant, so renaming a constant breaks reading data already
                // written under the old name.
                override fun createFromSerializer(s: Serializer): ConfirmPhone {
                    return ConfirmPhone(
                        s.readString()!!,
                        s.readString()!!,
                        PhoneValidationContract.SkipBehaviour.valueOf(s.readString()!!),
                        s.readString(),
                        s.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<ConfirmPhone?> = arrayOfNulls(size)

            }

        }

    }

    /**
     * Adds no fields, so only the auth flag is written and read.
     */
    class Skip(isAuth: Boolean = false) : VkValidatePhoneInfo(isAuth) {

        companion object {

            @JvmField
            val CREATOR: Serializer.Creator<Skip> = object : Serializer.Creator<Skip> {

                override fun createFromSerializer(s: Serializer): Skip = Skip(s.readBoolean())

                override fun newArray(size: Int): Array<Skip?> = arrayOfNulls(size)

            }

        }

    }

    object Unknown : VkValidatePhoneInfo(false) {

        @JvmField
        val CREATOR: Serializer.Creator<Unknown> = object : Serializer.Creator<Unknown> {

            // Returns the shared singleton instead of building a new instance.
            override fun createFromSerializer(s: Serializer): Unknown = Unknown

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)

        }

    }

}
