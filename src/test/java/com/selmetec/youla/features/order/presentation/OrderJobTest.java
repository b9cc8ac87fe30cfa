/*
 * Drives the buyer's side of one order through Robolectric screens. An unpaid order is put into
 * the test server's store before sign-in. The own profile's safe deal row then leads to the order
 * list, and an order action built from an OrderEntity opens the order screen. Each screen is built
 * by hand from the intent the step before it produced, so the steps must keep this order. Loading
 * is waited out by polling loops of up to 100 rounds, and the test ends by feeding the pay page's
 * result back and checking that the stored order is still unpaid.
 */
package com.selmetec.youla.features.order.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.safe_deal.SafeDealActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The own profile's safe deal lists the user's stored order; the order (action id 25, as a push hands it)
 *  opens with its stored product, seller and status; paying leaves it unpaid. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderJobTest {

    @Test
    public void storedOrderIsListedAndOpensFromAction25() throws Exception {
        // The order is stored before signIn, so it already exists when the screens below ask the
        // server for the user's orders.
        returningUser(app());
        // the user bought the start's bicycle from Boris; it waits for payment
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c0000000000000000000001\",\"number\":1001,\"status\":1001,"
                + "\"status_text\":\"Waiting for payment\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d0000000000000000000001\",\"total_price\":1250000,"
                + "\"product_price\":1250000,\"payment\":{\"status\":-1},\"delivery_title\":\"Pickup\",\"delivery_text\":\"Moscow\","
                + "\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();

        // the order list: the own profile's safe deal row lists the user's purchases
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        // The activity is built with Robolectric from the intent that next returns for
        // MyProfileActivity, and setup takes it through create, start and resume.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, next(MyProfileActivity.class)).setup().get();
        View safeDeal = null;
        // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real
        // time, until the safe deal row exists and is shown. That is at most 10 s of looper time
        // and 2 s of wall time.
        for (int i = 0; i < 100 && (safeDeal == null || !safeDeal.isShown()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            safeDeal = profile.findViewById(R.id.user_safe_deal);
        }
        JobHost.tap(safeDeal.findViewById(R.id.clickableWrapper));
        ShadowLooper.idleMainLooper();
        // In Robolectric the tap only records the intent it would start. The intent is read from
        // the profile's shadow and checked to target SafeDealActivity before that activity is
        // built from it.
        Intent deals = shadowOf(profile).getNextStartedActivity();
        assertEquals(SafeDealActivity.class.getName(), deals.getComponent().getClassName());
        SafeDealActivity list = Robolectric.buildActivity(SafeDealActivity.class, deals).setup().get();
        List<String> listed = new ArrayList<>();
        // The loop stops as soon as the product name is listed, and the assertion below also
        // requires the status text taken from the stored status_text.
        for (int i = 0; i < 100 && !listed.contains("City bicycle"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            listed = texts(list);
        }
        assertTrue("the order list shows the stored order: " + listed, listed.contains("City bicycle") && listed.contains("Waiting for payment"));
        // its photo is a thumbnail beside the texts, not the list's whole width
        View photo = JobHost.card(list.getWindow().getDecorView(), "City bicycle").findViewById(R.id.product_iv);
        // Worked check: on a root 1080 px wide, the photo must be square and narrower than 270 px,
        // so a photo stretched to the list's width fails.
        assertTrue("the listed order's photo is " + photo.getWidth() + "x" + photo.getHeight(), photo.getWidth() > 0
                && photo.getWidth() == photo.getHeight() && photo.getWidth() < photo.getRootView().getWidth() / 4);

        // the order itself, from its action
        OrderEntity order = new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c0000000000000000000001\",\"user_type\":\"1\",\"product_id\":\"6b0000000000000000000001\"}"));
        // The action carries only the order id, user type "1" and the product id, so the product
        // name, seller and status asserted below can only come from the stored order.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(order).build());
        Intent started = next(OrderActivity.class);
        assertNotNull("the loaded order opens the order screen", started);

        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        // Same polling with a 50 ms sleep, stopping on the product name. The seller and the status
        // are asserted only afterwards, so they must be shown by the time the name is.
        for (int i = 0; i < 100 && !texts.contains("City bicycle"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            texts = texts(screen);
        }
        assertTrue("the order's product shows: " + texts, texts.contains("City bicycle"));
        assertTrue("the order's seller shows: " + texts, texts.contains("Boris"));
        assertTrue("the order's status shows: " + texts, texts.contains("Waiting for payment"));
        // a tap on the product opens its page, one on the seller his profile
        JobHost.tap(screen.getWindow().getDecorView(), "City bicycle");
        // Each tap is judged by the intent that next returns for the target activity, not by any
        // screen actually opening.
        assertNotNull("the product opens its page", next(ProductPagerActivity.class));
        JobHost.tap(screen.getWindow().getDecorView(), "Boris");
        assertNotNull("the seller opens his profile", next(UserProfileActivity.class));
        // the product block's photo (its discount rows hold hidden views of the same ids) is a thumbnail above the name
        android.view.ViewGroup product = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.orderProductView)).getChildAt(0);
        View image = null, name = null;
        // Only direct children of the product block are checked, which skips the same ids nested
        // in discount rows. Both conditions test the same id, so if several children match, the
        // last one supplies both image and name.
        for (int i = 0; i < product.getChildCount(); i++) {
            if (product.getChildAt(i).getId() == R.id.productInfoWrapper) image = product.getChildAt(i).findViewById(R.id.productImage);
            if (product.getChildAt(i).getId() == R.id.productInfoWrapper) name = product.getChildAt(i).findViewById(R.id.productNameTextView);
        }
        // Same thumbnail rule as the listed photo, plus a non-empty visible rect for the name, so
        // the name is on screen and not covered by the photo.
        assertTrue("the order's product photo is " + image.getWidth() + "x" + image.getHeight(), image.getWidth() > 0
                && image.getWidth() == image.getHeight() && image.getWidth() < image.getRootView().getWidth() / 4
                && name.getGlobalVisibleRect(new android.graphics.Rect()));

        // the status's pay button opens the pay page (a web page: this host lacks a WebView APK), which reports back:
        // the app confirms the payment and reloads the order, which stays unpaid
        JobHost.tap(screen.findViewById(R.id.filledButton));
        assertNotNull("the pay button opens the pay page", next(OrderPayActivity.class));
        // The pay activity is never built here, so its answer is simulated by calling
        // onActivityResult directly with request code 120 and RESULT_OK.
        screen.onActivityResult(120, Activity.RESULT_OK, new Intent());
        // The screen's own result code turning RESULT_OK is taken as the sign that the payment
        // confirmation and the reload have finished.
        for (int i = 0; i < 100 && shadowOf(screen).getResultCode() != Activity.RESULT_OK; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the payment and the reload finished", Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(texts(screen).contains("Waiting for payment"));
        // The stored payment status is still -1, the value stored at the start, so confirming the
        // payment changed nothing in the store.
        assertEquals(-1, server().store().find("orders", "6c0000000000000000000001").getAsJsonObject("payment").get("status").getAsInt());
    }

    /**
     * Gathers the texts under the activity's decor view through JobHost.texts; the polling loops
     * above re-read it each round.
     */
    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
