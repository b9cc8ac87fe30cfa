/*
 * Drives one signed-in user through posting an advert end to end under Robolectric. The test seeds
 * server() with a user, two category trees and a field scheme for subcategory 11, then goes from
 * the main screen's create tab through category choice into AddProductActivity. There it uploads a
 * photo, is blocked once by the empty required field, then publishes and finally edits the advert.
 * A tap only records an Intent, so each screen is built by hand from the next started Intent, in
 * the order the app would reach it. The store of server() is the state the assertions read; shows
 * polls the view tree through texts until a text appears, and addPhoto feeds a picked photo to the
 * form and runs the upload service.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.features.media_uploader.UploadService;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in user posts an advert: picks a category and subcategory, whose fields load, adds a photo, fills
 *  the form (an empty required field keeps it from publishing) and publishes; the stand-in stores the advert, its page
 *  shows it, and editing it from the page changes the stored advert. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateProductJobTest {

    @Test
    public void postAnAdvert() throws Exception {
        // Only subcategory 11 carries a field scheme: one required string field with slug brand,
        // which the first publish attempt leaves empty on purpose.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"is_phone_verified\":true,\"restrictions\":[],"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}}],"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":["
                + "{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
                + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"subcategories\":["
                + "{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
                + "\"field_schemes\":{\"11\":[{\"id\":\"101\",\"title\":\"Brand\",\"slug\":\"brand\",\"type\":\"string\","
                + "\"widget\":\"input_text\",\"params\":{\"required\":true},\"order\":0}]}}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        MainFragment main = find(casa.getSupportFragmentManager(), MainFragment.class);

        tap(main.requireView().findViewById(R.id.nav_tab_product_add));
        // Robolectric does not start the Activity the tap launches; the recorded Intent is read
        // here and the Activity is built from it with setup() below.
        Intent started = next(CreateProductActivity.class);
        assertNotNull("the create tab opens CreateProductActivity", started);

        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class, started).setup().get();
        // the chooser lists the stand-in's top categories; one opens the advert form of that category
        ChooseCategoryFragment chooser = await(create.getSupportFragmentManager(), ChooseCategoryFragment.class);
        // Position 1 of the category list is Electronics, the second top category in the seed, so
        // the tap below picks it; the trailing | makes the check match whole texts.
        assertTrue(shows(chooser.requireView(), "Transport").contains("Transport|Electronics|"));
        RecyclerView categories = chooser.requireView().findViewById(R.id.category_rv);
        tap(categories.findViewHolderForAdapterPosition(1).itemView);
        // Half a second of idling lets the chooser move on to the subcategories of Electronics
        // before they are searched for Phones.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shows(create.getWindow().getDecorView(), "Phones").contains("Phones|"));
        tap(create.getWindow().getDecorView(), "Phones");
        // Choosing the subcategory opens the form for category 10 and subcategory 11, the ids the
        // stored advert is later checked for.
        Intent add = next(AddProductActivity.class);
        assertNotNull("a category opens the advert form", add);
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, add).setup().get();
        View page = form.getWindow().getDecorView();
        assertTrue(shows(page, "Phones").contains("Phones|"));

        // a photo from the gallery (the system picker answers the app's gallery request) is uploaded to the stand-in
        addPhoto(form);
        // The first stored image's id must resolve to an uploaded file, so the upload has finished
        // before the form is filled.
        assertNotNull(server().store().file(server().store().list("images").get(0).getAsJsonObject().get("id").getAsString()));

        // the required "Brand" field of the category's scheme left empty: the form says so and sends nothing
        assertTrue(shows(page, "Brand").contains("Brand|"));
        ((TextView) form.findViewById(R.id.title_editText)).setText("Phone X");
        ((TextView) form.findViewById(R.id.description_editText)).setText("Barely used");
        ((TextView) form.findViewById(R.id.price_et)).setText("15000");
        // Idling the main looper runs whatever the direct text changes posted before the photo
        // slot is checked.
        ShadowLooper.idleMainLooper();
        // the slot draws the photo once the image loader has delivered it
        ImageView slot = null;
        // Up to 100 passes of 100 ms idling and 20 ms sleep, about 12 s; the slot is looked up
        // again each pass, and the loop ends once it has a drawable and the same height as its
        // parent.
        for (int i = 0; i < 100 && (slot == null || slot.getDrawable() == null || slot.getHeight() != ((View) slot.getParent()).getHeight()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            slot = ((RecyclerView) form.findViewById(R.id.product_photos_rv)).getChildAt(0).findViewById(R.id.add_product_iv);
        }
        assertTrue("the uploaded photo fills its slot", slot.getDrawable() != null && slot.getHeight() == ((View) slot.getParent()).getHeight());
        View publish = ((FooterButtonComponent) form.findViewById(R.id.publish_fbc)).getButton();
        tap(publish);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // An empty search text stops shows after one pass, since "" is contained in any result;
        // the dialog's text is matched against the form's own string resource.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "")
                .contains(form.getString(R.string.not_all_requered_fields_are_filled)));
        ShadowDialog.getLatestDialog().dismiss();
        // Nothing reached the store, so the empty required field stopped the send itself and not
        // only raised the dialog.
        assertEquals(0, server().store().list("products").size());

        // filled in, the advert is published: the stand-in stores it with the form's values and the uploaded photo
        ((TextView) ((RecyclerView) form.findViewById(R.id.fields_rv)).getChildAt(0).findViewById(R.id.content)).setText("Acme");
        // The Brand value was set on the first row of fields_rv, the scheme's only field; idling
        // lets that change settle before the second tap.
        ShadowLooper.idleMainLooper();
        tap(publish);
        // Publishing is asynchronous: the loop waits up to 100 passes of 100 ms idling plus 50 ms
        // sleep for the first stored product.
        for (int i = 0; i < 100 && server().store().list("products").size() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(1, server().store().list("products").size());
        JsonObject stored = server().store().list("products").get(0).getAsJsonObject();
        assertEquals("Phone X", stored.get("name").getAsString());
        assertEquals("Barely used", stored.get("description").getAsString());
        // The price is stored at 100 times the typed value: the form's 15000 arrives as 1500000,
        // and the later edit's 12000 as 1200000.
        assertEquals(1500000, stored.get("price").getAsLong());
        assertEquals("10", stored.get("category").getAsString());
        assertEquals("11", stored.get("subcategory").getAsString());
        // Each attribute carries the scheme field's slug and the typed value inside a values
        // array, one entry of each here.
        assertEquals("brand", stored.getAsJsonArray("attributes").get(0).getAsJsonObject().get("slug").getAsString());
        assertEquals("Acme", stored.getAsJsonArray("attributes").get(0).getAsJsonObject().getAsJsonArray("values").get(0)
                .getAsJsonObject().get("value").getAsString());
        assertEquals(USER_ID, stored.getAsJsonObject("owner").get("id").getAsString());
        // The advert's first image equals the first stored image object as JSON, tying the advert
        // to the upload made by addPhoto.
        assertEquals(server().store().list("images").get(0), stored.getAsJsonArray("images").get(0));
        // the form closes with the published advert and the main screen opens it
        Intent shown = next(CasaActivity.class);
        assertNotNull("the main screen opens the new advert", shown);
        // The Intent to the main screen carries a YAction under the extra yaction whose id must be
        // 3; the form also returns RESULT_OK with the stored product under
        // y_extra_key_key_product, matched by id.
        assertEquals(3, ((YAction) shown.getParcelableExtra("yaction")).getId());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(stored.get("id").getAsString(), ((ProductEntity) shadowOf(form).getResultIntent()
                .getParcelableExtra("y_extra_key_key_product")).getId());

        // the advert's page shows it; its owner edits it from the page's options: the stand-in's advert changes
        Robolectric.buildActivity(CasaActivity.class, shown).setup();
        // Building CasaActivity from that Intent makes it act on the YAction, which launches the
        // advert's page checked here.
        Intent opened = next(ProductPagerActivity.class);
        assertNotNull("the main screen opens the advert's page", opened);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, opened).setup().get();
        // The page must show the name followed by a text starting with 15, the price as the page
        // renders it.
        assertTrue(shows(pager.getWindow().getDecorView(), "Phone X").contains("Phone X|15"));
        // the options act on the loaded page: its info block ("Placed") shows once the page has loaded
        assertTrue(shows(pager.getWindow().getDecorView(), "Placed").contains("Placed"));
        // menu_iv opens the options in a dialog; the Change entry is then found by the app's own
        // string resource.
        tap(pager.findViewById(R.id.menu_iv));
        ShadowLooper.idleMainLooper();
        String change = pager.getString(R.string.change);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // shows is called here only to wait until the sheet has drawn the entry; its result is not
        // checked.
        shows(sheet, change);
        tap(sheet, change);
        Intent edited = next(AddProductActivity.class);
        assertNotNull("editing opens the form", edited);
        AddProductActivity editForm = Robolectric.buildActivity(AddProductActivity.class, edited).setup().get();
        String editing = shows(editForm.getWindow().getDecorView(), "Acme");
        // The edit form comes prefilled in the order title, description, field title, field value,
        // price.
        assertTrue(editing, editing.contains("Phone X|Barely used|Brand|Acme|15"));
        ((TextView) editForm.findViewById(R.id.price_et)).setText("12000");
        ShadowLooper.idleMainLooper();
        tap(((FooterButtonComponent) editForm.findViewById(R.id.publish_fbc)).getButton());
        // The loop rereads the price of the JsonObject read after publishing, waiting up to 100
        // passes while it still holds 1500000.
        for (int i = 0; i < 100 && stored.get("price").getAsLong() == 1500000; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Still one product: the edit changed the existing advert rather than adding another, and
        // its name stays as published.
        assertEquals(1, server().store().list("products").size());
        assertEquals(1200000, stored.get("price").getAsLong());
        assertEquals("Phone X", stored.get("name").getAsString());
    }

    /** The texts the view shows ("text|text|..."), once one of them has the given one (each list scrolled through). */
    /** A photo picked from the gallery (the system picker answers the form's gallery request), uploaded by the app's
     *  upload service to the stand-in. */
    public static void addPhoto(Activity form) throws Exception {
        // The service is built directly and its binder registered for its ComponentName, so a
        // bindService from the app to UploadService connects to this instance.
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        shadowOf(form.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(form.getApplication(), UploadService.class), service.onBind(new Intent()));
        // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a real image file in the app's
        // cache directory.
        File photo = new File(form.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file is shared through FileProvider under the app's provider authority and delivered
        // as a successful result for request code 800, as the system picker would hand it back.
        shadowOf(form).callOnActivityResult(800, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(form, "com.selmetec.youla.provider", photo)));
        // Up to 100 passes wait for the first stored image; Robolectric only records startService
        // calls, so each pass drains them and runs onStartCommand by hand for those with an
        // action.
        for (int i = 0; i < 100 && server().store().list("images").size() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent start; (start = shadowOf(form.getApplication()).getNextStartedService()) != null; ) {
                if (start.getAction() != null) service.onStartCommand(start, 0, 1);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Each pass idles 100 ms, sleeps 20 ms and rereads the tree; the first pass always runs, then
     * it stops once the joined texts contain text or after 100 passes, returning what it last saw.
     * The trailing | lets callers match a whole text: for texts Phones and Brand the result is
     * Phones|Brand|, so contains("Phones|") holds.
     */
    static String shows(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && (i == 0 || !String.join("|", texts).contains(text)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts.clear();
            texts(root, texts);
        }
        System.out.println("job: shows " + texts);
        return String.join("|", texts) + "|";
    }

    /**
     * Walks depth first and collects the non-empty texts of shown TextViews. A shown RecyclerView
     * with an adapter is scrolled to each position and idled, so rows off screen are bound and
     * walked too; a position still without a holder is skipped. Other ViewGroups, including a
     * RecyclerView that is hidden or has no adapter, are walked through their children.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                if (row != null) texts(row.itemView, out);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
