/*
 * Loading flag and optional error for opening a user's profile.
 */
package com.selmetec.youla.vm

data class SubscriptionsGroupUserState(
    val isLoadUser: Boolean = false,
    private val errorUser: Throwable? = null
) {
    fun doIfErrorUser(block: (Throwable) -> Unit) = errorUser?.let { block(it) }
}
