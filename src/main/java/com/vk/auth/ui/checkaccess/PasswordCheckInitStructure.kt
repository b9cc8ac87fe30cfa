/*
 * Carries the user name, masked phone, avatar link, token and flow flag needed to open the
 * password check screen. It round-trips these through a Serializer in a fixed field order.
 */
package com.vk.auth.ui.checkaccess

import com.vk.core.serialize.Serializer

class PasswordCheckInitStructure(
    val userName: String,
    val maskedPhone: String,
    val userAvatarLink: String? = null,
    val satToken: String?,
    val isFullscreenFlow: Boolean = true,
):
    Serializer.StreamParcelableAdapter() {

    /**
     * The write order must match the read order in createFromSerializer exactly; reordering either
     * side shifts every later field.
     */
    override fun serializeTo(s: Serializer) {
        with(s) {
            writeString(userName)
            writeString(maskedPhone)
            writeString(userAvatarLink)
            writeString(satToken)
            writeBoolean(isFullscreenFlow)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a Parcelable
         * creator.
         */
        @JvmField
        val CREATOR: Serializer.Creator<PasswordCheckInitStructure> = object : Serializer.Creator<PasswordCheckInitStructure> {
            override fun createFromSerializer(s: Serializer): PasswordCheckInitStructure {
                // userName and maskedPhone come from non-null properties, so these assertions hold
                // for data written by serializeTo.
                val userName = s.readString()!!
                val maskedPhone = s.readString()!!
                val userAvatarLink = s.readString()
                val satToken = s.readString()
                val isFullscreenFlow = s.readBoolean()
                return PasswordCheckInitStructure(userName, maskedPhone, userAvatarLink, satToken, isFullscreenFlow)
            }

            override fun newArray(size: Int): Array<PasswordCheckInitStructure?> = arrayOfNulls(size)
        }
    }
}
