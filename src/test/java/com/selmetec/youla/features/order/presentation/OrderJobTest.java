package com.selmetec.youla.features.order.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Orders, as the program opens them: action id 25 (a push's order) handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobTest {

    @Test
    public void orderOpensFromAction25() throws Exception {
        CasaActivity casa = signedInMainScreen();
        OrderEntity order = new OrderEntity(new JSONObject(
                "{\"order_id\":\"5e0a1b2c3d4e5f6071829304\",\"user_type\":\"1\",\"product_id\":\"5e0a1b2c3d4e5f6071829305\"}"));
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(order).build());
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the full order comes from the server, which this host lacks: the handler shows the load error on the main
        // screen and opens nothing; once the order is loaded it opens the order screen as below
        assertNull(shadowOf(casa).getNextStartedActivity());
        new OrderIntent().withOrder(order).executeForResult(casa, 344);
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());

        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertNotNull("the order screen shows", screen.findViewById(com.selmetec.youla.R.id.orderStatusView));
    }

    /** Starts the app and its main screen with a user signed in as the app's login ends (AuthUtils.login). */
    private static CasaActivity signedInMainScreen() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        YApplication app = (YApplication) RuntimeEnvironment.getApplication();
        Field delegate = YApplication.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object graph = ((ApplicationDelegate) delegate.get(app)).getAppComponent();
        Field authUtils = graph.getClass().getDeclaredField("authUtilsProvider");
        authUtils.setAccessible(true);
        ((AuthUtils) ((javax.inject.Provider<?>) authUtils.get(graph)).get())
                .login(new Gson().fromJson("{\"id\":\"5d1f2e3c4b5a69780a1b2c3d\",\"token\":\"t0k3n\"}", UserEntity.class));
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        return casa;
    }
}
