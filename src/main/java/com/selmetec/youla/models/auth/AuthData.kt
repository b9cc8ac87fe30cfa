/*
 * Holds a sign-in result (an id, a token and the AuthType used) and writes it to a Parcel as three
 * strings.
 */
package com.selmetec.youla.models.auth

import android.os.Parcel
import android.os.Parcelable

class AuthData(
        val id: String,
        val token: String,
        val socialType: AuthType) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        dest.writeString(socialType.name)
    }

    companion object CREATOR : Parcelable.Creator<AuthData> {
        override fun createFromParcel(parcel: Parcel): AuthData {
            // Fields come back in write order. The type travels as its enum name, so valueOf
            // throws IllegalArgumentException for a name AuthType lacks, and each !! throws if a
            // string is null.
            return AuthData(parcel.readString()!!, parcel.readString()!!, AuthType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AuthData?> {
            return arrayOfNulls(size)
        }
    }
}
