/*
 * Models a change in a user's multi-account info: an unknown change under the default user id, an
 * account change, or a counter change with its count.
 */
package com.vk.superapp.multiaccount.api

import com.vk.dto.common.id.UserId

sealed class MultiAccountInfoChange(open val userId: UserId) {

    object Unknown : MultiAccountInfoChange(UserId.DEFAULT)

    data class Account(override val userId: UserId) : MultiAccountInfoChange(userId)

    data class Counter(override val userId: UserId, val count: Int) : MultiAccountInfoChange(userId)
}
