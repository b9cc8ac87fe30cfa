/*
 * Carries a login, whether that login is a phone number, an optional sid and a phone-verification
 * flag through Serializer streams. serializeTo writes the four fields in a fixed order, and
 * CREATOR reads them back in that same order, so changing one side means changing the other.
 */
package com.vk.auth.fullscreenpassword

import com.vk.core.serialize.Serializer

class FullscreenPasswordData(
    val login: String,
    val isLoginPhone: Boolean,
    val sid: String?,
    val allowVerifyByPhone: Boolean
) : Serializer.StreamParcelable {

    override fun serializeTo(s: Serializer) {
        s.writeString(login)
        s.writeBoolean(isLoginPhone)
        s.writeString(sid)
        s.writeBoolean(allowVerifyByPhone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<FullscreenPasswordData> {
            // The login read uses a non-null assertion, so a stream holding a null login throws
            // here.
            override fun createFromSerializer(s: Serializer) = FullscreenPasswordData(
                s.readString()!!,
                s.readBoolean(),
                s.readString(),
                s.readBoolean()
            )

            override fun newArray(size: Int): Array<FullscreenPasswordData?> = arrayOfNulls(size)
        }
    }
}
