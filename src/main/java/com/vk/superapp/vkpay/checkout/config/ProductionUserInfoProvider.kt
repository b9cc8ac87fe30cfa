/*
 * Reads the user id and masked phone from the superapp auth bridge on every access and holds no
 * state of its own, so serialization writes nothing and restoring simply builds a new instance.
 */
package com.vk.superapp.vkpay.checkout.config

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.superappAuth

internal class ProductionUserInfoProvider : UserInfoProvider {
    override val userId: UserId
        get() = superappAuth.getAuth().userId

    override val maskedPhone: String?
        get() = superappAuth.phone

    /**
     * Nothing to write, since both values are fetched from auth when read.
     */
    override fun serializeTo(serializer: Serializer) = Unit

    internal companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<ProductionUserInfoProvider?> {
            override fun createFromSerializer(serializer: Serializer): ProductionUserInfoProvider? {
                return ProductionUserInfoProvider()
            }

            override fun newArray(i: Int) = arrayOfNulls<ProductionUserInfoProvider>(i)
        }
    }
}
