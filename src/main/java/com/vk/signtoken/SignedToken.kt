/*
 * Carries a token string and a flag saying whether it is signed across process boundaries, either
 * as a Parcel or as a Bundle. The Parcel form stores the flag as an int, 1 or 0, and the Bundle
 * form uses the keys "Token" and "IsTokenSigned".
 */
package com.vk.signtoken

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class SignedToken(
    val token: String? = null,
    val isSigned: Boolean = false
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, and any int other than 1 reads
     * as unsigned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        (parcel.readInt() == 1)
    ) 

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("Token", token)
            putBoolean("IsTokenSigned", isSigned)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(token)
            writeInt(if (isSigned) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedToken> = object : Parcelable.Creator<SignedToken> {
            override fun createFromParcel(parcel: Parcel): SignedToken {
                return SignedToken(parcel)
            }

            override fun newArray(size: Int): Array<SignedToken?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Expects a bundle shaped like toBundle output, with "IsTokenSigned" present as a Boolean;
         * a null "Token" is accepted.
         */
        fun fromBundle(bundle: Bundle): SignedToken {
            return SignedToken(
                bundle.get("Token") as String?,
                (bundle.get("IsTokenSigned") as Boolean)
            )
        }
    }
}
