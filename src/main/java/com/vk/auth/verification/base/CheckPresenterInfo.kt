/*
 * Holds the five kinds of input a verification check can start from, each a subclass carrying its
 * own fields. Each can be written to and rebuilt from a Serializer stream. Each subclass's
 * serializeTo writes its fields in a fixed order, and its companion CREATOR reads them back in
 * exactly that order. Any change to fields must keep the two sides matched, or later values are
 * read into the wrong fields.
 */
package com.vk.auth.verification.base

import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.verification.base.stats.VerificationStatStartedFromReg
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.states.VkAuthState

sealed class CheckPresenterInfo : Serializer.StreamParcelableAdapter() {
    /**
     * Phone and satToken are nullable, so they are stored with writeString/readString rather than
     * as parcelables.
     */
    class Validation(
        val phone: String?,
        val isAuth: Boolean,
        val satToken: String? = null,
        val isFromDialog: Boolean = false
    ) : CheckPresenterInfo() {

        /**
         * Order is phone, isAuth, satToken, isFromDialog, and createFromSerializer below reads the
         * same sequence.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeString(phone)
            serializer.writeBoolean(isAuth)
            serializer.writeString(satToken)
            serializer.writeBoolean(isFromDialog)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<Validation> {
                override fun createFromSerializer(serializer: Serializer): Validation {
                    return Validation(
                        phone = serializer.readString(),
                        isAuth = serializer.readBoolean(),
                        satToken = serializer.readString(),
                        isFromDialog = serializer.readBoolean()
                    )
                }

                // Returns an array of the requested size with every slot null, as the Creator
                // contract asks.
                override fun newArray(size: Int): Array<Validation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The defaults apply only when constructing in code; a restored SignUp always takes both
     * values from the stream.
     */
    class SignUp(
        val verificationData: VerificationScreenData,
        val statStartedFromReg: VerificationStatStartedFromReg = VerificationStatStartedFromReg(true),
        val afterPhoneReuse: Boolean = false
    ) : CheckPresenterInfo() {

        /**
         * verificationData, then statStartedFromReg, then afterPhoneReuse; CREATOR reads them in
         * this order.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeParcelable(verificationData)
            serializer.writeParcelable(statStartedFromReg)
            serializer.writeBoolean(afterPhoneReuse)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<SignUp> {
                override fun createFromSerializer(serializer: Serializer): SignUp {
                    // Each `!!` throws NullPointerException if the stream yields null for that
                    // parcelable, so a SignUp is only rebuilt when both objects are present.
                    return SignUp(
                        verificationData = serializer.readParcelable(
                            VerificationScreenData::class.java.classLoader
                        )!!,
                        statStartedFromReg = serializer.readParcelable(
                            VerificationStatStartedFromReg::class.java.classLoader
                        )!!,
                        afterPhoneReuse = serializer.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The only field is a VkAuthState, so serialization is a single parcelable.
     */
    class Auth(val authState: VkAuthState) : CheckPresenterInfo() {

        override fun serializeTo(serializer: Serializer) {
            serializer.writeParcelable(authState)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<Auth> {
                override fun createFromSerializer(serializer: Serializer): Auth {
                    return Auth(
                        authState = serializer.readParcelable(
                            VkAuthState::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * It has the same payload as PasswordLessAuth but no afterPhoneReuse flag, so only the
     * subclass type tells the two apart.
     */
    class MethodSelectorAuth(
        val verificationData: VerificationScreenData
    ) : CheckPresenterInfo() {

        override fun serializeTo(serializer: Serializer) {
            serializer.writeParcelable(verificationData)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<MethodSelectorAuth> {
                override fun createFromSerializer(serializer: Serializer): MethodSelectorAuth {
                    return MethodSelectorAuth(
                        verificationData = serializer.readParcelable(
                            VerificationScreenData::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<MethodSelectorAuth?> = arrayOfNulls(size)
            }
        }
    }

    class PasswordLessAuth(
        val verificationData: VerificationScreenData,
        val afterPhoneReuse: Boolean = false
    ) : CheckPresenterInfo() {

        /**
         * This matches the SignUp layout minus statStartedFromReg, and the boolean follows the
         * parcelable.
         */
        override fun serializeTo(serializer: Serializer) {
            serializer.writeParcelable(verificationData)
            serializer.writeBoolean(afterPhoneReuse)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<PasswordLessAuth> {
                override fun createFromSerializer(serializer: Serializer): PasswordLessAuth {
                    return PasswordLessAuth(
                        verificationData = serializer.readParcelable(
                            VerificationScreenData::class.java.classLoader
                        )!!,
                        afterPhoneReuse = serializer.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<PasswordLessAuth?> = arrayOfNulls(size)
            }
        }
    }
}
