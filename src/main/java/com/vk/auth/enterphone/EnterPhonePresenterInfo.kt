/*
 * Holds the start arguments for the enter-phone presenter in one of three variants: sign-up with
 * an optional prefilled country and number, auth with a required VkAuthState, or validation with
 * an isAuth flag. Each variant's serializeTo writes the shared sid through super before its own
 * fields. Its CREATOR reads the same fields back from a Parcel in that same order. Adding or
 * reordering a field in one side without the other would shift every later read.
 */
package com.vk.auth.enterphone

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.states.VkAuthState
import java.io.IOException

/**
 * sid may be null in every variant and is always the first value serialized.
 */
internal sealed class EnterPhonePresenterInfo(
    val sid: String?
) : Serializer.StreamParcelableAdapter() {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
    }

    class SignUp(
        sid: String?,
        val preFillCountry: Country?,
        val preFillPhoneWithoutCode: String?
    ) : EnterPhonePresenterInfo(sid) {

        @Throws(IOException::class)
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            // Either prefill may be null; the country is read back with Country's class loader.
            s.writeParcelable(preFillCountry)
            s.writeString(preFillPhoneWithoutCode)
        }

        companion object CREATOR : Parcelable.Creator<SignUp> {

            override fun createFromParcel(parcel: Parcel) = SignUp(
                sid = parcel.readString(),
                preFillCountry = parcel.readParcelable(Country::class.java.classLoader),
                preFillPhoneWithoutCode = parcel.readString()
            )

            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }

    class Auth(
        sid: String?,
        val authState: VkAuthState
    ) : EnterPhonePresenterInfo(sid) {

        @Throws(IOException::class)
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeParcelable(authState)
        }

        companion object CREATOR : Parcelable.Creator<Auth> {

            /**
             * authState is required, so the read is asserted non-null with !! and a parcel lacking
             * it throws a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = Auth(
                sid = parcel.readString(),
                authState = parcel.readParcelable<VkAuthState>(VkAuthState::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)
        }
    }

    class Validate(
        sid: String?,
        val isAuth: Boolean
    ) : EnterPhonePresenterInfo(sid) {

        @Throws(IOException::class)
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            // Stores the flag as one byte, 1 for true and 0 for false; on reading, any nonzero
            // byte is taken as true.
            s.writeByte(if (isAuth) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Validate> {

            override fun createFromParcel(parcel: Parcel) = Validate(
                sid = parcel.readString(),
                isAuth = parcel.readByte() != 0.toByte()
            )

            override fun newArray(size: Int): Array<Validate?> = arrayOfNulls(size)
        }
    }
}
