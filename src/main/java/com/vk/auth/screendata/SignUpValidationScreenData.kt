/*
 * Describes the data a sign-up validation screen needs, in three variants for phone, email and
 * login, each able to write itself to a Serializer stream and be rebuilt by its CREATOR. Each
 * CREATOR reads values in exactly the order serializeTo wrote them, so changing one side without
 * the other shifts every later field. Only the fields a variant writes survive a round trip; the
 * rest come back as constructor defaults.
 */
package com.vk.auth.screendata

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

sealed class SignUpValidationScreenData(
    val login: String,
    val maskedData: String,
    var sid: String,
    val showAnotherPhoneButton: Boolean = false,
    var codeLength: Int = 0,
    var validationResult: VkAuthValidatePhoneResult? = null,
    val autoLogin: Boolean = false,
    val useFlowWithoutPassword: Boolean = false,
    val availableLoginByPassword: Boolean = false,
) : Serializer.StreamParcelableAdapter() {
    /**
     * Aliases autoLogin; variants that serialize isSignUp restore it into autoLogin.
     */
    val isSignUp get() = autoLogin

    /**
     * The phone number to validate, or null for variants without one.
     */
    abstract val phoneForValidation: String?

    class Phone(
        val phone: String,
        maskedPhone: String,
        sid: String,
        showAnotherPhoneButton: Boolean = false,
        codeLength: Int = 0,
        validationResult: VkAuthValidatePhoneResult? = null,
        autoLogin: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        availableLoginByPassword: Boolean = false,
    ) : SignUpValidationScreenData(
        phone,
        maskedPhone,
        sid,
        showAnotherPhoneButton,
        codeLength,
        validationResult,
        autoLogin,
        useFlowWithoutPassword,
        availableLoginByPassword,
    ) {

        // Phone also passes phone as login, so both hold the same number.
        override val phoneForValidation: String
            get() = phone

        // Nine values are written in constructor order; on the reading side, readParcelable needs
        // VkAuthValidatePhoneResult's class loader to rebuild validationResult.
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
            s.writeBoolean(showAnotherPhoneButton)
            s.writeInt(codeLength)
            s.writeParcelable(validationResult)
            s.writeBoolean(isSignUp)
            s.writeBoolean(useFlowWithoutPassword)
            s.writeBoolean(availableLoginByPassword)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Phone> {
                override fun createFromSerializer(s: Serializer) = Phone(
                    s.readString()!!,
                    s.readString()!!,
                    s.readString()!!,
                    s.readBoolean(),
                    s.readInt(),
                    s.readParcelable(VkAuthValidatePhoneResult::class.java.classLoader),
                    s.readBoolean(),
                    s.readBoolean(),
                    s.readBoolean(),
                )

                // Returns an all-null array of the requested size for the Creator contract.
                override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)
            }
        }
    }

    class Email(
        login: String,
        maskedEmail: String,
        sid: String,
    ) : SignUpValidationScreenData(
        login,
        maskedEmail,
        sid,
    ) {

        override val phoneForValidation: String?
            get() = null

        /**
         * Only login, masked data and sid are kept; codeLength, validationResult and the flags
         * return to their defaults after restore, even if codeLength or validationResult were
         * changed through their var setters.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Email> {
                override fun createFromSerializer(s: Serializer) = Email(
                    s.readString()!!,
                    s.readString()!!,
                    s.readString()!!,
                )

                override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
            }
        }
    }

    class Login(
        login: String,
        maskedPhone: String,
        sid: String,
        autoLogin: Boolean = false,
        useFlowWithoutPassword: Boolean = false,
        codeLength: Int = 0,
    ) : SignUpValidationScreenData(
        login,
        maskedPhone,
        sid,
        autoLogin = autoLogin,
        useFlowWithoutPassword = useFlowWithoutPassword,
        codeLength = codeLength,
    ) {

        override val phoneForValidation: String?
            get() = null

        /**
         * Writes three strings, then autoLogin, useFlowWithoutPassword and codeLength;
         * showAnotherPhoneButton, validationResult and availableLoginByPassword are not stored.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(login)
            s.writeString(maskedData)
            s.writeString(sid)
            s.writeBoolean(isSignUp)
            s.writeBoolean(useFlowWithoutPassword)
            s.writeInt(codeLength)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Login> {
                // Named arguments are still evaluated left to right, so the reads match the write
                // order above.
                override fun createFromSerializer(s: Serializer) = Login(
                    s.readString()!!,
                    s.readString()!!,
                    s.readString()!!,
                    autoLogin = s.readBoolean(),
                    useFlowWithoutPassword = s.readBoolean(),
                    codeLength = s.readInt(),
                )

                override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
            }
        }
    }
}
