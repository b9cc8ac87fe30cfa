/*
 * Carries the user's name, masked phone, optional avatar link and optional token into the
 * password-check screen through a Serializer stream. Values are read back by position, so
 * serializeTo and createFromSerializer must keep the same order of fields.
 */
package com.vk.auth.ui.password.accesscheck

import com.vk.core.serialize.Serializer

class PasswordCheckInitStructure(
    val userName: String,
    val maskedPhone: String,
    val userAvatarLink: String?,
    val satToken: String?,
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(userName)
        serializer.writeString(maskedPhone)
        serializer.writeString(userAvatarLink)
        serializer.writeString(satToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<PasswordCheckInitStructure> {

            override fun newArray(size: Int): Array<PasswordCheckInitStructure?> {
                return kotlin.arrayOfNulls(size)
            }

            // Reads the four strings in the order serializeTo wrote them. userName and maskedPhone
            // go through !!, so a stream holding null in either place throws here.
            override fun createFromSerializer(serializer: Serializer): PasswordCheckInitStructure {
                return PasswordCheckInitStructure(
                    userName = serializer.readString()!!,
                    maskedPhone = serializer.readString()!!,
                    userAvatarLink = serializer.readString(),
                    satToken = serializer.readString()
                )
            }
        }
    }
}
