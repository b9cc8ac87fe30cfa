/*
 * Roots the sealed family of password-prompt data, each member written to the Serializer stream
 * and passed as a Parcelable.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

sealed class VkAskPasswordData : Serializer.StreamParcelableAdapter() {

    /**
     * Groups the nullable display fields shown for an account.
     */
    class User(
        val fullName: String?,
        val phone: String?,
        val avatar: String?
    ) : Serializer.StreamParcelableAdapter() {

        /**
         * The write order fullName, phone, avatar must match the read order in CREATOR, or the
         * fields would come back swapped.
         */
        override fun serializeTo(s: Serializer) {
            s.writeString(fullName)
            s.writeString(phone)
            s.writeString(avatar)
        }

        companion object {
            @JvmField val CREATOR = object : Serializer.Creator<User> {
                override fun createFromSerializer(s: Serializer) =
                    User(
                        s.readString(),
                        s.readString(),
                        s.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<User>(size)
            }
        }
    }
}
