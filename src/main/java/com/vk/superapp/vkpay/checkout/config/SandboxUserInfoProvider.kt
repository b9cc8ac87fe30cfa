/*
 * Serves a fixed user id and phone taken from a supplied VkCheckoutUserInfo rather than from live
 * auth. That object is the only serialized state: serializeTo writes it, and the Serializer
 * constructor, reached through CREATOR, reads it back.
 */
package com.vk.superapp.vkpay.checkout.config

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.superapp.vkpay.checkout.core.utils.PhoneNumberFormatter
import com.vk.superapp.vkpay.checkout.data.VkCheckoutUserInfo

internal class SandboxUserInfoProvider(
    private val userInfo: VkCheckoutUserInfo
) : UserInfoProvider {
    /**
     * Reads what serializeTo wrote, and throws if the stored parcelable comes back null.
     */
    constructor(serializer: Serializer) : this(
        userInfo = serializer.readStreamParcelable<VkCheckoutUserInfo>(
            VkCheckoutUserInfo::class.java.classLoader
        )!!
    )

    override val userId: UserId
        get() = userInfo.vkId
    /**
     * The phone is formatted again on each read rather than cached.
     */
    override val maskedPhone: String
        get() = PhoneNumberFormatter.format(
            phoneNumber = userInfo.phoneNumber
        )

    override fun serializeTo(serializer: Serializer) {
        // Counterpart to the Serializer constructor above.
        serializer.writeStreamParcelable(userInfo)
    }

    internal companion object {
        @JvmField
        val CREATOR: Serializer.Creator<SandboxUserInfoProvider> =
            object : Serializer.Creator<SandboxUserInfoProvider> {
                override fun newArray(size: Int): Array<SandboxUserInfoProvider?> =
                    Array(size) { null }

                override fun createFromSerializer(serializer: Serializer): SandboxUserInfoProvider =
                    SandboxUserInfoProvider(
                        serializer = serializer
                    )
            }
    }
}
