/*
 * Password-prompt payload with a required sid and an optional user. It is written to a Serializer
 * and rebuilt by CREATOR in the same order: the string first, then the parcelable.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

internal class VkcMigrationPasswordForLoginData(
    val sid: String,
    val user: VkAskPasswordData.User? = null
) : VkAskPasswordData() {

    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(sid)
        serializer.writeParcelable(user)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkcMigrationPasswordForLoginData> =
            object : Serializer.Creator<VkcMigrationPasswordForLoginData> {
                // The !! makes a null sid in the stream throw. user may come back null, which
                // matches its default.
                override fun createFromSerializer(serializer: Serializer): VkcMigrationPasswordForLoginData {
                    return VkcMigrationPasswordForLoginData(
                        sid = serializer.readString()!!,
                        user = serializer.readParcelable<VkAskPasswordData.User>(VkAskPasswordData.User::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<VkcMigrationPasswordForLoginData?> {
                    return kotlin.arrayOfNulls<VkcMigrationPasswordForLoginData>(size)
                }
            }
    }
}
