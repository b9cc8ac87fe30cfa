// Stand-in for the maker's app-platform SDK account-manager bridge (com.vk.superapp.bridges.SuperappAccountManagerBridge), from its callers:
// what the system account authenticator service hands on. Without a bridge of the host every request answers "unsupported".
package com.vk.superapp.bridges

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import com.vk.auth.accountmanager.bridge.DefaultSuperappAccountManagerBridge

interface SuperappAccountManagerBridge {

    /** The user removed the app's account in the system settings. */
    fun onAccountDeletedInSystem()

    fun serviceAddAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle? = unsupported()

    fun serviceConfirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? =
        unsupported()

    fun serviceEditProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = unsupported()

    fun serviceGetAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = unsupported()

    fun serviceGetAuthTokenLabel(authTokenType: String?): String? = null

    fun serviceHasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?): Bundle? =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }

    fun serviceUpdateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = unsupported()

    private fun unsupported(): Bundle = Bundle().apply {
        putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        putString(AccountManager.KEY_ERROR_MESSAGE, "Not supported")
    }
}

var superappAccountManagerBridge: SuperappAccountManagerBridge = DefaultSuperappAccountManagerBridge()
