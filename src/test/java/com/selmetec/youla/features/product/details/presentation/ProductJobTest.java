/*
 * Drives the product page end to end under Robolectric. Each test seeds the test server with JSON,
 * starts the app and signs in. It then fires the product action with only an advert id and builds
 * ProductPagerActivity by hand from the intent that action started. Text, photos, prices and
 * dialogs are read or tapped through JobHost, and effects are checked in the server's store.
 * Background work is awaited by polling loops that advance the main looper and sleep briefly in
 * real time; each gives up after a fixed number of rounds, so a failure ends in the next assertion
 * rather than a hang.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The product action (as a link or a push gives it: the advert's id only) opens the product page, which
 *  shows the stand-in's stored advert (title, price, place, description, photo) and its seller; its share icon and
 *  its share row's copy button hand on the advert's link, and the seller's block follows and unfollows him. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductJobTest {
    /**
     * Seed data: one seller, a category with one subcategory, and one advert owned by that seller
     * with one photo, a share link and a location. Prices are stored in hundredths, so the 1500000
     * here is expected on the page as 15 000 ₽. Other tests derive variants with String.replace,
     * so each replaced fragment must appear here exactly as written, or the data stays unchanged.
     */
    static final String DATA = "{\"users\":[{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\",\"isOnline\":false,"
            + "\"date_registered\":1600000000,\"rating_mark\":4.5,\"rating_mark_cnt\":2,\"image\":{\"url\":\"/images/user-gleb.png\"}}],"
            + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":"
            + "[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]}],"
            + "\"products\":[{\"id\":\"5f0a1b2c3d4e5f6a7b8c9d0e\",\"name\":\"Touring bicycle\",\"description\":\"Steel frame, new chain.\","
            + "\"price\":1500000,\"category\":\"1\",\"subcategory\":\"2\",\"date_published\":1765000000,\"date_created\":1765000000,"
            + "\"type\":\"product\",\"share_url\":\"https://marketplace.example/p/touring\",\"owner\":{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\"},\"images\":[{\"id\":\"i1\",\"url\":\"/images/touring.png\"}],"
            + "\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow\",\"city\":\"msk\"}}]}";

    @Test
    public void productActionShowsTheStoredAdvert() throws Exception {
        // The server must be seeded before app() starts the app; the added record gives the
        // signed-in user a profile of its own next to the seller's.
        server(DATA).store().add("users", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}").getAsJsonObject());
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());

        // Robolectric does not launch the page itself, so the started intent is taken and the
        // activity is built from it.
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        // The page text is requested by the seller's name, which comes from the users record
        // rather than the advert, and the assertion below searches the returned text.
        String page = showing(pager.getWindow().getDecorView(), "Gleb");
        System.out.println("job: product page " + page);
        // the action carried the id only: all of it is the stand-in's stored advert and its owner from the stored users
        assertTrue(page, page.contains("Touring bicycle") && page.contains("15 000 ₽") && page.contains("Steel frame, new chain.")
                && page.contains("Moscow") && page.contains("Gleb"));
        // The photo list holds one item per entry of the advert's images array, so DATA's single
        // image gives one.
        RecyclerView photos = pager.findViewById(R.id.product_photos_rv);
        assertEquals("the advert's one photo", 1, photos.getAdapter().getItemCount());
        // the photo is drawn: the loaded picture's bitmap in the page's ImageView
        ImageView photo = photos.getChildAt(0).findViewById(R.id.photo_iv);
        // The picture finishes loading off the main thread, so each round advances the looper by
        // 100 ms and sleeps 20 ms of real time, at most 100 rounds.
        for (int i = 0; i < 100 && !(photo.getDrawable() instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A nonzero view width also proves the ImageView was laid out, not only given a drawable.
        assertTrue("the photo's bitmap", photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() > 0 && photo.getWidth() > 0);

        // her phone has an app that sends texts: the share icon hands it the advert's link
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Registers an activity that accepts plain-text ACTION_SEND with the shadow package
        // manager, so the share intent can resolve in this run; the activity is added before its
        // filter is attached to it.
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        sends.addDataType("text/plain");
        shadowOf(pager.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(pager.getPackageManager()).addIntentFilterForActivity(mail, sends);
        JobHost.tap(pager.findViewById(R.id.share_iv));
        // endsWith is used because the shared text may carry words before the link.
        Intent sent = started(pager);
        assertTrue("the link goes to the app: " + sent, sent != null && Intent.ACTION_SEND.equals(sent.getAction())
                && sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://marketplace.example/p/touring"));
        // she scrolls to the share row and copies the link
        View copy = pager.findViewById(R.id.copy_ib);
        // Scrolls the page until the copy button is on screen; immediate is true, so no scroll
        // animation is left pending.
        copy.requestRectangleOnScreen(new Rect(0, 0, copy.getWidth(), copy.getHeight()), true);
        JobHost.tap(copy);
        Intent copied = started(pager);
        // Copying is checked through the started intent with this action rather than through the
        // clipboard, and the text must equal the link exactly.
        assertTrue("the link goes to the clipboard: " + copied, copied != null && "com.selmetec.youla.CopyToClipBoard".equals(copied.getAction())
                && "https://marketplace.example/p/touring".equals(copied.getStringExtra(Intent.EXTRA_TEXT)));
        // she follows the seller by his block's follow icon, and leaves him by its unfollow icon
        View follow = pager.findViewById(R.id.subscribe_tiny_iv);
        follow.requestRectangleOnScreen(new Rect(0, 0, follow.getWidth(), follow.getHeight()), true);
        JobHost.tap(follow);
        // Polls until the follow request has stored a subscription; the first one must name the
        // seller's id from DATA.
        for (int i = 0; i < 100 && server().store().list("subscriptions").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("she follows Gleb", "5e0a1b2c3d4e5f6a7b8c9d01", server().store().list("subscriptions").get(0).getAsJsonObject().get("user_id").getAsString());
        // The follow's notice dialog is awaited separately, since it can appear after the store
        // has changed.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pager.getString(R.string.subscribed_to_user));
        // button1 is the dialog's positive button, which closes the notice before the unfollow
        // icon is tapped.
        JobHost.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        JobHost.tap(pager.findViewById(R.id.unsubscribe_iv));
        // Unfollowing asks for confirmation, and the tap goes to the dialog's element showing the
        // unsubscribe text.
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pager.getString(R.string.unsubscribe));
        for (int i = 0; i < 100 && !server().store().list("subscriptions").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("she no longer follows him", server().store().list("subscriptions").isEmpty());
    }

    /** An advert whose attribute comes without values still opens on its page. */
    @Test
    public void advertWithAnAttributeWithoutValuesIsShown() throws Exception {
        // Inserts, right after the type field, one attribute that has a slug but no values key at
        // all.
        server(DATA.replace("\"type\":\"product\",", "\"type\":\"product\",\"attributes\":[{\"slug\":\"condition\"}],"))
                .store().add("users", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}").getAsJsonObject());
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());

        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        String page = showing(pager.getWindow().getDecorView(), "Gleb");
        assertTrue(page, page.contains("Touring bicycle") && page.contains("15 000 ₽"));
    }

    /** With the contact buttons hidden (the stand-in's abTests), an advert she can buy at a discount shows the
     *  discounted price as its price and the full one, struck through, as its old price. */
    @Test
    public void discountedAdvertShowsItsDiscountedPriceAndTheFullOneStruck() throws Exception {
        // The first replace adds a config whose abTests hide the contact buttons. The second makes
        // the advert buyable at 20 percent off, with the discounted price 1200000, which is 80
        // percent of the full 1500000.
        server(DATA.replace("{\"users\":", "{\"config\":{\"abTests\":{\"hide_product_contact_buttons\":true}},\"users\":")
                .replace("\"type\":\"product\",", "\"type\":\"product\",\"can_buy\":true,\"discount\":20,\"discounted_price\":1200000,"))
                .store().add("users", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}").getAsJsonObject());
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductPagerActivity pager = ownPage(casa);
        showing(pager.getWindow().getDecorView(), "Gleb");
        TextView price = pager.findViewById(R.id.price_tc);
        TextView old = pager.findViewById(R.id.old_price_tc);
        // Whitespace, no-break and narrow no-break spaces are stripped, so the check does not
        // depend on the formatter's digit-group separator: 12 000 ₽ becomes 12000₽.
        assertEquals("12000₽", price.getText().toString().replaceAll("[\\s\u00a0\u202f]", ""));
        assertEquals("15000₽", old.getText().toString().replaceAll("[\\s\u00a0\u202f]", ""));
        // The flag is tested by bit mask, because other paint flags may be set too.
        assertTrue("the old price is struck through", old.isShown() && (old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /**
     * Polls up to 50 rounds for the next activity the page started and returns it, or null.
     * getNextStartedActivity removes what it returns from the queue, so each call sees only later
     * starts.
     */
    private static Intent started(ProductPagerActivity page) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 50 && (started = shadowOf(page).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return started;
    }

    /** Her advert that went to the archive (not over a limit), with two photos: the page's options publish it again,
     *  and its page, left by its back icon and opened again, shows it on sale with both photos. */
    @Test
    public void republishedAdvertIsOnSaleWithItsPhotos() throws Exception {
        // Replacing the seller id with USER_ID everywhere makes the signed-in user the owner and
        // turns the seller record into hers. The type field gives way to the archive flags, and a
        // second image is appended.
        server(DATA.replace("5e0a1b2c3d4e5f6a7b8c9d01", USER_ID).replace("\"type\":\"product\"", "\"is_archived\":true,\"archive_mode\":1")
                .replace("{\"id\":\"i1\",\"url\":\"/images/touring.png\"}", "{\"id\":\"i1\",\"url\":\"/images/touring.png\"},{\"id\":\"i2\",\"url\":\"/images/side.png\"}"));
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductPagerActivity page = ownPage(casa);
        assertTrue(showing(page.getWindow().getDecorView(), page.getString(R.string.publish_stopped)).contains(page.getString(R.string.publish_stopped)));
        View options = page.findViewById(R.id.menu_iv);
        // Advances only the main looper until the options icon is visible; after 100 rounds the
        // tap happens regardless.
        for (int i = 0; i < 100 && options.getVisibility() != View.VISIBLE; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        JobHost.tap(options);
        ShadowLooper.idleMainLooper();
        String republish = page.getString(R.string.republish);
        JobHost.tap(JobHost.item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), republish), republish);
        // Republishing shows on the server as the stored advert's is_archived turning false.
        for (int i = 0; i < 100 && server().store().require("products", "5f0a1b2c3d4e5f6a7b8c9d0e").get("is_archived").getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        JobHost.tap(page.findViewById(R.id.back_iv));
        assertTrue("the back icon leaves the page", page.isFinishing());
        // A fresh page built from a new action shows the server's updated advert; its second photo
        // may bind after the text, so the list is awaited.
        page = ownPage(casa);
        RecyclerView photos = page.findViewById(R.id.product_photos_rv);
        for (int i = 0; i < 50 && photos.getAdapter().getItemCount() < 2; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String shown = showing(page.getWindow().getDecorView(), "Gleb");
        assertTrue(shown, shown.contains("Gleb") && !shown.contains(page.getString(R.string.publish_stopped)));
        assertEquals("both photos stay", 2, photos.getAdapter().getItemCount());
    }

    /**
     * Shared opener for the fixed advert id. It sends the product action, builds the page from the
     * started intent, and waits for the advert's title before returning.
     */
    private static ProductPagerActivity ownPage(CasaActivity casa) throws Exception {
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
        showing(page.getWindow().getDecorView(), "Touring bicycle");
        return page;
    }
}
