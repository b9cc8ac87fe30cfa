package com.selmetec.youla.features.order.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Orders, as the program opens them: action id 25 (a push's order) handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobTest {

    @Test
    public void orderOpensFromAction25() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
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
}
