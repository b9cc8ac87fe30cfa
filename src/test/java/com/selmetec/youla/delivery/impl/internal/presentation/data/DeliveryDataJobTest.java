package com.selmetec.youla.delivery.impl.internal.presentation.data;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 18, delivery data: action id 32 opens the user's stored delivery data; a change is saved to the user. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeliveryDataJobTest {

    @Test
    public void deliveryDataLoadsAndSaves() throws Exception {
        app();
        server().store().require("users", USER_ID).add("delivery", JsonParser.parseString("{\"first_name\":\"Anna\","
                + "\"last_name\":\"Petrova\",\"middle_name\":\"Ivanovna\",\"phone\":\"79990000001\",\"city_name\":\"Moscow\",\"country_name\":\"Russia\","
                + "\"address_street\":\"Tverskaya street\",\"address_building\":\"1\",\"address_room\":\"5\",\"zip_code\":\"125009\","
                + "\"address_full\":\"Moscow, Tverskaya street, 1\",\"location\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().deliverySettingsAction().build());
        Intent started = next(DeliveryDataActivity.class);
        assertNotNull("action 32 opens the delivery data", started);

        DeliveryDataActivity screen = Robolectric.buildActivity(DeliveryDataActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("Your contacts"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        RecyclerView list = screen.findViewById(R.id.delivery_data_rv);
        EditText surname = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && surname == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            texts.addAll(texts(screen));
            surname = field(list, "Petrova");
        }
        assertTrue("the stored delivery data shows: " + texts, texts.contains("Anna"));
        assertNotNull("the stored surname shows", surname);

        // the user changes the surname and saves: the stand-in's user holds the new delivery data
        surname.setText("Smirnova");
        screen.findViewById(R.id.delivery_data_btn).performClick();
        JsonObject delivery = null;
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        delivery = server().store().require("users", USER_ID).getAsJsonObject("delivery");
        assertEquals("Smirnova", delivery.get("last_name").getAsString());
        assertEquals("Anna", delivery.get("first_name").getAsString());
        assertTrue("the saved data closes the screen", screen.isFinishing());
    }

    /** The shown input of the list that holds the given text, or null. */
    private static EditText field(View v, String text) {
        if (v instanceof EditText && v.isShown() && text.contentEquals(((EditText) v).getText())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
