package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 13: the main screen's profile route (action id 13) opens the signed-in user's own profile: their name, rating
 *  and adverts on sale from the stand-in's store, and the sold and archive rows with their titles and counts. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyProfileJobTest {

    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "rating_mark": 4.5, "rating_mark_cnt": 2, "image": {"url": "/images/anna.png"}},
              {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Red kettle", "price": 150000, "date_published": 1765000000,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i1", "url": "/images/kettle.png"}]},
              {"id": "6b0000000000000000000002", "name": "Blue lamp", "price": 90000, "date_published": 1765000100, "is_sold": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i2", "url": "/images/lamp.png"}]},
              {"id": "6b0000000000000000000003", "name": "Green chair", "price": 50000, "date_published": 1765000200,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e"}, "images": [{"id": "i3", "url": "/images/chair.png"}]}]}
            """;

    @Test
    public void profileActionShowsMyNameRatingAndAdverts() throws Exception {
        server(DATA);
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // the action MainScreenRouter builds for the profile route
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();

        // the header shows the signed-in user at once, and the sold and archive counts once the stand-in's profile is loaded
        String header = "";
        for (int i = 0; i < 100 && !header.contains("Sold | 1"); i++) header = String.join("\n", feed(profile));
        // the adverts follow the profile's header (which fills the screen) once the stand-in's list is loaded
        RecyclerView list = JobHost.find(profile.getSupportFragmentManager(), MyUserProfileFragment.class)
                .requireView().findViewById(R.id.loading_recyclerView_recyclerView);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 2; i++) feed(profile);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        String shown = header + "\n" + String.join("\n", feed(profile));
        System.out.println("job: my profile shows\n" + shown);
        assertTrue(shown, shown.contains("Anna") && shown.contains("4,5"));
        assertTrue(shown, shown.contains("Red kettle"));
        assertTrue("the sold and archive rows show their titles and counts", header.contains("Archive | 0") && header.contains("Sold | 1"));
        assertTrue(shown, !shown.contains("Blue lamp") && !shown.contains("Green chair"));
        // the advert's card shows its price, not struck through (it has no discount)
        TextView price = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.price_tv);
        assertEquals("1\u00a0500\u00a0₽", price.getText().toString());
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
