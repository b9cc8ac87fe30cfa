/*
 * Pairs a UserEntity with an isFirstSubscribe flag, compared by value.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.user.UserEntity

data class SubscribeResult(val user: UserEntity, val isFirstSubscribe: Boolean)
