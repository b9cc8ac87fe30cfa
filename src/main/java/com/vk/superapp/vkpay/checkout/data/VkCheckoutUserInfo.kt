/*
 * Carries the user's id and phone number through the VK Serializer stream format. serializeTo
 * writes vkId and then phoneNumber. The Serializer constructor reads them back in the same order,
 * and CREATOR exposes that constructor for rebuilding instances.
 */
package com.vk.superapp.vkpay.checkout.data

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import java.io.IOException
import kotlin.jvm.JvmField

data class VkCheckoutUserInfo(
    val vkId: UserId,
    val phoneNumber: String
) : Serializer.StreamParcelable {

    /**
     * Reads must mirror the write order in serializeTo. A null parcelable or a null string in the
     * stream throws here instead of producing an instance.
     */
    constructor(s: Serializer) : this(
        s.readParcelable<UserId>(UserId::class.java.classLoader) as UserId,
        s.readString()!!
    )

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) {
        s.writeParcelable(vkId)
        s.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkCheckoutUserInfo> = object : Serializer.Creator<VkCheckoutUserInfo> {
            override fun createFromSerializer(s: Serializer): VkCheckoutUserInfo? {
                return VkCheckoutUserInfo(s)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<VkCheckoutUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
