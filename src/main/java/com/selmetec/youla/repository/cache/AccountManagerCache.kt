/*
 * Exposes the auth token stored under key on the account held by accountCache, and reports it
 * present whenever that account exists. put stores a token and clear invalidates the stored one
 * for the type; both do nothing without an account.
 */
package com.selmetec.youla.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
class AccountManagerCache(
        private val accountCache: Cache<out Account>,
        private val accountManager: AccountManager,
        type: String,
        private val key: String
) : DependentCache<String, Account>(
        accountCache,
        {
            /**
             * peekAuthToken returns the stored token without prompting, and may return null while
             * isInCache is true; a chain then returns that null instead of moving on.
             */
            accountManager.peekAuthToken(accountCache.cache(), key)
        },
        {
            if (accountCache.isInCache()) {
                accountManager.invalidateAuthToken(
                        type,
                        accountManager.peekAuthToken(accountCache.cache(), key)
                )
            }
        }
) {
    fun put(value: String?) {
        if (accountCache.isInCache())
            accountManager.setAuthToken(accountCache.cache(), key, value)
    }
}
