package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.order.presentation.OrderActivity;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.reviews.ReviewsListActivity;
import com.selmetec.youla.safe_deal.SafeDealActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's profile route (action id 13), taken by a tap on the home header's avatar, which shows the
 *  user's picture, opens the signed-in user's own profile: their name, rating and adverts on sale from the stand-in's
 *  store, and the sold and archive rows with their titles and counts. */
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
        returningUser(app());
        CasaActivity casa = mainScreen();
        signIn();
        // the home header shows the user's picture, and on a second main screen too (from the memory cache)
        assertHeaderAvatarDrawn(casa);
        CasaActivity again = mainScreen();
        assertHeaderAvatarDrawn(again);

        // a tap on the header's avatar takes the profile route
        tap(again.findViewById(R.id.profile_iv));
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the header's avatar opens MyProfileActivity", intent);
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

    /** The profile's header counts a review not yet seen, and the safe deal's purchases tab marks an order not yet seen;
     *  once the user has opened the reviews (from the settings' rating) and the order (from the list) and come back,
     *  the badge and the dot are gone. */
    @Test
    public void reviewsBadgeAndOrdersDotGoOnceSeen() throws Exception {
        server(DATA.replace("\"products\"", """
                "reviews": [{"id": "r1", "author": "5d1f2e3c4b5a69780a1b2c3e", "target": "5d1f2e3c4b5a69780a1b2c3d", "mark": 5,
                  "date_added": 1765000300, "comment": "Kind buyer", "product": {"id": "6b0000000000000000000003", "name": "Green chair"}}],
                "orders": [{"id": "6c0000000000000000000001", "number": 1001, "status": 1001, "status_text": "Waiting for payment",
                  "seller": "5d1f2e3c4b5a69780a1b2c3e", "buyer": "5d1f2e3c4b5a69780a1b2c3d", "product_id": "6b0000000000000000000003",
                  "total_price": 50000, "product_price": 50000, "payment": {"status": -1}, "created_date": 1765000000,
                  "status_date": 1765000000}],
                "products\"""").replace("\"Green chair\",", "\"Green chair\", \"type\": \"product\", \"category\": \"20\", \"subcategory\": \"21\","
                + " \"location\": {\"latitude\": 55.7, \"longitude\": 37.6, \"city\": \"msk\"},"));
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        ActivityController<MyProfileActivity> screen = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup();
        View root = screen.get().getWindow().getDecorView();
        showing(root, "Anna");
        assertEquals("the badge counts the review", "1", badge(root, true));
        SafeDealActivity deals = safeDeal(root);
        assertTrue("the purchases tab is marked", marked(deals));

        // the order, from the safe deal's list
        tap(card(deals.findViewById(com.selmetec.youla.safe_deal.R.id.recycler_view), "Green chair"));
        ActivityController<OrderActivity> order = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup();
        showing(order.get().getWindow().getDecorView(), "Waiting for payment");
        order.pause().stop().destroy();
        // the reviews, from the header's settings and their rating
        tap(root.findViewById(R.id.user_profile_wrapper));
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup();
        tap(settings.get().findViewById(R.id.ratingWrapper));
        ActivityController<ReviewsListActivity> reviews = Robolectric.buildActivity(ReviewsListActivity.class, next(ReviewsListActivity.class)).setup();
        showing(reviews.get().getWindow().getDecorView(), "Kind buyer");
        reviews.pause().stop().destroy();
        settings.pause().stop().destroy();

        // back on the profile, shown again, once its counters are reloaded (the sold advert's mark, cleared with the
        // order's, is back)
        screen.pause().stop().restart().resume();
        View sold = root.findViewById(R.id.sold_row).findViewById(com.selmetec.youla.base.design.R.id.hasUnreadView);
        for (int i = 0; i < 100 && !sold.isShown(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("no badge once the reviews were seen", "", badge(root, false));
        assertTrue("no mark once the order was seen", !marked(safeDeal(root)));
    }

    /** The home header's avatar is round (as wide as high) and draws the user's picture: the stand-in draws "anna.png" in
     *  one colour made from its name. */
    private static void assertHeaderAvatarDrawn(CasaActivity casa) throws InterruptedException {
        int photo = java.awt.Color.getHSBColor(("anna.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB(), centre = 0;
        ImageView avatar = casa.findViewById(R.id.profile_iv);
        for (int i = 0; i < 100 && centre != photo; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            if (!avatar.isShown() || avatar.getWidth() == 0 || avatar.getHeight() == 0 || avatar.getDrawable() == null) continue;
            Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(drawn));
            centre = drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        }
        assertEquals("the header's avatar draws the user's picture", Integer.toHexString(photo), Integer.toHexString(centre));
        assertEquals("the header's avatar is round, as wide as high", avatar.getWidth(), avatar.getHeight());
    }

    /** The header's badge of reviews not yet seen ("" when hidden), once it is shown (or hidden) as asked or after 10 s. */
    private static String badge(View root, boolean shown) throws InterruptedException {
        TextView badge = null;
        for (int i = 0; i < 100 && (badge == null || badge.isShown() != shown); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            badge = root.findViewById(R.id.unread_counter_tv);
        }
        return badge != null && badge.isShown() ? badge.getText().toString() : "";
    }

    /** The safe deal opened from the profile's row, once it lists the order. */
    private static SafeDealActivity safeDeal(View root) throws InterruptedException {
        tap(root.findViewById(R.id.user_safe_deal).findViewById(R.id.clickableWrapper));
        SafeDealActivity deals = Robolectric.buildActivity(SafeDealActivity.class, next(SafeDealActivity.class)).setup().get();
        showing(deals.getWindow().getDecorView(), "Green chair");
        return deals;
    }

    /** Whether the safe deal's purchases tab shows the dot, at a size, before its title (within 5 s). */
    private static boolean marked(SafeDealActivity deals) throws InterruptedException {
        TabLayout.Tab purchases = ((TabLayout) deals.findViewById(com.selmetec.youla.safe_deal.R.id.tab_layout)).getTabAt(0);
        TextView title = purchases.getCustomView().findViewById(com.selmetec.youla.base.design.R.id.text);
        for (int i = 0; i < 50 && title.getCompoundDrawablesRelative()[0] == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        android.graphics.drawable.Drawable dot = title.getCompoundDrawablesRelative()[0];
        return dot != null && dot.getBounds().width() > 0;
    }
}
