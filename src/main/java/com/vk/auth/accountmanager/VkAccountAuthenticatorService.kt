/*
 * Android bound service that hands this app's account authenticator to the system account manager.
 * A bind with the authenticator action gets the binder of one lazily made SuperappAuthenticator.
 * Each account request the system sends to it, apart from the removal check, is passed on
 * unchanged to superappAccountManagerBridge, whose answer goes back as the result. The removal
 * check keeps the base class's answer and only tells the bridge when removal is allowed.
 */
package com.vk.auth.accountmanager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.vk.superapp.bridges.superappAccountManagerBridge

class VkAccountAuthenticatorService : Service() {
    /**
     * Made on the first matching bind and reused by later binds; the service itself serves as the
     * context.
     */
    private val authenticator: Lazy<SuperappAuthenticator> = lazy { SuperappAuthenticator(this) }

    override fun onBind(intent: Intent?): IBinder? {
        // This string is the action the system uses to bind account authenticators; any other
        // intent gets null, so that bind receives no binder.
        return if (intent?.action == "android.accounts.AccountAuthenticator") {
            authenticator.value.iBinder
        } else {
            null
        }
    }

    private class SuperappAuthenticator(
        context: Context
    ) : AbstractAccountAuthenticator(context) {
        override fun getAccountRemovalAllowed(
            response: AccountAuthenticatorResponse?, account: Account?
        ): Bundle {
            // The base class decides; this override never changes the answer, it only reacts to
            // it.
            val result = super.getAccountRemovalAllowed(response, account)
            // With false as the default, a bundle without the key counts as a refusal, and the
            // bridge is not notified.
            if (result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)) {
                superappAccountManagerBridge.onAccountDeletedInSystem()
            }
            return result
        }

        override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<String>?,
            options: Bundle?
        ) = superappAccountManagerBridge.serviceAddAccount(
            response = response,
            accountType = accountType,
            authTokenType = authTokenType,
            requiredFeatures = requiredFeatures,
            options = options
        )

        override fun confirmCredentials(
            response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?
        ) = superappAccountManagerBridge.serviceConfirmCredentials(
            response = response,
            account = account,
            options = options
        )

        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?) =
            superappAccountManagerBridge.serviceEditProperties(
                response = response,
                accountType = accountType
            )

        override fun getAuthToken(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ) = superappAccountManagerBridge.serviceGetAuthToken(
            response = response,
            account = account,
            authTokenType = authTokenType,
            options = options
        )

        /**
         * Unlike the other requests, this one carries no response object, so the bridge's label is
         * the whole answer.
         */
        override fun getAuthTokenLabel(authTokenType: String?) =
            superappAccountManagerBridge.serviceGetAuthTokenLabel(
                authTokenType = authTokenType
            )

        override fun hasFeatures(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            features: Array<String>?
        ) = superappAccountManagerBridge.serviceHasFeatures(
            response = response,
            account = account,
            features = features
        )

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ) = superappAccountManagerBridge.serviceUpdateCredentials(
            response = response,
            account = account,
            authTokenType = authTokenType,
            options = options
        )
    }
}
