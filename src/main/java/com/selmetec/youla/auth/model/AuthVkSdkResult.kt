/*
 * Outcome of VK SDK auth: exactly one user with its entity, no user, or many users.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.data.model.user.UserEntity

sealed class AuthVkSdkResult {
    class One(val userEntity: UserEntity) : AuthVkSdkResult()
    class Empty : AuthVkSdkResult()
    class Many : AuthVkSdkResult()
}
