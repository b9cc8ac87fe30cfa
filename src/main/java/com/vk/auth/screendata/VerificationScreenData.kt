/*
 * Models the data for a verification screen in three variants (email, login and phone), each of
 * which can be written to a Serializer stream and rebuilt from it. Each variant's serializeTo
 * writes its fields in a fixed order, and its companion CREATOR reads them back in that same
 * order, so the two must always change together. Only Phone puts validationResult and
 * availableLoginByPassword on the stream. After a round trip, Email and Login get those fields
 * back at their constructor defaults. phoneForValidation is non-null only for Phone.
 */
package com.vk.auth.screendata

import android.os.Bundle
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

/**
 * sid and validationResult are var, so they can be replaced after construction. Every other field
 * is fixed once the subclass constructor passes it up.
 */
sealed class VerificationScreenData(
    val login: String,
    val maskedData: String,
    var sid: String,
    val hasAnotherVerificationMethods: Boolean = false,
    var validationResult: VkAuthValidatePhoneResult? = null,
    val autoLogin: Boolean = false,
    val useFlowWithoutPassword: Boolean = false,
    val availableLoginByPassword: Boolean = false,
    val payload: Bundle? = null,
    val superAppToken: String? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * hasAnotherVerificationMethods is passed as the fourth positional argument and the rest by
     * name. autoLogin, availableLoginByPassword and validationResult therefore stay at false,
     * false and null.
     */
    class Email(
        login: String,
        maskedEmail: String,
        sid: String,
        hasAnotherVerificationMethods: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        payload: Bundle? = null,
        superAppToken: String? = null
    ) : VerificationScreenData(login, maskedEmail, sid, hasAnotherVerificationMethods, useFlowWithoutPassword = useFlowWithoutPassword, payload = payload, superAppToken = superAppToken) {

        /**
         * Email's wire order: login, mask, sid, hasAnother flag, useFlowWithoutPassword, payload,
         * token. It must match its CREATOR read for read.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
            s.writeBoolean(hasAnotherVerificationMethods)
            s.writeBoolean(useFlowWithoutPassword)
            s.writeParcelable(payload)
            // The Opt variant lets a null token be written, and CREATOR reads it back with
            // readStringOpt.
            s.writeStringOpt(superAppToken)
        }

        /**
         * An email flow has no phone number to validate, so this is null.
         */
        override val phoneForValidation: String?
            get() = null

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Email> = object : Serializer.Creator<Email> {
                override fun createFromSerializer(s: Serializer): Email {
                    // The !! turns a null string from the stream into a NullPointerException.
                    // serializeTo writes login, mask and sid from non-null properties.
                    val valLogin = s.readString()!!
                    val valMaskedLogin = s.readString()!!
                    val valSid = s.readString()!!
                    val valHasAnotherVerificationMethods = s.readBoolean()
                    val valUseFlowWithoutPassword = s.readBoolean()
                    // The payload Bundle is read with Bundle's own class loader and kept nullable,
                    // matching the nullable payload property.
                    val payload = s.readParcelable<Bundle>(Bundle::class.java.classLoader)
                    val superAppToken = s.readStringOpt()
                    // The fifth positional argument lands on useFlowWithoutPassword, matching the
                    // fifth value written. payload and token are passed by name because the
                    // constructor skips no parameters before them.
                    return Email(valLogin, valMaskedLogin, valSid, valHasAnotherVerificationMethods, valUseFlowWithoutPassword, payload = payload, superAppToken = superAppToken)
                }

                override fun newArray(size: Int): Array<Email?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * maskedLogin defaults to an empty string. hasAnotherVerificationMethods is never passed here,
     * so a Login always reports false for it.
     */
    class Login(
        login: String,
        maskedLogin: String = "",
        sid: String,
        autoLogin: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        payload: Bundle? = null,
        superAppToken: String? = null
    ) : VerificationScreenData(
        login = login,
        maskedData = maskedLogin,
        sid = sid,
        autoLogin = autoLogin,
        useFlowWithoutPassword = useFlowWithoutPassword,
        payload = payload,
        superAppToken = superAppToken
    ) {

        /**
         * This layout matches Email's in shape, but the fourth boolean is autoLogin instead of
         * hasAnotherVerificationMethods. Email bytes read by Login's CREATOR would therefore place
         * that flag into autoLogin.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
            s.writeBoolean(autoLogin)
            s.writeBoolean(useFlowWithoutPassword)
            s.writeParcelable(payload)
            s.writeStringOpt(superAppToken)
        }

        override val phoneForValidation: String?
            get() = null

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Login> = object : Serializer.Creator<Login> {
                override fun createFromSerializer(s: Serializer): Login {
                    val valLogin = s.readString()!!
                    val valMaskedLogin = s.readString()!!
                    val valSid = s.readString()!!
                    val valAutoLogin = s.readBoolean()
                    val valUseFlowWithoutPassword = s.readBoolean()
                    val payload = s.readParcelable<Bundle>(Bundle::class.java.classLoader)
                    val superAppToken = s.readStringOpt()
                    // The positional arguments follow the constructor order: login, maskedLogin,
                    // sid, autoLogin, useFlowWithoutPassword.
                    return Login(
                        valLogin,
                        valMaskedLogin,
                        valSid,
                        valAutoLogin,
                        valUseFlowWithoutPassword,
                        payload = payload,
                        superAppToken = superAppToken
                    )
                }

                override fun newArray(size: Int): Array<Login?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * phone is kept as its own property and also passed up as login, so both hold the same string.
     */
    class Phone(
        val phone: String,
        maskedPhone: String,
        sid: String,
        hasAnotherVerificationMethods: Boolean = false,
        validationResult: VkAuthValidatePhoneResult? = null,
        autoLogin: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        availableLoginByPassword: Boolean = false,
        payload: Bundle? = null,
        superAppToken: String? = null
    ) : VerificationScreenData(
        login = phone,
        maskedData = maskedPhone,
        sid = sid,
        hasAnotherVerificationMethods = hasAnotherVerificationMethods,
        validationResult = validationResult,
        autoLogin = autoLogin,
        useFlowWithoutPassword = useFlowWithoutPassword,
        availableLoginByPassword = availableLoginByPassword,
        payload = payload,
        superAppToken = superAppToken
    ) {

        /**
         * The order is login, mask, sid, hasAnother flag, validationResult, autoLogin,
         * useFlowWithoutPassword, availableLoginByPassword, payload, token. CREATOR below must
         * read in exactly this order.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
            s.writeBoolean(hasAnotherVerificationMethods)
            // validationResult is nullable, and it is written at the fifth position between the
            // two boolean groups.
            s.writeParcelable(validationResult)
            s.writeBoolean(autoLogin)
            s.writeBoolean(useFlowWithoutPassword)
            s.writeBoolean(availableLoginByPassword)
            s.writeParcelable(payload)
            s.writeStringOpt(superAppToken)
        }

        /**
         * This is narrowed to non-null String, since Phone always has its phone.
         */
        override val phoneForValidation: String
            get() = phone

        companion object {
            @JvmField
            val CREATOR: Serializer.Creator<Phone> = object : Serializer.Creator<Phone> {
                override fun createFromSerializer(s: Serializer): Phone {
                    // The first string is the phone number, because login was set from phone.
                    val valLogin = s.readString()!!
                    val valMaskedLogin = s.readString()!!
                    val valSid = s.readString()!!
                    val valHasAnotherVerificationMethods = s.readBoolean()
                    // This uses the result type's class loader so its parcelable class can be
                    // resolved. Its position must stay right after the hasAnother flag.
                    val valValidationResult =
                        s.readParcelable<VkAuthValidatePhoneResult>(VkAuthValidatePhoneResult::class.java.classLoader)
                    val valAutoLogin = s.readBoolean()
                    val valUseFlowWithoutPassword = s.readBoolean()
                    val valAvailableLoginByPassword = s.readBoolean()
                    val payload = s.readParcelable<Bundle>(Bundle::class.java.classLoader)
                    val superAppToken = s.readStringOpt()
                    // The eight positional arguments map one-to-one onto the constructor's first
                    // eight parameters, in read order.
                    return Phone(
                        valLogin,
                        valMaskedLogin,
                        valSid,
                        valHasAnotherVerificationMethods,
                        valValidationResult,
                        valAutoLogin,
                        valUseFlowWithoutPassword,
                        valAvailableLoginByPassword,
                        payload = payload,
                        superAppToken = superAppToken
                    )
                }

                override fun newArray(size: Int): Array<Phone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Email and Login return null here, and Phone returns its phone.
     */
    abstract val phoneForValidation: String?
}
