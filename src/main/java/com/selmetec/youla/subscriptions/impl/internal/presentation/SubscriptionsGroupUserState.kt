/*
 * Snapshot of a user profile load: an in-progress flag and the last load error, if any.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

data class SubscriptionsGroupUserState(
        val isLoadUser: Boolean = false,
        val errorUser: Throwable? = null
) {

    inline fun doIfErrorUser(block: (Throwable) -> Unit) = errorUser?.let { block(it) }
}
