/*
 * A VkAskPasswordData variant that carries a partial token, an extend hash and an app id.
 * serializeTo writes the fields in a fixed order and CREATOR reads them back in the same order, so
 * any change to one side must be made to the other.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class VkExtendPartialTokenData(
    val partialToken: String,
    val extendHash: String,
    val appId: Int
) : VkAskPasswordData() {

    override fun serializeTo(s: Serializer) {
        s.writeString(partialToken)
        s.writeString(extendHash)
        s.writeInt(appId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkExtendPartialTokenData> {
            override fun createFromSerializer(s: Serializer): VkExtendPartialTokenData {
                return VkExtendPartialTokenData(
                    partialToken = s.readString()!!,
                    extendHash = s.readString()!!,
                    appId = s.readInt()
                )
            }

            override fun newArray(size: Int): Array<VkExtendPartialTokenData?> {
                return arrayOfNulls(size)
            }

        }
    }

}
