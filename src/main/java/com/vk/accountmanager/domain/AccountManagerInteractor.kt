/*
 * Declares the domain handler for system account-deletion events and account-authenticator
 * requests. Only onAccountDeletedInSystem has to be implemented. Every service method has a
 * default body that returns null, so an implementation overrides just the requests it supports.
 * STUB makes the deletion callback a no-op and keeps all the null defaults.
 */
package com.vk.accountmanager.domain

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.os.Bundle
import com.vk.dto.common.id.UserId

interface AccountManagerInteractor {
    fun onAccountDeletedInSystem(uid: UserId)

    companion object {
        // There is a single shared instance, and the STUB getter returns this same object on every
        // read.
        private val STUB_INSTANCE = object : AccountManagerInteractor {
            override fun onAccountDeletedInSystem(uid: UserId) {}
        }
        val STUB: AccountManagerInteractor get() = STUB_INSTANCE
    }

    /**
     * The parameter lists match the same-named callbacks of Android's
     * AbstractAccountAuthenticator. A null result is the default answer to each request here.
     */
    fun serviceGetAuthTokenLabel(authTokenType: String?): String? = null

    fun serviceAddAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?,
    ): Bundle? = null

    fun serviceGetAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle? = null

    fun serviceConfirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?,
    ): Bundle? = null

    fun serviceUpdateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle? = null

    fun serviceEditProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
    ): Bundle? = null

    fun serviceHasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String>?,
    ): Bundle? = null
}
