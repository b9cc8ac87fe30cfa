/*
 * Answers the AccountManager's requests for the app's account type. The only state is the context,
 * which is used both to read stored tokens and to build the app's launch intent. addAccount and
 * getAuthToken share launchBundle for the case where the user has to sign in. Without a stored
 * token, getAuthToken returns that intent instead of a token. The remaining operations report
 * nothing, report no features, or throw.
 */
package com.selmetec.youla.features.network;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The system-side authenticator of the app's account type (res/xml/authenticator.xml). Signing in
 * happens inside the app, so adding an account or asking for a token that is not stored yet
 * answers with the app's launch intent; a stored token is handed back as it is.
 */
public final class YAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Passed on to the superclass and later used to reach both AccountManager and the package
     * manager.
     */
    private final Context context;

    public YAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Editing the account type's properties is not supported, so any request for it throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
            String authTokenType, String[] requiredFeatures, Bundle options) {
        return launchBundle(response);
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
            String authTokenType, Bundle options) {
        // peekAuthToken only reads the stored token and does not call back into this
        // authenticator, so the lookup cannot recurse. TextUtils.isEmpty treats both null and ""
        // as no token.
        String authToken = AccountManager.get(context).peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(authToken)) {
            return launchBundle(response);
        }
        // The account name, account type and token together form a successful token result for the
        // AccountManager caller.
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
            String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Every feature check fails, whatever the account or the feature list.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    private Bundle launchBundle(AccountAuthenticatorResponse response) {
        // getLaunchIntentForPackage gives null when the package has no launcher activity. In that
        // case the bundle goes back empty, without KEY_INTENT.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        if (intent != null) {
            // Carrying the response lets the launched activity report the outcome back to the
            // waiting AccountManager caller.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        }
        return bundle;
    }
}
