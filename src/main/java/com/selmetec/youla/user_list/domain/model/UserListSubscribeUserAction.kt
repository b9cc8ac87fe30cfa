/*
 * Requires each implementer to expose one user id string.
 */
package com.selmetec.youla.user_list.domain.model

interface UserListSubscribeUserAction {
    val userId: String
}
