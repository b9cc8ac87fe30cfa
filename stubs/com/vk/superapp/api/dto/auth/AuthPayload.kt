// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.auth.AuthPayload (the maker's own SDK): opaque payload carried through a sign-in.
package com.vk.superapp.api.dto.auth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class AuthPayload(val data: Bundle = Bundle()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(data)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthPayload> {
            override fun createFromParcel(source: Parcel): AuthPayload =
                AuthPayload(source.readBundle(AuthPayload::class.java.classLoader) ?: Bundle())

            override fun newArray(size: Int): Array<AuthPayload?> = arrayOfNulls(size)
        }
    }
}
