/*
 * Returns the current user id straight from AccountCache on every call, so this class never holds
 * a copy of its own that could go stale.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.data.repository.AccountCache
import com.selmetec.youla.domain.provider.MyUserIdProvider
import javax.inject.Inject

class MyUserIdProviderImpl @Inject constructor(
    private val accountCache: AccountCache
) : MyUserIdProvider {

    override fun getValue(): String {
        return accountCache.userId
    }
}
