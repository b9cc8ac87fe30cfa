/*
 * Carries password-prompt data for a login, with an optional sid and an optional Bundle payload.
 * It always reports isPhoneSid as true, and its user is always null because the constructor never
 * passes one. serializeTo writes login, sid and payload in that order, and CREATOR reads them back
 * in the same order.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import com.vk.core.serialize.Serializer
import java.io.IOException

internal class VkAskPasswordEmailLoginData(
    login: String,
    sid: String? = null,
    val payload: Bundle? = null
) : VkAskPasswordForLoginData(
    login = login,
    sid = sid,
    isPhoneSid = true
) {

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeString(sid)
        s.writeParcelable(payload)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAskPasswordEmailLoginData> {
            override fun createFromSerializer(s: Serializer) =
                VkAskPasswordEmailLoginData(
                    login = s.readString()!!,
                    sid = s.readString(),
                    payload = s.readParcelable(Bundle::class.java.classLoader)
                )

            override fun newArray(size: Int) = arrayOfNulls<VkAskPasswordEmailLoginData>(size)
        }
    }
}
