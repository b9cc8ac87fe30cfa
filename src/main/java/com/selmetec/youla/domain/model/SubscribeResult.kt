/*
 * Pairs a user with a flag saying whether this is their first subscription.
 */
package com.selmetec.youla.domain.model

import com.selmetec.youla.data.model.user.UserEntity

data class SubscribeResult (
        val user: UserEntity,
        val isFirstSubscribe: Boolean
)
