/*
 * A VkAskPasswordData variant that carries a silent token, its UUID and a list of provider infos,
 * which defaults to empty. serializeTo writes the two strings and then the list. CREATOR reads
 * them back in that exact order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import com.vk.silentauth.SilentTokenProviderInfo

class VkExtendSilentTokenData(
    val silentToken: String,
    val silentTokenUuid: String,
    val silentTokenProviderInfoItems: List<SilentTokenProviderInfo> = emptyList()
) : VkAskPasswordData() {

    override fun serializeTo(s: Serializer) {
        s.writeString(silentToken)
        s.writeString(silentTokenUuid)
        // The list goes through the serializer's parcelable-list support, so each element is
        // written as a Parcelable.
        s.writeParcelableList(silentTokenProviderInfoItems)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkExtendSilentTokenData> {
            override fun createFromSerializer(s: Serializer): VkExtendSilentTokenData {
                return VkExtendSilentTokenData(
                    silentToken = s.readString()!!,
                    silentTokenUuid = s.readString()!!,
                    silentTokenProviderInfoItems = s.readParcelableList(SilentTokenProviderInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VkExtendSilentTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
