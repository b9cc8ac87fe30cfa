/*
 * Treats one AccountManager user-data entry, named by key, as a cache that depends on the cached
 * Account.
 */
package com.selmetec.youla.data.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import com.selmetec.youla.base.cache.Cache
import com.selmetec.youla.base.cache.DependentCache

@SuppressLint("MissingPermission")
class AccountManagerDataCache(
        private val accountCache: Cache<Account>,
        private val accountManager: AccountManager,
        private val key: String)
    : DependentCache<String?, Account>(
        accountCache,
        {
            accountManager.getUserData(accountCache.cache(), key)
        },
        {
            if (accountCache.isInCache())
                // Sets the key's value to null rather than removing the account.
                accountManager.setUserData(accountCache.cache(), key, null)
        }
) {

    override fun put(value: String?) {
       // Writes are dropped silently when no Account is cached.
       if (accountCache.isInCache()) accountManager.setUserData(accountCache.cache(), key, value)
    }
}
