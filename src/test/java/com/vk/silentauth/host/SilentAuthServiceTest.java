/*
 * Looks up SilentAuthService's manifest entry by component, requires it to be exported, and checks
 * that the binder from onBind carries the ISilentAuthInfoProvider interface.
 */
package com.vk.silentauth.host;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.selmetec.youla.main.start.StartTest;
import com.vk.silentauth.ISilentAuthInfoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Other apps bind the silent auth host by its component. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SilentAuthServiceTest {

    @Test
    public void otherAppsBindTheSilentAuthProvider() throws Exception {
        Application app = app();
        ComponentName host = new ComponentName(app, SilentAuthService.class);
        // getServiceInfo throws NameNotFoundException for an undeclared component, so this line
        // also fails the test if the manifest lacks the service.
        ServiceInfo declared = app.getPackageManager().getServiceInfo(host, 0);
        assertTrue("other apps may bind it", declared.exported);

        Intent bind = new Intent().setComponent(host);
        IBinder binder = Robolectric.buildService(SilentAuthService.class, bind).create().get().onBind(bind);
        // queryLocalInterface returns non-null only for an in-process binder registered under
        // exactly this descriptor, so a renamed interface fails here.
        assertNotNull(binder.queryLocalInterface("com.vk.silentauth.ISilentAuthInfoProvider"));
        assertNotNull(ISilentAuthInfoProvider.Stub.asInterface(binder));
    }
}
