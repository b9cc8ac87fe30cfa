// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.auth.AuthTarget (the maker's own SDK): which account kind a sign-in is for.
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.sdk.auth.AccountProfileType

data class AuthTarget(
    val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
    val isDirectLogin: Boolean = false,
    val fromFastLogin: Boolean = false,
    val isSilentAuthByLogin: Boolean = false,
    val isRestoreFlow: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountProfileType.name)
        dest.writeInt(if (isDirectLogin) 1 else 0)
        dest.writeInt(if (fromFastLogin) 1 else 0)
        dest.writeInt(if (isSilentAuthByLogin) 1 else 0)
        dest.writeInt(if (isRestoreFlow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthTarget> {
            override fun createFromParcel(source: Parcel): AuthTarget = AuthTarget(
                AccountProfileType.valueOf(source.readString() ?: AccountProfileType.NORMAL.name),
                source.readInt() == 1,
                source.readInt() == 1,
                source.readInt() == 1,
                source.readInt() == 1
            )

            override fun newArray(size: Int): Array<AuthTarget?> = arrayOfNulls(size)
        }
    }
}
