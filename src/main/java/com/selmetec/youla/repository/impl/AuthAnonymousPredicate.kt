/*
 * Returns true only for the anonymous auth status, for use as an Rx filter.
 */
package com.selmetec.youla.repository.impl

import com.selmetec.youla.domain.provider.AuthStatus

internal object AuthAnonymousPredicate : (AuthStatus) -> Boolean {
    override fun invoke(it: AuthStatus): Boolean = it == AuthStatus.ANON
}
