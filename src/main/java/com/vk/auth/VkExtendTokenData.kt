/*
 * Defines two stateless singleton markers that pass through Serializer. serializeTo writes
 * nothing, and each CREATOR returns the existing object without reading, so deserializing gives
 * back the same singleton.
 */
package com.vk.auth

import com.vk.core.serialize.Serializer

sealed class VkExtendTokenData : Serializer.StreamParcelable {
    override fun serializeTo(s: Serializer) = Unit

    object EnterByLoginPassword : VkExtendTokenData() {
        @JvmField
        val CREATOR: Serializer.Creator<EnterByLoginPassword> = object : Serializer.Creator<EnterByLoginPassword> {
            override fun createFromSerializer(s: Serializer): EnterByLoginPassword = EnterByLoginPassword

            override fun newArray(size: Int): Array<EnterByLoginPassword?> = arrayOfNulls(size)
        }
    }

    object SignUp : VkExtendTokenData() {
        @JvmField
        val CREATOR: Serializer.Creator<SignUp> = object : Serializer.Creator<SignUp> {
            override fun createFromSerializer(s: Serializer): SignUp = SignUp

            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }
}
