/*
 * Holds a user's name, phone and avatar URL, any of which may be null, and moves them through the
 * Serializer stream format.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.serialize.Serializer

internal data class VkFastLoginNoNeedDataUserInfo(
    val fullName: String?,
    val phone: String?,
    val avatarUrl: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * The write order must match the read order in CREATOR: fullName, phone, then avatarUrl.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(fullName)
        s.writeString(phone)
        s.writeString(avatarUrl)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on the class.
         */
        @JvmField
        val CREATOR: Serializer.Creator<VkFastLoginNoNeedDataUserInfo> = object :
            Serializer.Creator<VkFastLoginNoNeedDataUserInfo> {
            override fun createFromSerializer(s: Serializer): VkFastLoginNoNeedDataUserInfo {
                return VkFastLoginNoNeedDataUserInfo(
                    fullName = s.readString(),
                    phone = s.readString(),
                    avatarUrl = s.readString()
                )
            }

            override fun newArray(size: Int): Array<VkFastLoginNoNeedDataUserInfo?> {
                return Array(size) { null }
            }
        }
    }
}
