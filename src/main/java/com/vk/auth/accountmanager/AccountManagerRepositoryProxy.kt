/*
 * Wraps another AccountManagerRepository so that account data is read, added, updated or cleared
 * only while isEnabled returns true; otherwise each of these calls logs a message and gives null
 * or false. The account manager, account type and context are passed through without the check.
 */
package com.vk.auth.accountmanager

import com.vk.accountmanager.data.AccountManagerData
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.vk.superapp.core.utils.WebLogger

class AccountManagerRepositoryProxy(
    private val delegate: AccountManagerRepository,
    private val isEnabled: () -> Boolean
) : AccountManagerRepository {

    override val accountManager: AccountManager get() = delegate.accountManager

    override val accountType: String get() = delegate.accountType

    override fun contextProvider(): Context = delegate.contextProvider()

    override val accountData: AccountManagerData? get() = runIfEnabled(null) { delegate.accountData }

    override fun addAccountToAccountManager(accountData: AccountManagerData): Account? =
        runIfEnabled(null) { delegate.addAccountToAccountManager(accountData) }

    override fun updateData(accountData: AccountManagerData): Account? =
        runIfEnabled(null) { delegate.updateData(accountData) }

    override fun clearAccount(): Boolean = runIfEnabled(false) { delegate.clearAccount() }

    /**
     * isEnabled is asked again on every call, so a change in it takes effect at once; when it is
     * false, default is returned and function is never called.
     */
    private fun <T> runIfEnabled(default: T, function: () -> T): T {
        return if (isEnabled()) {
            function()
        } else {
            WebLogger.i("AccountManager is not enabled")
            default
        }
    }
}
