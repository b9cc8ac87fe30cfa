/*
 * Defines a single-method callback that receives the account-manager records and is called with
 * invoke syntax. STUB ignores the list.
 */
package com.vk.accountmanager.domain

import com.vk.accountmanager.data.AccountManagerData

fun interface SyncWithInternalAction {
    operator fun invoke(authDataAccountManager: List<AccountManagerData>)

    companion object {
        private val STUB_INSTANCE = SyncWithInternalAction { }
        val STUB: SyncWithInternalAction get() = STUB_INSTANCE
    }
}
