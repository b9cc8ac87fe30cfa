/*
 * Base of every user-list action; the side, route and service subclasses extend it.
 */
package com.selmetec.youla.user_list.domain

sealed class UserListAction {

    override fun toString(): String = super.toString()
}
