/*
 * Abstraction over Android's AccountManager for one account type. It exposes the stored account
 * data, clear, add and update operations, and the Context they use.
 */
package com.vk.auth.accountmanager

import com.vk.accountmanager.data.AccountManagerData
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

interface AccountManagerRepository {
    /**
     * Nullable, so callers must handle a missing account or unreadable data.
     */
    val accountData: AccountManagerData?

    val accountManager: AccountManager

    val accountType: String

    fun clearAccount(): Boolean

    fun addAccountToAccountManager(data: AccountManagerData): Account?

    fun updateData(data: AccountManagerData): Account?

    fun contextProvider(): Context
}
