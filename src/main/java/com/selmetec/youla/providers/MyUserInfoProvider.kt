/*
 * Exposes a user id together with a UserEntity that may be null.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.user.UserEntity

interface MyUserInfoProvider {
    val userId: String
    val user: UserEntity?
}
