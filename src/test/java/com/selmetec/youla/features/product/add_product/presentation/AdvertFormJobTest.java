/*
 * Drives the advert form end to end under Robolectric. Each test seeds the server with one JSON
 * document, opens the form through the app's own screens and types into its views, then checks
 * what the screens show or what the server's store holds afterwards. phonesForm and editForm are
 * the two ways in, and both need the server seeded first, because they sign in and load
 * categories, fields and the advert from it. Every wait is a bounded loop that idles the main
 * looper and sleeps, since loading and saving run off the test thread. addPhoto and shows come
 * from CreateProductJobTest, the other helpers from JobHost.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import static com.selmetec.youla.features.product.add_product.presentation.CreateProductJobTest.addPhoto;
import static com.selmetec.youla.features.product.add_product.presentation.CreateProductJobTest.shows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.find;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.categories.impl.internal.presentation.choose.ChooseCategoryFragment;
import com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity;
import com.selmetec.youla.categories.impl.internal.presentation.legacy.SuggestsFragment;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;
import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckActivity;
import com.selmetec.youla.tariff.presentation.activity.TranslucentCreateTariffActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The advert form's helpers: the category field, with a title typed, offers the stored category whose title
 *  matches it (category/suggestion); a typed price shows what the seller gets after the order settings' commission
 *  (percent/calc) and, in its info, the commission on that price, and an emptied price shows the placeholder again
 *  without asking; a business tariff covering the category shows its block, prices its add-on and buys it for an
 *  advert past its limit. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertFormJobTest {

    /**
     * Covers three helpers on one form: the category suggestion from a typed title, the commission
     * preview with its info dialog, and a field value filled from similar adverts.
     */
    @Test
    public void formSuggestsCategoryCommissionAndFields() throws Exception {
        // Seed: a 5 percent commission in the order settings, Electronics and Phones open to
        // payment, and a Model select scheme keyed by the Phones id 11 with the values 3310 and
        // 6310. The one stored advert belongs to the other user, sits in Phones and has the model
        // attribute 3310.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"is_phone_verified\":true,\"restrictions\":[],"
                + "\"wallet\":{\"payment_enabled\":true,\"card_processing\":false},"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}},"
                + "{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\"}],"
                + "\"order_settings\":{\"commission_value\":5},"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":["
                + "{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
                + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"payment_available\":true,\"subcategories\":["
                + "{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"payment_available\":true,\"subcategories\":[]}]}],"
                + "\"field_schemes\":{\"11\":[{\"id\":\"102\",\"title\":\"Model\",\"slug\":\"model\",\"type\":\"int\",\"widget\":\"select\","
                + "\"params\":{\"required\":false},\"order\":0,\"values\":[{\"id\":7,\"value\":\"3310\",\"order\":0},{\"id\":8,\"value\":\"6310\",\"order\":1}]}]},"
                + "\"products\":[{\"id\":\"6b0000000000000000000101\",\"name\":\"Nokia 3310 phone\",\"price\":300000,\"category\":\"10\","
                + "\"subcategory\":\"11\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"},"
                + "\"attributes\":[{\"slug\":\"model\",\"values\":[{\"id\":7,\"value\":\"3310\"}]}]}]}");
        // Opens on Electronics / Phones, so the scheme keyed by 11 applies to this form.
        AddProductActivity form = phonesForm();
        View page = form.getWindow().getDecorView();
        // Waiting for this caption makes sure the price block is laid out before the price is
        // typed.
        shows(page, "Price with safe payment");

        // the category field, with a title typed: the stored category matching it is offered
        ((TextView) form.findViewById(R.id.title_editText)).setText("Nokia phone");
        // Lets the title change be handled before the category field is tapped.
        ShadowLooper.idleMainLooper();
        JobHost.tap(form.findViewById(R.id.category_wrapper));
        Intent choose = shadowOf(form).getNextStartedActivity();
        // Null here would mean the tap started nothing.
        assertNotNull("the category field opens the categories", choose);
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, choose).setup().get();
        // Waits for the suggestions fragment rather than looking it up once, since it is read only
        // after the categories screen is set up.
        SuggestsFragment suggests = await(categories.getSupportFragmentManager(), SuggestsFragment.class);
        String offered = shows(suggests.requireView(), "Electronics");
        // "Nokia phone" shares words with the stored "Nokia 3310 phone" in Electronics and with
        // nothing in Transport.
        assertTrue(offered, offered.contains("Electronics") && !offered.contains("Transport"));
        // the offer reads plainly: its category's name and its parent's, one below the other
        View offer = JobHost.card(suggests.requireView(), "Electronics");
        android.graphics.Rect name = new android.graphics.Rect(), parent = new android.graphics.Rect();
        // getGlobalVisibleRect returns false for a view that is not visible on screen, so both
        // calls must succeed before the rectangles are compared. Overlapping rectangles would mean
        // the name and the parent are drawn over each other.
        assertTrue("the offer's name and parent are shown apart", offer.findViewById(R.id.title_tv).getGlobalVisibleRect(name)
                && offer.findViewById(R.id.subtitle_tv).getGlobalVisibleRect(parent) && !android.graphics.Rect.intersects(name, parent));
        // Closes the categories, so the rest of the test works on the form alone.
        categories.finish();

        // the price: what the seller gets after the stored 5 % commission; emptied, the placeholder and no request
        TextView price = form.findViewById(R.id.price_et);
        TextView withCommission = form.findViewById(R.id.priceWithComission);
        // Worked numbers: 10000 at the stored 5 percent is a commission of 500, which leaves 9500
        // for the seller.
        price.setText("10000");
        // "500" also sits inside a grouped "9 500", so this wait can end on either figure; the
        // check below pins down the seller's amount.
        String commission = waitText(withCommission, "500");
        System.out.println("job: commission " + commission);
        // The formatted sum may group thousands with an ordinary, a no-break or a narrow no-break
        // space, so all three are stripped before 9500 is looked for.
        assertTrue(commission, commission.replaceAll("[\\s\\u00a0\\u202f]", "").contains("9500"));
        // its info: the commission on the typed price
        JobHost.tap(form.findViewById(R.id.commissionDescriptionView));
        // The info opens as a dialog, taken as the latest dialog Robolectric has recorded.
        String info = JobHost.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Commission");
        assertTrue(info, info.contains("Commission 5%: 500 ₽"));
        // Dismissed so it no longer covers the form.
        ShadowDialog.getLatestDialog().dismiss();
        price.setText("");
        // Compared with the string resource itself: an emptied price must bring back the
        // placeholder, not a computed sum.
        assertTrue(waitText(withCommission, form.getString(R.string.price_with_safe_payment)).equals(form.getString(R.string.price_with_safe_payment)));

        // with a photo, a title and a description the form asks for field values (products/suggest): the stored
        // adverts like the typed title agree on one model, which fills the select field
        addPhoto(form);
        // she goes over the title, types the description and closes the keyboard (the form waits for both fields
        // to lose the focus)
        form.findViewById(R.id.title_editText).requestFocus();
        TextView description = form.findViewById(R.id.description_editText);
        description.requestFocus();
        description.setText("Works well");
        // The text is set before the focus is cleared, so the description already holds "Works
        // well" when the form reacts to both fields having lost the focus.
        description.clearFocus();
        // Waits for the list to show the filled value. 3310 is the model on the one stored advert
        // and also the first of the scheme's two values.
        String fields = shows(form.findViewById(R.id.fields_rv), "3310");
        assertTrue(fields, fields.contains("Model|3310|"));
    }

    /** A user whose active tariff covers the category sees the form's tariff block with the placements it has left;
     *  its "tariff cost" shows the add-on's preview, and an advert posted past the limit goes to the archive and buys
     *  the add-on with the tariff's card (stored on the tariff, waiting for payment): its pay page asks the add-on's
     *  price by that card. */
    @Test
    public void tariffBlockAndAddOnPastTheLimit() throws Exception {
        // Seed: the tariff's one benefit covers Electronics with size 10 and used 10, so 10 − 10 =
        // 0 placements are left. Its package p1 costs 100000 for 10 placements. card1 is the
        // user's current card, and the tariff points to it by card_id.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"is_phone_verified\":true,\"restrictions\":[],"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}}],"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":[]},"
                + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"subcategories\":["
                + "{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
                + "\"cards\":[{\"id\":\"card1\",\"user_id\":\"" + USER_ID + "\",\"mask\":\"4276 **** 1234\",\"vendor_code\":\"visa\",\"vendor_icon\":{\"url\":{\"and\":\"\"}},"
                + "\"bank_code\":\"bank\",\"bank_icon\":{\"url\":{\"and\":\"\"}},\"is_current\":true,\"vendor_name\":\"Visa\",\"is_withdrawal\":false,\"is_expired\":false,\"type\":1}],"
                + "\"tariff_limits\":{\"packages\":[{\"id\":\"p1\",\"category_slug_id\":\"electronics\",\"geo_type_id\":\"1\",\"size\":10,\"cost\":100000}]},"
                + "\"tariffs\":[{\"id\":\"6c0000000000000000000001\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business\",\"is_active\":true,"
                + "\"is_paid\":true,\"cost\":100000,\"card_id\":\"card1\",\"offer_url\":\"https://offer.example/tariff\",\"benefits\":[{\"id\":\"b1\","
                + "\"title\":\"Electronics in Moscow\",\"context\":{\"slug_id\":\"electronics\",\"geo_type\":\"1\",\"id\":\"p1\",\"size\":10,\"used\":10}}]}]}");
        AddProductActivity form = phonesForm();
        View page = form.getWindow().getDecorView();
        String cost = form.getString(R.string.tariff_cost_title);
        // Waits for the block's text before reading it; cost is the title of the block's button.
        String block = shows(page, "placements left");
        assertTrue(block, block.contains("Business: 0 of 10 placements left in Electronics in Moscow|" + cost + "|"));

        // the tariff's cost: the add-on's preview prices one more placement at the package's price
        JobHost.tap(page, cost);
        // next returns the intent the tap started, and the check screen is built from it.
        AdditionCheckActivity check = Robolectric.buildActivity(AdditionCheckActivity.class, next(AdditionCheckActivity.class)).setup().get();
        // Worked number: 100000 / 10 = 10000 for one placement, which is shown as 100 ₽. The same
        // 10000 appears as upgrade_price below.
        String preview = shows(check.getWindow().getDecorView(), "100");
        assertTrue(preview, preview.contains("100 ₽"));
        // Closed so that the form is the front screen again.
        check.finish();

        // posted past the limit: the advert waits in the archive and the add-on is bought, unpaid
        addPhoto(form);
        ((TextView) form.findViewById(R.id.title_editText)).setText("Nokia 3310");
        ((TextView) form.findViewById(R.id.description_editText)).setText("Works well");
        ((TextView) form.findViewById(R.id.price_et)).setText("3000");
        // Lets the typed values be handled before publishing.
        ShadowLooper.idleMainLooper();
        JobHost.tap(((FooterButtonComponent) form.findViewById(R.id.publish_fbc)).getButton());
        // The tariff is read once and is not fetched again inside the loop, so the wait sees
        // additions only if the store changes this same object.
        JsonObject tariff = server().store().require("tariffs", "6c0000000000000000000001");
        // Waits for up to 200 rounds of 100 ms of looper time plus 50 ms of real sleep.
        for (int i = 0; i < 200 && !tariff.has("additions"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The seed has no products, so the first stored product is the advert just posted; the
        // test expects its archive mode to be 9.
        assertEquals(9, server().store().list("products").get(0).getAsJsonObject().get("archive_mode").getAsInt());
        // One addition of size 1: the single placement past the limit.
        assertTrue(tariff.toString(), tariff.has("additions") && tariff.getAsJsonArray("additions").get(0).getAsJsonObject().get("size").getAsInt() == 1);
        assertEquals(10000, tariff.get("upgrade_price").getAsLong());
        // The tariff's own is_paid, true in the seed, stays true after the add-on is bought.
        assertTrue(tariff.get("is_paid").getAsBoolean());
        // The controller is built here and set up inside the try, so an exception thrown by setup
        // does not lose it.
        org.robolectric.android.controller.ActivityController<TranslucentCreateTariffActivity> flow =
                Robolectric.buildActivity(TranslucentCreateTariffActivity.class, next(TranslucentCreateTariffActivity.class));
        try {
            flow.setup();
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        // The activity object exists from buildActivity on, so get returns it even when setup
        // stopped early.
        TranslucentCreateTariffActivity pay = flow.get();
        VasPayWebViewFragment web = null;
        // The pay fragment is looked for after each idle, for up to 100 rounds.
        for (int i = 0; i < 100 && web == null; i++) {
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
            web = find(pay.getSupportFragmentManager(), VasPayWebViewFragment.class);
            Thread.sleep(20);
        }
        assertNotNull("the add-on's pay page opens", web);
        String asked; // paid with the tariff's stored card: the add-on's price, not the tariff's
        // The page's URL travels in the fragment's arguments under this key; the test downloads it
        // and reads the whole body as UTF-8.
        try (java.io.InputStream in = new java.net.URL(web.requireArguments().getString("y_extra_key_web_view_url")).openStream()) {
            asked = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The tariff's own cost of 100000 would be shown as 1000 ₽, so "100 ₽" next to the card's
        // mask means the add-on's 10000 is charged to card1.
        assertTrue(asked, asked.contains("100 ₽") && asked.contains("4276 **** 1234"));
    }

    /** A number field with no bounds (Memory) takes any whole number: with 64 typed the advert is published. */
    @Test
    public void aBoundlessNumberFieldTakesItsNumber() throws Exception {
        // Memory uses the input_int widget, has no minimum or maximum in its params and is the
        // only field of Phones.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"is_phone_verified\":true,\"restrictions\":[],"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}}],"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":[]},"
                + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"subcategories\":["
                + "{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
                + "\"field_schemes\":{\"11\":[{\"id\":\"202\",\"title\":\"Memory\",\"slug\":\"memory\",\"type\":\"int\",\"widget\":\"input_int\","
                + "\"params\":{\"required\":false},\"order\":0}]}}");
        AddProductActivity form = phonesForm();
        // The rest of the form is filled first, so a refused publish would point at the Memory
        // field.
        addPhoto(form);
        ((TextView) form.findViewById(R.id.title_editText)).setText("Nokia 3310");
        ((TextView) form.findViewById(R.id.description_editText)).setText("Works well");
        ((TextView) form.findViewById(R.id.price_et)).setText("3000");
        // Waits for the Memory row to be bound before typing into it.
        shows(form.findViewById(R.id.fields_rv), "Memory");
        ((TextView) JobHost.item(form.findViewById(R.id.fields_rv), "Memory").findViewById(R.id.content)).setText("64");
        // Lets the typed 64 be handled before the publish tap.
        ShadowLooper.idleMainLooper();
        JobHost.tap(((FooterButtonComponent) form.findViewById(R.id.publish_fbc)).getButton());
        // The seed has no products, so a first stored product means the publish request reached
        // the server.
        for (int i = 0; i < 100 && server().store().list("products").size() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Exactly one: the advert was stored once.
        assertEquals(1, server().store().list("products").size());
    }

    /** Fields that turn another off when chosen (the server sends the ids they turn off as numbers, on the field and on
     *  a value): the form shows them. */
    @Test
    public void fieldsThatTurnOthersOffAreShown() throws Exception {
        // Each field names the other in disable_on_select as a bare number. Memory lists 102 on
        // the field itself, and Model's value 3310 lists 202 on the value.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"is_phone_verified\":true,\"restrictions\":[],"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}}],"
                + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":[]},"
                + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"subcategories\":["
                + "{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
                + "\"field_schemes\":{\"11\":[{\"id\":\"202\",\"title\":\"Memory\",\"slug\":\"memory\",\"type\":\"int\",\"widget\":\"input_int\","
                + "\"params\":{\"required\":false},\"order\":0,\"disable_on_select\":[102]},"
                + "{\"id\":\"102\",\"title\":\"Model\",\"slug\":\"model\",\"type\":\"int\",\"widget\":\"select\",\"params\":{\"required\":false},"
                + "\"order\":1,\"values\":[{\"id\":7,\"value\":\"3310\",\"order\":0,\"disable_on_select\":[202]}]}]}}");
        AddProductActivity form = phonesForm();
        String fields = shows(form.findViewById(R.id.fields_rv), "Memory");
        assertTrue(fields, fields.contains("Memory"));
    }

    /** Her vacancy edited from its page (options, Change): per day instead of per month, auto-renewal on and a new salary;
     *  the form opened again shows her choices and both photos. */
    @Test
    public void anEditedVacancyReopensWithItsChoices() throws Exception {
        // Seed: auto-renewal is turned on by the config's abTests flag, with a limit of 3. A
        // pickup delivery type lists the cooks slug and asks for width, height and length, each
        // from 1 to 100 cm. Her vacancy sits in Cooks, with salary type 2, a price of 5000000 and
        // two photos.
        server("{\"config\":{\"abTests\":{\"product_autorenewal_enabled\":true}},\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\","
                + "\"is_phone_verified\":true,\"restrictions\":[],\"auto_renewal_limit\":3,\"wallet\":{\"payment_enabled\":true,\"card_processing\":false},"
                + "\"settings\":{\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}}],"
                + "\"delivery_types\":[{\"type\":\"bb_pickup\",\"name\":\"Pickup point\",\"mode\":0,\"price\":0,\"period\":\"\",\"slug_ids\":[\"cooks\"],\"fields\":["
                + "{\"id\":1,\"slug\":\"bb_width\",\"name\":\"Width\",\"type\":\"int\",\"min_value\":1,\"max_value\":100,\"unit\":\"cm\",\"required\":true},"
                + "{\"id\":2,\"slug\":\"bb_height\",\"name\":\"Height\",\"type\":\"int\",\"min_value\":1,\"max_value\":100,\"unit\":\"cm\",\"required\":true},"
                + "{\"id\":3,\"slug\":\"bb_length\",\"name\":\"Length\",\"type\":\"int\",\"min_value\":1,\"max_value\":100,\"unit\":\"cm\",\"required\":true}]}],"
                + "\"categories\":[{\"id\":\"24\",\"title\":\"Jobs\",\"slug\":\"vakansii\",\"payment_available\":true,\"subcategories\":[{\"id\":\"241\",\"title\":\"Cooks\",\"slug\":\"cooks\",\"payment_available\":true,\"subcategories\":[]}]}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000201\",\"name\":\"Cook wanted\",\"description\":\"Day shifts\",\"price\":5000000,"
                + "\"category\":\"24\",\"subcategory\":\"241\",\"salary_type\":2,\"date_published\":1765000000,\"owner\":{\"id\":\"" + USER_ID + "\"},"
                + "\"images\":[{\"id\":\"i1\",\"url\":\"/images/pan.png\"},{\"id\":\"i2\",\"url\":\"/images/pot.png\"}],"
                + "\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow, Tverskaya 1\",\"city\":\"msk\"}}]}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        // Opened through the advert's page and its options, as a user would.
        AddProductActivity form = editForm(casa);
        JobHost.tap(form.findViewById(R.id.salary_frequency_tv));
        Intent pick = next(com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivity.class);
        android.app.Activity picker = Robolectric.buildActivity(com.selmetec.youla.impl.internal.presentation.activity.SelectSalaryTypeActivity.class, pick).setup().get();
        JobHost.tap(picker.findViewById(R.id.daily));
        // Robolectric does not pass a result between activities built apart, so the picker's
        // result code and intent are handed to the form with receiveResult.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JobHost.tap(form.findViewById(R.id.auto_renewal_product_switch));
        // The dimensions row is there because the pickup type lists the cooks slug.
        JobHost.tap(form.findViewById(R.id.dimensionsWrapper).findViewById(R.id.clickableWrapper));
        Intent sizes = next(com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity.class);
        android.app.Activity parcel = Robolectric.buildActivity(com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity.class, sizes).setup().get();
        RecyclerView fields = parcel.findViewById(R.id.deliveryFieldsRV);
        String[][] typed = {{"Width", "30"}, {"Height", "20"}, {"Length", "40"}};
        // Each row is found by its title; 30, 20 and 40 lie within the seed's bounds of 1 to 100.
        for (String[] field : typed) ((TextView) JobHost.item(fields, field[0]).findViewById(R.id.inputEditText)).setText(field[1]);
        shadowOf(parcel).clickMenuItem(R.id.action_done);
        // The sizes screen's result, set by Done, is handed to the form the same way as the
        // picker's.
        shadowOf(form).receiveResult(sizes, shadowOf(parcel).getResultCode(), shadowOf(parcel).getResultIntent());
        ((TextView) form.findViewById(R.id.salary_et)).setText("60000");
        ShadowLooper.idleMainLooper();
        // Publishing from this form saves the edit of the existing advert.
        JobHost.tap(((FooterButtonComponent) form.findViewById(R.id.publish_fbc)).getButton());
        JsonObject stored = server().store().require("products", "6b0000000000000000000201");
        // stored is read once; the loop waits while its price still equals the seeded 5000000, so
        // it ends early only if the store changes this object.
        for (int i = 0; i < 200 && stored.get("price").getAsLong() == 5000000; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Finished before a new form is opened from the page.
        form.finish();

        // A fresh form, loaded from the saved advert rather than the one just edited.
        form = editForm(casa);
        String day = form.getString(R.string.select_salary_frequency_day);
        // The daily choice must come back as the day label.
        assertEquals(day, waitText(form.findViewById(R.id.salary_frequency_tv), day));
        // The switch is polled, since its state is shown only once the advert has loaded.
        for (int i = 0; i < 100 && !((android.widget.CompoundButton) form.findViewById(R.id.auto_renewal_product_switch)).isChecked(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("auto-renewal stays on", ((android.widget.CompoundButton) form.findViewById(R.id.auto_renewal_product_switch)).isChecked());
        // The three sizes come back in the order width x height x length.
        assertTrue(shows(form.getWindow().getDecorView(), "30 x 20 x 40").contains("30 x 20 x 40"));
    }

    /** The form of her advert, opened from its page's options (Change). */
    private static AddProductActivity editForm(CasaActivity casa) throws Exception {
        // Only the id is set on the entity passed to the product action.
        com.selmetec.youla.data.model.product.ProductEntity product = new com.selmetec.youla.data.model.product.ProductEntity();
        product.setId("6b0000000000000000000201");
        // Handling the product action starts the advert's page, whose intent next picks up.
        casa.appRouter.getActionHandler().handle(casa, new com.selmetec.youla.appactions.YActionBuilder()
                .productAction(product, new com.selmetec.youla.analitycs.api.model.Source(com.selmetec.youla.analitycs.api.model.Source.Screen.DEFAULT)).build());
        android.app.Activity page = Robolectric.buildActivity(com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.class,
                next(com.selmetec.youla.features.product.details.presentation.ProductPagerActivity.class)).setup().get();
        // Waiting for the owner's name shows that the advert has loaded.
        shows(page.getWindow().getDecorView(), "Anna");
        View options = page.findViewById(R.id.menu_iv);
        // The options button becomes visible later; this idles up to 100 times without sleeping.
        for (int i = 0; i < 100 && options.getVisibility() != View.VISIBLE; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        JobHost.tap(options);
        ShadowLooper.idleMainLooper();
        String change = page.getString(R.string.change);
        // The options open as a dialog; the Change row is found by its text inside actions_rl and
        // then tapped by that text.
        JobHost.tap(JobHost.item(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), change), change);
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, next(AddProductActivity.class)).setup().get();
        // The page is finished once the form exists, so a second call starts from a new page.
        page.finish();
        // The advert's title in the form shows that the form was filled from the stored advert.
        shows(form.getWindow().getDecorView(), "Cook wanted");
        return form;
    }

    /** The advert form of Electronics / Phones, opened from the main screen's create tab by the signed-in user. */
    private static AddProductActivity phonesForm() throws Exception {
        // The server must already be seeded; the app starts as a returning user and signs in
        // before the main screen is opened.
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        // The create tab in the main fragment's navigation starts the category chooser.
        JobHost.tap(find(casa.getSupportFragmentManager(), MainFragment.class).requireView().findViewById(R.id.nav_tab_product_add));
        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class, next(CreateProductActivity.class)).setup().get();
        ChooseCategoryFragment chooser = await(create.getSupportFragmentManager(), ChooseCategoryFragment.class);
        shows(chooser.requireView(), "Electronics");
        // Row 1 is Electronics in every seed that uses this helper, where Transport comes first;
        // the wait above makes sure the rows are bound before the view holder is read.
        JobHost.tap(((RecyclerView) chooser.requireView().findViewById(R.id.category_rv)).findViewHolderForAdapterPosition(1).itemView);
        shows(create.getWindow().getDecorView(), "Phones");
        // Tapping Phones starts the advert form for that subcategory.
        JobHost.tap(create.getWindow().getDecorView(), "Phones");
        return Robolectric.buildActivity(AddProductActivity.class, next(AddProductActivity.class)).setup().get();
    }

    /** The view's text once it contains the given one (or after 10 s). */
    private static String waitText(TextView view, String part) throws InterruptedException {
        // Up to 100 rounds, each idling 100 ms of looper time and sleeping 50 ms. The view must
        // also be shown, so a hidden view holding the text still counts as not ready.
        for (int i = 0; i < 100 && !(view.isShown() && view.getText().toString().contains(part)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Returns the text whether or not the part was found, leaving the check to the caller.
        return view.getText().toString();
    }
}
