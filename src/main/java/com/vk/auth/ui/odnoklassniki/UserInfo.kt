/*
 * Holds one account shown in the migration list, whether it is selected and, for cached accounts,
 * its silent-auth data; it is serialized through the Serializer stream in a fixed field order.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentAuthInfo

data class UserInfo(
    val fullName: String,
    val phone: String,
    val avatarUrl: String,
    val chosen: Boolean = false,
    val silentUser: SilentAuthInfo? = null
) : Serializer.StreamParcelableAdapter() {

    /**
     * Fields are written in the same order createFromSerializer reads them, so changing one side
     * without the other misreads every later field.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(fullName)
        s.writeString(phone)
        s.writeString(avatarUrl)
        s.writeBoolean(chosen)
        s.writeParcelable(silentUser)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<UserInfo> {

            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)

            override fun createFromSerializer(s: Serializer): UserInfo {
                return UserInfo(
                    s.readString()!!,
                    s.readString()!!,
                    s.readString()!!,
                    s.readBoolean(),
                    s.readParcelable(SilentAuthInfo::class.java.classLoader)
                )
            }
        }
    }
}
