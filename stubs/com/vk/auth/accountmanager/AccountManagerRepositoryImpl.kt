// Stand-in for the sign-in SDK's system AccountManager storage (com.vk.auth.accountmanager.AccountManagerRepositoryImpl):
// one account of the app's own type (its package name), its fields kept as the account's user data.
package com.vk.auth.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.vk.accountmanager.data.AccountManagerData
import com.vk.dto.common.id.UserId

class AccountManagerRepositoryImpl(contextProvider: () -> Context) : AccountManagerRepository {

    private val provider = contextProvider

    override fun contextProvider(): Context = provider()

    override val accountManager: AccountManager get() = AccountManager.get(provider())

    override val accountType: String get() = provider().packageName

    private fun accounts(): Array<Account> = accountManager.getAccountsByType(accountType)

    override val accountData: AccountManagerData?
        get() {
            val account = accounts().firstOrNull() ?: return null
            val manager = accountManager
            val uid = manager.getUserData(account, KEY_UID)?.toLongOrNull() ?: return null
            val token = manager.getUserData(account, KEY_ACCESS_TOKEN) ?: return null
            return AccountManagerData(
                uid = UserId(uid),
                username = account.name,
                accessToken = token,
                secret = manager.getUserData(account, KEY_SECRET),
                expiresInSec = manager.getUserData(account, KEY_EXPIRES_IN)?.toIntOrNull() ?: 0,
                createdMs = manager.getUserData(account, KEY_CREATED_MS)?.toLongOrNull() ?: 0L,
                trustedHash = manager.getUserData(account, KEY_TRUSTED_HASH),
            )
        }

    override fun addAccountToAccountManager(data: AccountManagerData): Account? {
        val account = Account(data.username, accountType)
        return if (accountManager.addAccountExplicitly(account, null, data.toBundle())) account else updateData(data)
    }

    override fun updateData(data: AccountManagerData): Account? {
        val account = accounts().firstOrNull { it.name == data.username } ?: return null
        val bundle = data.toBundle()
        bundle.keySet().forEach { accountManager.setUserData(account, it, bundle.getString(it)) }
        return account
    }

    override fun clearAccount(): Boolean = accounts().all { accountManager.removeAccountExplicitly(it) }

    private fun AccountManagerData.toBundle() = Bundle().apply {
        putString(KEY_UID, uid.value.toString())
        putString(KEY_ACCESS_TOKEN, accessToken)
        putString(KEY_SECRET, secret)
        putString(KEY_EXPIRES_IN, expiresInSec.toString())
        putString(KEY_CREATED_MS, createdMs.toString())
        putString(KEY_TRUSTED_HASH, trustedHash)
    }

    private companion object {
        const val KEY_UID = "uid"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_SECRET = "secret"
        const val KEY_EXPIRES_IN = "expires_in"
        const val KEY_CREATED_MS = "created_ms"
        const val KEY_TRUSTED_HASH = "trusted_hash"
    }
}
