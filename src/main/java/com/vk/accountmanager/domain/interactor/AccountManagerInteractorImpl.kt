/*
 * Implements the account-manager interactor by passing each overridden authenticator call straight
 * to the interface's default implementation, so results, nulls included, are whatever those
 * defaults return; the only behavior of its own is logging out a user whose system account was
 * deleted.
 */
package com.vk.accountmanager.domain.interactor

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.os.Bundle
import com.vk.accountmanager.domain.AccountManagerInteractor
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.superappAuth

internal class AccountManagerInteractorImpl : AccountManagerInteractor {

    /**
     * Like the other service methods below, this forwards every argument unchanged to the default,
     * so changing authenticator behavior means replacing this body.
     */
    override fun serviceAddAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle? {
        return super.serviceAddAccount(response, accountType, authTokenType, requiredFeatures, options)
    }

    override fun serviceConfirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? {
        return super.serviceConfirmCredentials(response, account, options)
    }

    override fun serviceEditProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle? {
        return super.serviceEditProperties(response, accountType)
    }

    override fun serviceGetAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        return super.serviceGetAuthToken(response, account, authTokenType, options)
    }

    /**
     * Returns the default label for the given token type, with no mapping of its own.
     */
    override fun serviceGetAuthTokenLabel(authTokenType: String?): String? {
        return super.serviceGetAuthTokenLabel(authTokenType)
    }

    override fun serviceHasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String>?
    ): Bundle? {
        return super.serviceHasFeatures(response, account, features)
    }

    override fun serviceUpdateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        return super.serviceUpdateCredentials(response, account, authTokenType, options)
    }

    /**
     * Receives the id of an account removed from the system; the logout is tagged
     * LogoutReason.USER and passes that same uid.
     */
    override fun onAccountDeletedInSystem(uid: UserId) {
        superappAuth.logout(LogoutReason.USER, uid)
    }
}
