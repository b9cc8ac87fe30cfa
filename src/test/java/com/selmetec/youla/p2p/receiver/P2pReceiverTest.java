package com.selmetec.youla.p2p.receiver;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.P2pAction;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.p2p.model.P2p;
import com.selmetec.youla.p2p.service.P2pService;
import com.selmetec.youla.p2p.service.P2pServiceKt;
import com.selmetec.youla.p2p.ui.P2pActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An in-app call: the call action's broadcast reaches P2pReceiver and the call screen opens; the call signs in
 *  with the calls token the stand-in makes; when it goes to the background the call stays in a notification,
 *  which P2pService holds in the foreground. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class P2pReceiverTest {

    @Test
    public void callActionOpensTheCallScreenAndTheCallService() throws Exception {
        Application app = app();
        CasaActivity casa = mainScreen();
        YActionHandler handler = casa.appRouter.getActionHandler();
        signIn();

        // the user has allowed the microphone, and the device plays the call's sounds; the product page's call
        // button: action 53
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        P2p p2p = new P2p(false, new P2p.Caller("5a1b2c3d4e5f607182930001", "Seller", null, null),
                new P2p.Product(new P2p.Product.Owner("5a1b2c3d4e5f607182930001"), "5a1b2c3d4e5f607182930002", "Bike", null), false);
        handler.handle(casa, new P2pAction(p2p, new Source(Source.Screen.PRODUCT), "product", null, 0));
        Intent screen = next(P2pActivity.class);
        assertNotNull("the receiver opens the call screen", screen);

        ActivityController<P2pActivity> call = Robolectric.buildActivity(P2pActivity.class, screen).setup();
        assertFalse(call.get().isFinishing());
        // the call signs in to the calls service with the token the stand-in makes for the signed-in user
        JsonArray tokens = server().store().list("p2p_tokens");
        for (int i = 0; i < 50 && tokens.size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertFalse(tokens.isEmpty());
        assertEquals(USER_ID, tokens.get(tokens.size() - 1).getAsJsonObject().get("user_id").getAsString());

        // the call screen goes to the background: the call stays in a notification (from Android 11 on the
        // program posts it itself; below, P2pService holds it in the foreground)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call.pause().stop();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        P2pService service = Robolectric.buildService(P2pService.class,
                P2pServiceKt.createP2pServiceIntentForDialog(app, p2p.getProduct().getName(), p2p.getCaller().getName()))
                .create().startCommand(0, 1).get();
        assertNotNull("the service keeps the call in a foreground notification", shadowOf(service).getLastForegroundNotification());
    }
}
