/*
 * Describes how the app's accounts are stored as AccountManagerData records in Android's
 * AccountManager, keyed by UserId. It covers listing, lookup, add, update and clear operations.
 * Reads come in plain and Unsafe pairs with identical signatures. STUB reports an empty account
 * type and no accounts, and it answers lookups and writes with null or false.
 */
package com.vk.accountmanager.domain

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.vk.accountmanager.data.AccountManagerData
import com.vk.dto.common.id.UserId

interface AccountManagerRepository {
    val accountType: String
    val allAccounts: List<AccountManagerData>
    val allAccountsUnsafe: List<AccountManagerData>
    val accountManager: AccountManager
    fun appContext(): Context

    fun getAccountData(userId: UserId): AccountManagerData?
    fun getAccountDataUnsafe(userId: UserId): AccountManagerData?

    fun addAccountToAccountManager(data: AccountManagerData): Account?
    fun updateData(data: AccountManagerData): Account?

    fun clearAccount(userId: UserId): Boolean

    companion object {
        private val STUB_INSTANCE = object : AccountManagerRepository {
            override val accountType: String get() = ""
            override val allAccounts: List<AccountManagerData> get() = emptyList()
            override val allAccountsUnsafe: List<AccountManagerData> get() = emptyList()
            // Only this getter and appContext throw in the stub. Code that reaches the system
            // AccountManager or Context through the stub fails when it accesses them, while the
            // list, lookup and write calls return empty, null or false.
            override val accountManager: AccountManager
                get() = throw NotImplementedError("AccountManager is not implemented in the current app")

            override fun appContext(): Context =
                throw NotImplementedError("AccountManager is not implemented in the current app")
            override fun getAccountData(userId: UserId): AccountManagerData? = null
            override fun getAccountDataUnsafe(userId: UserId): AccountManagerData? = null
            override fun addAccountToAccountManager(data: AccountManagerData): Account? = null
            override fun updateData(data: AccountManagerData): Account? = null
            // A false result tells the caller that no account was cleared.
            override fun clearAccount(userId: UserId): Boolean = false
        }
        val STUB: AccountManagerRepository get() = STUB_INSTANCE
    }
}
