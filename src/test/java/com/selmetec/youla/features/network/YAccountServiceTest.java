package com.selmetec.youla.features.network;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import com.selmetec.youla.main.start.SplashActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** The signed-in user's system account: AccountManager finds the app's authenticator service by its account
 *  type and asks it for the account's token, as the system does through the service's binder. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YAccountServiceTest {

    @Test
    public void accountManagerReachesTheAuthenticatorOfTheSignedInAccount() throws Exception {
        Application app = app();
        signIn();
        Account[] accounts = AccountManager.get(app).getAccountsByType(app.getPackageName());
        assertEquals("signing in keeps a system account", 1, accounts.length);

        // the system's lookup: the service answering the authenticator action, whose meta-data names the type
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        assertEquals(YAccountService.class.getName(), services.get(0).serviceInfo.name);
        assertEquals(accounts[0].type, accountType(services.get(0), app.getPackageManager()));

        // the system binds the service and asks its authenticator for a token
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        YAccountService service = Robolectric.buildService(YAccountService.class, bind).create().get();
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(bind));
        Bundle[] result = new Bundle[1];
        authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { result[0] = value; }
            @Override public void onRequestContinued() { }
            @Override public void onError(int code, String message) { }
        }, accounts[0], accounts[0].type, new Bundle());
        // the token lives in the app, not in the account: the authenticator sends the user into the app
        assertNotNull(result[0]);
        Intent open = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    private static String accountType(ResolveInfo info, PackageManager pm) throws Exception {
        try (XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(pm, AccountManager.AUTHENTICATOR_META_DATA_NAME)) {
            while (xml.next() != XmlResourceParser.START_TAG) { }
            return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
        }
    }
}
