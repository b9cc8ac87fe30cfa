package com.selmetec.youla.main.start;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.main.casa.CasaActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The outside entries through InfoActivity: an https app link, a notification's "yaction" and the clipboard share target. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InfoActivityTest {

    @Test
    public void appLinkWithProductIdLoadsTheProduct() throws Exception {
        JobHost.server("{\"users\":[{\"id\":\"u2\",\"name\":\"Boris\"}],\"products\":[{\"id\":\"5f1e2d3c4b5a69780a1b2c3d\","
                + "\"name\":\"Phone\",\"price\":500000,\"category\":\"10\",\"subcategory\":\"11\",\"owner\":{\"id\":\"u2\"}}]}");
        returningUser(app());
        CasaActivity casa = mainScreen();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/moskva/telefony/iphone-5f1e2d3c4b5a69780a1b2c3d"))
                .setClass(casa, InfoActivity.class);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, link).setup().get();
        // the path's product id becomes a product action; YActionHandler loads the stored product, then opens its page
        Intent product = next(ProductPagerActivity.class);
        assertTrue("the link is handed on and the proxy screen closes", info.isFinishing());
        assertNotNull("the product page opens", product);
        assertEquals("Phone", ((ProductEntity) product.getParcelableExtra("y_extra_key_product_entity")).getName());

        // a link to an advert the stand-in does not hold falls back to the main screen, which stays the screen that
        // handles links (an InfoActivity never replaces it) and shows the load's error in place
        ShadowToast.reset();
        Intent missing = new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/moskva/telefony/iphone-5f1e2d3c4b5a69780a1b2c3e"))
                .setClass(casa, InfoActivity.class);
        InfoActivity closed = Robolectric.buildActivity(InfoActivity.class, missing).setup().get();
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.out.println("job: the main screen shows " + ShadowToast.getTextOfLatestToast());
        assertTrue("the proxy screen closes", closed.isFinishing());
        assertTrue("the main screen is where the link lands", !casa.isFinishing() && ShadowToast.shownToastCount() == 1);
        assertEquals(null, shadowOf(casa.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void notificationActionOpensItsScreen() throws Exception {
        returningUser(app());
        CasaActivity casa = mainScreen();
        // a notification's tap (NotificationIntentFactoryImpl): InfoActivity with the push's action as "yaction"
        Intent tap = InfoActivityKt.createInfoIntent(casa, new YActionBuilder().chatsAction().build(), null, null);
        Robolectric.buildActivity(InfoActivity.class, tap).setup();
        // the chat list needs a signed-in user: a signed-out one gets the sign-in screen
        Intent opened = next(VkLoginActivity.class);
        assertNotNull("the action opens the sign-in screen", opened);
        // which runs the action once signed in (the VK sign-in stand-in ends as cancelled here)
        assertEquals(1, ((Action) opened.getParcelableExtra("EXTRA_ACTION")).getId());
    }

    @Test
    public void copyToClipboardPutsTheTextOnTheClipboard() throws Exception {
        returningUser(app());
        mainScreen();
        // what the share chooser's "copy link" entry sends
        Intent copy = new Intent("com.selmetec.youla.CopyToClipBoard")
                .setClass(RuntimeEnvironment.getApplication(), InfoActivity.class)
                .putExtra(Intent.EXTRA_TEXT, "https://marketplace.example/p/5f1e2d3c4b5a69780a1b2c3d")
                .putExtra("y_extra_key_toast_msg", "Copied");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, copy).setup().get();
        for (int i = 0; i < 50 && !info.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals("https://marketplace.example/p/5f1e2d3c4b5a69780a1b2c3d", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
