/*
 * Gates each data operation of an AccountManagerRepository on a supplied flag. When the flag is
 * true, the call goes to the delegate. Otherwise it logs and returns an empty result: null, false
 * or an empty list. The context, accountManager and accountType members go straight to the
 * delegate with no check.
 */
package com.vk.accountmanager.data

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.dto.common.id.UserId
import com.vk.superapp.core.utils.WebLogger

class AccountManagerRepositoryProxy (
    private val delegate: AccountManagerRepository,
    private val isEnabled: () -> Boolean
) : AccountManagerRepository {

    @SuppressLint("MissingPermission")
    override fun addAccountToAccountManager(data: AccountManagerData): Account? =
        callIfEnabled(null) { delegate.addAccountToAccountManager(data) }

    /**
     * When disabled, clearing touches no accounts and reports false.
     */
    @SuppressLint("MissingPermission")
    override fun clearAccount(userId: UserId): Boolean =
        callIfEnabled(false) { delegate.clearAccount(userId) }

    @SuppressLint("MissingPermission")
    override fun getAccountData(userId: UserId): AccountManagerData? =
        callIfEnabled(null) { delegate.getAccountData(userId) }

    @SuppressLint("MissingPermission")
    override fun getAccountDataUnsafe(userId: UserId): AccountManagerData? =
        callIfEnabled(null) { delegate.getAccountDataUnsafe(userId) }

    @get:SuppressLint("MissingPermission")
    override val allAccounts: List<AccountManagerData>
        get() = callIfEnabled(emptyList()) { delegate.allAccounts }

    @get:SuppressLint("MissingPermission")
    override val allAccountsUnsafe: List<AccountManagerData>
        get() = callIfEnabled(emptyList()) { delegate.allAccountsUnsafe }

    /**
     * Gated like the other calls, but with no permission-lint suppression.
     */
    override fun updateData(data: AccountManagerData): Account? =
        callIfEnabled(null) { delegate.updateData(data) }

    override fun appContext(): Context =
        delegate.appContext()

    override val accountManager: AccountManager
        get() = delegate.accountManager

    override val accountType: String
        get() = delegate.accountType

    // Runs the call only when the account manager is enabled, otherwise returns the fallback value.
    private fun <T> callIfEnabled(nullValue: T, function: () -> T): T {
        // isEnabled is called again on every call and never cached; once it turns false, the next
        // allAccounts read logs and returns emptyList().
        return if (isEnabled()) {
            function()
        } else {
            WebLogger.i("AccountManager is not enabled")
            nullValue
        }
    }
}
