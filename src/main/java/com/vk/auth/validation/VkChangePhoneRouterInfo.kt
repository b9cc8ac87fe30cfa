/*
 * Carries the optional accessTokenForLk across a Serializer stream. serializeTo writes that one
 * string, and CREATOR rebuilds an instance by reading it back.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer

/**
 * Information for change phone fragment router.
 */
data class VkChangePhoneRouterInfo @JvmOverloads constructor(
    /**
     * Optional access token; [accessTokenForLk] may be null.
     * */
    val accessTokenForLk: String?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(accessTokenForLk)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkChangePhoneRouterInfo> = object : Serializer.Creator<VkChangePhoneRouterInfo> {
            // Reads the fields in the order serializeTo writes them, so adding a field means
            // changing both places in step.
            override fun createFromSerializer(s: Serializer) = VkChangePhoneRouterInfo(
                accessTokenForLk = s.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<VkChangePhoneRouterInfo>(size)
        }
    }
}
