/*
 * Exposes account user data stored under key; it is present whenever the account exists. put
 * writes the value, and clear sets it to null; both do nothing without an account.
 */
package com.selmetec.youla.repository.cache

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint

@SuppressLint("MissingPermission")
class AccountManagerDataCache(
        private val accountCache: Cache<out Account>,
        private val accountManager: AccountManager,
        private val key: String
) : DependentCache<String, Account>(
        accountCache,
        {
            /**
             * May be null even though isInCache reports true.
             */
            accountManager.getUserData(
                    accountCache.cache(),
                    key
            )
        },
        {
            if (accountCache.isInCache()) {
                accountManager.setUserData(
                        accountCache.cache(),
                        key,
                        null
                )
            }
        }
) {
    fun put(value: String?) {
        if (accountCache.isInCache())
            accountManager.setUserData(
                    accountCache.cache(),
                    key,
                    value
            )
    }
}
