/*
 * Drives the payment sheet from start to finish under Robolectric and checks the popups that
 * follow each payment against the test server's store. Screens come from LimitsPayJobTest.archived
 * and limits or from PromotionPayJobTest.vas, which copy a stored advert, sign in and open its
 * page. Each test changes the store before calling them, so the copied advert and the sheet see
 * those changes. In the sheet a way to pay is tapped, then the footer button that sits right after
 * the auto-renewal view. Popups are then found by polling the fragment manager, the same loop that
 * pay() and assertPhotoDrawn use.
 */
package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Payment popups: paying for a placement by the user's phone leaves the payment waiting (stored so), and the
 *  popup that follows says it waits, with the phone and the price; paying from her wallet, its balance does not
 *  move and the popup after it says the payment is not confirmed; after a boost paid with bonuses it says the advert
 *  is raised, though an earlier payment of it still waits. The paid popups' advert tile draws the advert's photo. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentPopupsJobTest {

    @Test
    public void payingByPhoneShowsTheWaitingPopup() throws Exception {
        server(null);
        // The wallet has to be in the store before archived() signs in and opens the screens, so
        // that the sheet can offer it in the second half of this test. Its balance of 50000 is the
        // value checked again at the end.
        server().store().add("wallets", com.google.gson.JsonParser.parseString("{\"id\":\"6e00000000000000000000w1\",\"user_id\":\""
                + com.selmetec.youla.main.start.JobHost.USER_ID + "\",\"balance\":50000,\"active\":true,\"status\":\"ACTIVE\"}").getAsJsonObject());
        // SINGLE is the only publish type offered here, so the limits screen shows "One placement"
        // and no free option.
        com.selmetec.youla.features.product.details.presentation.ProductPagerActivity advert = LimitsPayJobTest.archived(LimitsPayJobTest.SINGLE);
        LimitsActivity screen = LimitsPayJobTest.limits(advert);
        JobHost.showing(screen.getWindow().getDecorView(), "One placement");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_footer_bc)).getButton());
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        // showing returns the text it collected from the list, and the assertion below puts that
        // text into its failure message.
        String methods = JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "Vas payment phone title");
        assertTrue("the user's phone is a way to pay: " + methods, methods.contains("Vas payment phone title"));
        JobHost.tap(sheet.getDialog().findViewById(R.id.recycler_view), "Vas payment phone title");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The pay button has no id looked up here. It is taken as the child right after
        // auto_renewal_view in their shared parent. If the layout puts anything else in that slot,
        // the cast to FooterButtonComponent fails.
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        // Polls for up to 100 rounds of 100 ms idle plus a 20 ms sleep. Any resumed DialogFragment
        // with a dialog, other than the sheet, counts as the popup, and if several match, the last
        // one in the list wins.
        DialogFragment popup = null;
        for (int i = 0; i < 100 && popup == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != sheet && ((DialogFragment) f).getDialog() != null && f.isResumed()) popup = (DialogFragment) f;
            }
        }
        assertNotNull("a popup follows the phone payment", popup);
        String shown = JobHost.showing(popup.getDialog().getWindow().getDecorView(), "Waiting for payment");
        // Per the message, "999" stands for the phone part and "99 ₽" for the price; the placement
        // in SINGLE has a cost of 9900.
        assertTrue("the popup says the payment waits, with the phone and the price: " + shown,
                shown.contains("Waiting for payment") && shown.contains("999") && shown.contains("99 ₽"));
        // Reads entry 0 of vas_payments: the phone payment made above must be the first stored
        // payment.
        JsonObject payment = server().store().list("vas_payments").get(0).getAsJsonObject();
        assertEquals("mobile", payment.get("method").getAsString());
        assertEquals("waiting", payment.get("status").getAsString());


        // paying again from the wallet: the wallet's balance does not move, and the popup says the payment waits
        LimitsActivity again = LimitsPayJobTest.limits(advert);
        JobHost.showing(again.getWindow().getDecorView(), "One placement");
        JobHost.tap(((FooterButtonComponent) again.findViewById(R.id.action_footer_bc)).getButton());
        DialogFragment walletSheet = JobHost.await(again.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        // The wallet label is read from the payment_services resources rather than written out, so
        // the tap matches whatever text the sheet renders.
        String wallet = again.getString(com.selmetec.youla.payment_services.R.string.vas_payment_wallet_title);
        JobHost.showing(walletSheet.getDialog().findViewById(R.id.recycler_view), wallet);
        JobHost.tap(walletSheet.getDialog().findViewById(R.id.recycler_view), wallet);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup walletContent = (ViewGroup) walletSheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) walletContent.getChildAt(walletContent.indexOfChild(walletSheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        String paid = "";
        View paidPopup = null;
        // Unlike the first loop, this one does not check isResumed. It keeps the text of the last
        // non-sheet dialog it finds and stops once that text mentions "not confirmed".
        for (int i = 0; i < 100 && !paid.contains("not confirmed"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : again.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != walletSheet && ((DialogFragment) f).getDialog() != null) {
                    paidPopup = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    paid = String.join(" | ", JobHost.texts(paidPopup));
                }
            }
        }
        assertTrue("the popup after the wallet payment says it waits: " + paid, paid.contains("Waiting for payment")
                && paid.contains("The payment for City bicycle is not confirmed yet"));
        // Still 50000, the value stored before the payment, so the wallet payment left the balance
        // untouched.
        assertEquals(50000, server().store().list("wallets").get(0).getAsJsonObject().get("balance").getAsInt());
        assertPhotoDrawn(paidPopup);
    }

    /** She closes the popup that says her payment by phone waits (her advert can be promoted, so the limits stay open
     *  under the promotion offer), then turns the phone: the popup stays closed. */
    @Test
    public void aClosedWaitingPopupStaysClosedWhenThePhoneTurns() throws Exception {
        server(null);
        // Set on the original product before archived() deep-copies it, so the copy the user owns
        // also has can_promote. Setting it after the copy would not reach the advert on screen.
        server().store().require("products", "6b0000000000000000000001").addProperty("can_promote", true);
        LimitsActivity screen = LimitsPayJobTest.limits(LimitsPayJobTest.archived(LimitsPayJobTest.SINGLE));
        View popup = pay(screen, "Vas payment phone title", "Waiting for payment");
        JobHost.tap(popup, screen.getString(com.selmetec.youla.core.R.string.close_));
        // recreate() rebuilds the activity as a rotation would. Any popup the restored state
        // brought back would appear among the shown dialogs.
        screen.recreate();
        // Checks every shown dialog over 20 rounds of 100 ms. A dialog fails the test only if it
        // is still showing and carries the popup's text; closed dialogs left in the list are
        // allowed.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse("the closed popup is not shown again", d.isShowing() && String.join(" | ", JobHost.texts(d.getWindow().getDecorView())).contains("Waiting for payment"));
            }
        }
    }

    /** She closes the popup after paying from her wallet (the advert can be promoted, so the limits stay open), then
     *  turns the phone: the popup stays closed. */
    @Test
    public void aClosedPaidPopupStaysClosedWhenThePhoneTurns() throws Exception {
        server(null);
        server().store().add("wallets", JsonParser.parseString("{\"id\":\"6e00000000000000000000w1\",\"user_id\":\""
                + JobHost.USER_ID + "\",\"balance\":50000,\"active\":true,\"status\":\"ACTIVE\"}").getAsJsonObject());
        server().store().require("products", "6b0000000000000000000001").addProperty("can_promote", true);
        LimitsActivity screen = LimitsPayJobTest.limits(LimitsPayJobTest.archived(LimitsPayJobTest.SINGLE));
        // The wallet is seeded above, so the sheet lists it as a way to pay.
        View popup = pay(screen, screen.getString(com.selmetec.youla.payment_services.R.string.vas_payment_wallet_title), "is not confirmed yet");
        JobHost.tap(popup, screen.getString(com.selmetec.youla.core.R.string.ok));
        screen.recreate();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse("the closed popup is not shown again", d.isShowing() && String.join(" | ", JobHost.texts(d.getWindow().getDecorView())).contains("is not confirmed yet"));
            }
        }
    }

    /** Pays on her limits screen the given way, and returns the popup that follows once it shows the given text. */
    private static View pay(LimitsActivity screen, String way, String says) throws Exception {
        // Same steps as the first test: open the sheet from the footer, tap the given way, wait
        // 500 ms, then press the button after auto_renewal_view.
        JobHost.showing(screen.getWindow().getDecorView(), "One placement");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_footer_bc)).getButton());
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.tap(sheet.getDialog().findViewById(R.id.recycler_view), way);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        // Returns the first resumed non-sheet dialog whose joined texts contain says. After 100
        // rounds with no match, it throws an AssertionError that names the expected text.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != sheet && ((DialogFragment) f).getDialog() != null && f.isResumed()
                        && String.join(" | ", JobHost.texts(((DialogFragment) f).getDialog().getWindow().getDecorView())).contains(says)) {
                    return ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
        }
        throw new AssertionError("no popup says " + says);
    }

    /** The popup's advert tile is shown at a size and draws the advert's photo: the stand-in draws "advert-1.png" in one colour made from its name. */
    private static void assertPhotoDrawn(View popup) throws InterruptedException {
        // Expected colour: the hue is the low 8 bits of the name's hashCode divided by 255, with
        // saturation 0.5 and brightness 0.8. getRGB sets alpha to 255, so the starting centre of 0
        // can never match before a real draw.
        int photo = java.awt.Color.getHSBColor(("advert-1.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB(), centre = 0;
        for (int i = 0; i < 100 && centre != photo; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            ImageView image = popup.findViewById(R.id.product_iv);
            // Skips the round until the tile is visible, has a width and a height, and holds a
            // drawable; drawing earlier would give an empty bitmap.
            if (!image.isShown() || image.getWidth() == 0 || image.getHeight() == 0 || image.getDrawable() == null) continue;
            Bitmap drawn = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            image.draw(new Canvas(drawn));
            // Only the centre pixel of the ARGB_8888 copy is compared, so edges or rounding do not
            // affect the result.
            centre = drawn.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        }
        // Compared as hex strings so that a failure shows both colours in a readable form.
        assertEquals("the popup's tile draws the advert's photo", Integer.toHexString(photo), Integer.toHexString(centre));
    }

    /** The popup after a boost paid with bonuses answers for that payment: though an earlier payment of the advert
     *  (by phone) still waits, it says the advert is raised. */
    @Test
    public void whenAnEarlierPaymentWaitsABonusBoostIsDone() throws Exception {
        server(null);
        // Gives the user 100 bonuses. The boost below lists bonus_cnt 49 and bonus_percent 100.
        server().store().require("users", JobHost.USER_ID).add("account", JsonParser.parseString("{\"bonus_cnt\":100}"));
        // The stored card's mask begins with 4276, which is the text awaited in the sheet before
        // paying.
        server().store().add("cards", JsonParser.parseString("{\"id\":\"card1\",\"user_id\":\"" + JobHost.USER_ID + "\",\"mask\":\"4276 **** 1234\","
                + "\"vendor_code\":\"visa\",\"vendor_icon\":{\"url\":{\"and\":\"\"}},\"bank_code\":\"bank\",\"bank_icon\":{\"url\":{\"and\":\"\"}},\"is_current\":true,"
                + "\"vendor_name\":\"Visa\",\"is_withdrawal\":false,\"is_expired\":false,\"type\":1}").getAsJsonObject());
        // An earlier promotion payment for the same advert id, by phone and still waiting, is
        // stored first. The popup must nonetheless report the new boost.
        server().store().add("vas_payments", JsonParser.parseString("{\"user_id\":\"" + JobHost.USER_ID + "\",\"kind\":\"promotion\",\"target_id\":\"p1\","
                + "\"product_id\":\"6b00000000000000000000a2\",\"method\":\"mobile\",\"cost\":19900,\"status\":\"waiting\"}").getAsJsonObject());
        // Uses the id a2 so the waiting payment above refers to this advert; the boost JSON goes
        // into the boosts collection.
        VasActivity vas = PromotionPayJobTest.vas("6b00000000000000000000a2", "{\"id\":2,\"alias\":\"paid_boost\",\"title\":\"Raise\","
                + "\"duration_description\":\"once\",\"duration_text\":\"1 day\",\"price\":4900,\"price_orig\":4900,\"discount\":0,\"can_use_bonus\":true,"
                + "\"bonus_percent\":100,\"bonus_cost\":0,\"bonus_cnt\":49,\"categories\":[\"1\"]}");
        JobHost.showing(vas.getWindow().getDecorView(), "Raise");
        JobHost.tap(vas.getWindow().getDecorView(), "Raise");
        // One second of idle lets the screen apply the tapped "Raise" before its footer button is
        // pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JobHost.tap(((FooterButtonComponent) vas.findViewById(R.id.action_fbc)).getButton());
        DialogFragment bonusSheet = JobHost.await(vas.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.showing(bonusSheet.getDialog().findViewById(R.id.recycler_view), "4276");
        ViewGroup bonusContent = (ViewGroup) bonusSheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) bonusContent.getChildAt(bonusContent.indexOfChild(bonusSheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        String raised = "";
        View raisedPopup = null;
        // Polls until a non-sheet dialog names the advert. "City bicycle" is the title the test
        // expects on the advert copied by vas().
        for (int i = 0; i < 100 && !raised.contains("City bicycle"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Fragment f : vas.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != bonusSheet && ((DialogFragment) f).getDialog() != null) {
                    raisedPopup = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    raised = String.join(" | ", JobHost.texts(raisedPopup));
                }
            }
        }
        // Requires the raised message and no "Waiting" anywhere, so a popup for the earlier phone
        // payment would fail here.
        assertTrue("the popup says the advert is raised: " + raised, raised.contains("City bicycle is raised") && !raised.contains("Waiting"));
        assertPhotoDrawn(raisedPopup);
    }
}
