/*
 * Treats an auth token stored in AccountManager under key as a cache that depends on the cached
 * Account.
 */
package com.selmetec.youla.data.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import com.selmetec.youla.base.cache.Cache
import com.selmetec.youla.base.cache.DependentCache

@SuppressLint("MissingPermission")
class AccountManagerCache(
        private val accountCache: Cache<Account>,
        private val accountManager: AccountManager,
        private val type : String,
        private val key : String
): DependentCache<String?, Account> (
        accountCache,
        {
            /**
             * peekAuthToken reads the stored token without prompting the user.
             */
            accountManager.peekAuthToken(accountCache.cache(), key)
        },
        {
            if (accountCache.isInCache())
                // When an Account is cached, this action invalidates that account's current token
                // for type.
                accountManager.invalidateAuthToken(type, accountManager.peekAuthToken(accountCache.cache(), key))
        }
) {

    override fun put(value: String?) {
        // Writes are dropped silently when no Account is cached.
        if (accountCache.isInCache()) accountManager.setAuthToken(accountCache.cache(), key, value)
    }
}
