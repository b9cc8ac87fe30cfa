/*
 * Sealed source of user identity for checkout that can be stream-serialized.
 */
package com.vk.superapp.vkpay.checkout.config

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId

internal sealed interface UserInfoProvider : Serializer.StreamParcelable {

    val userId: UserId

    val maskedPhone: String?
}
