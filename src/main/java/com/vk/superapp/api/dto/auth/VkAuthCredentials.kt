package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Credentials for account log in.
 *
 * @param username username of the account.
 * @param password password of the account, may be null.
 */
data class VkAuthCredentials(val username: String, val password: String?) : Parcelable {

    /**
     * Write order must match createFromParcel: username, then password, which may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkAuthCredentials> {
            // username is never written as null, so this assertion holds for parcels from
            // writeToParcel.
            override fun createFromParcel(source: Parcel): VkAuthCredentials {
                val username = source.readString()!!
                val password = source.readString()
                return VkAuthCredentials(username, password)
            }

            override fun newArray(size: Int): Array<VkAuthCredentials?> {
                return arrayOfNulls(size)
            }
        }
    }
}
