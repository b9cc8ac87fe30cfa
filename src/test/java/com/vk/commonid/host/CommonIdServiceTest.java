/*
 * Resolves the GET_COMMON_ID action against this app's manifest, checks that it finds exactly
 * CommonIdService, then creates that service and reads an id through its AIDL interface.
 */
package com.vk.commonid.host;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.selmetec.youla.main.start.StartTest;
import com.vk.commonid.ICommonIdProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Other apps find the common id host by the action the library's client asks for, and bind it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonIdServiceTest {

    @Test
    public void commonIdActionBindsTheHostThatAnswersAnId() throws Exception {
        Application app = app();
        // setPackage limits resolution to this app, so services in other packages with the same
        // action cannot add matches to the count below.
        Intent bind = new Intent("com.vk.commonid.action.GET_COMMON_ID").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(bind, 0);
        assertEquals(1, found.size());
        assertEquals(CommonIdService.class.getName(), found.get(0).serviceInfo.name);

        // onBind is called directly with the same intent, so no cross-process binding happens and
        // asInterface receives the in-process binder.
        IBinder binder = Robolectric.buildService(CommonIdService.class, bind).create().get().onBind(bind);
        // Only a non-null id is required; its value is not checked.
        assertNotNull(ICommonIdProvider.Stub.asInterface(binder).getCommonId());
    }
}
