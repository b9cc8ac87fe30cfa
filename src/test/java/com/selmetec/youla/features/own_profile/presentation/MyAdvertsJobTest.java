/*
 * Covers two actions on a professional seller's adverts. First, the archive action, sent through
 * the router from the app graph, leads via MyProfileActivity to the archive list in a
 * FragmentContainerActivity. One of the two archived adverts is selected and published, and the
 * store, the toast and the reloaded list are checked. Then a product action opens the sold
 * advert's page, whose delete icon, confirmed in a dialog, marks the stored advert deleted. Each
 * activity is built from the intent the step before it produced, so the order matters.
 */
package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.FragmentContainerActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

/** My adverts: a professional seller (A/B enable_mass_unzip_b2b_cabinet on) selects an archived advert in the
 *  archive list and publishes it (GroupPublishProducts): the stored advert is on sale again and the toast gives the
 *  stand-in's count. The page of her sold advert deletes it from the
 *  toolbar, confirmed (DELETE product/{id}): the stored advert is deleted. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyAdvertsJobTest {
    /**
     * Two archived adverts and one sold one, all owned by the b2b professional user. Only the
     * first archived advert gets selected, so the second shows that publishing touches just the
     * selection; the sold one is deleted at the end.
     */
    static final String DATA = """
            {"config": {"abTests": {"enable_mass_unzip_b2b_cabinet": true}},
             "users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "type": "b2b_professional"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Blue lamp", "price": 90000, "date_published": 1765000100, "is_archived": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i1", "url": "/images/lamp.png"}],
               "location": {"latitude": 55.76, "longitude": 37.6, "description": "Moscow", "city": "msk"}},
              {"id": "6b0000000000000000000002", "name": "Green chair", "price": 50000, "date_published": 1765000000, "is_archived": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i2", "url": "/images/chair.png"}],
               "location": {"latitude": 55.76, "longitude": 37.6, "description": "Moscow", "city": "msk"}},
              {"id": "6b0000000000000000000003", "name": "Red kettle", "price": 150000, "date_published": 1764000000, "is_sold": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i3", "url": "/images/kettle.png"}],
               "location": {"latitude": 55.76, "longitude": 37.6, "description": "Moscow", "city": "msk"}}]}
            """;

    @Test
    public void selectedArchivedAdvertIsPublishedAgain() throws Exception {
        Store store = server(DATA).store();
        returningUser(app());
        CasaActivity casa = mainScreen();
        signIn();
        // The archive action goes through the router taken from the app graph here, not through
        // casa's action handler.
        YAppRouter router = graph("yAppRouterProvider");
        router.handleAction(new YActionBuilder().myArchiveAction().build());
        Intent profile = next(MyProfileActivity.class);
        assertNotNull("the archive action opens the own profile", profile);
        // The profile activity is only set up, not kept; setting it up is what yields the
        // FragmentContainerActivity intent checked next.
        Robolectric.buildActivity(MyProfileActivity.class, profile).setup();
        Intent opened = next(FragmentContainerActivity.class);
        assertNotNull("the profile opens the archive list", opened);
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, opened).setup().get();
        // The fed texts are joined with newlines so that one contains check can look for both
        // names.
        String shown = String.join("\n", feed(host));
        assertTrue(shown, shown.contains("Blue lamp") && shown.contains("Green chair"));

        View card = JobHost.card(host.getWindow().getDecorView(), "Blue lamp");
        JobHost.tap(card.findViewById(R.id.checkbox_iv));
        // The 200 ms idle lets the selection show the publish footer before it is checked for
        // being shown.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        FooterButtonComponent publish = host.findViewById(R.id.publish_bc);
        assertTrue("the publish button shows for the selection", publish.isShown());
        JobHost.tap(publish.getButton());
        // Waits up to 100 rounds until the lamp's stored is_archived flag turns false.
        for (int i = 0; i < 100 && store.find("products", "6b0000000000000000000001").get("is_archived").getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertFalse("the stored advert is on sale again", store.find("products", "6b0000000000000000000001").get("is_archived").getAsBoolean());
        assertTrue("the other advert stays archived", store.find("products", "6b0000000000000000000002").get("is_archived").getAsBoolean());

        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("job: group publish toast " + ShadowToast.getTextOfLatestToast());
        // "1 of 1": one advert was selected and one was published.
        assertEquals("1 of 1 advert on sale again", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String after = "";
        // Waits for the list to reload: the chair must be shown and the lamp gone, both in the
        // same read.
        for (int i = 0; i < 100 && !(after.contains("Green chair") && !after.contains("Blue lamp")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            after = String.join("\n", JobHost.texts(host.getWindow().getDecorView()));
        }
        assertTrue("the archive list reloads without the published advert: " + after, after.contains("Green chair") && !after.contains("Blue lamp"));

        // the sold advert's page: the toolbar's delete icon, confirmed, deletes the stored advert
        ProductEntity sold = new ProductEntity();
        sold.setId("6b0000000000000000000003");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(sold, new Source(Source.Screen.DEFAULT)).build());
        Intent page = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", page);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, page).setup().get();
        showing(pager.getWindow().getDecorView(), "Red kettle");
        JobHost.tap(pager.findViewById(R.id.delete_iv));
        // The delete icon opens an AlertDialog, and its positive button confirms the deletion.
        JobHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The sold advert had no is_deleted field at the start, so the loop waits for the field to
        // appear and the assertion then checks that it is true.
        for (int i = 0; i < 100 && !store.find("products", "6b0000000000000000000003").has("is_deleted"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the stored advert is deleted", store.find("products", "6b0000000000000000000003").get("is_deleted").getAsBoolean());
    }
}
