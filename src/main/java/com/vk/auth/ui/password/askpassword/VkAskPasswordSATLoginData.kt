/*
 * Carries password-prompt data for an account known only by its user, with no login. The
 * constructor fixes login to an empty string and isPhoneSid to false and requires a user. Only sid
 * and user are serialized, so on read CREATOR restores login and the flag from those fixed
 * constructor values.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import java.io.IOException

class VkAskPasswordSATLoginData(
    sid: String? = null,
    user: VkAskPasswordData.User
) : VkAskPasswordForLoginData(
    login = "",
    sid = sid,
    isPhoneSid = false,
    user = user
) {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeString(sid)
        s.writeParcelable(user)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAskPasswordSATLoginData> {
            override fun createFromSerializer(s: Serializer) =
                VkAskPasswordSATLoginData(
                    sid = s.readString(),
                    user = s.readParcelable<VkAskPasswordData.User>(VkAskPasswordData.User::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<VkAskPasswordSATLoginData>(size)
        }
    }
}
