/*
 * Carries a username and optional password through an Android Parcel, written and read as two
 * strings in one fixed order.
 */
package com.vk.auth.api.models

import android.os.Parcel
import android.os.Parcelable

data class AuthCredentials(
        val username: String,
        private val password: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(password)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthCredentials> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reads follow writeToParcel's order; a null username throws here, while a null
                // password passes through.
                val username = readString()!!
                val password = readString()
                AuthCredentials(username, password)
            }

            override fun newArray(size: Int): Array<AuthCredentials?> = arrayOfNulls(size)
        }
    }
}
