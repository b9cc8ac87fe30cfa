/*
 * Drives the store screens end to end against a seeded server and provides the view-walking and
 * idling helpers that OwnStoreJobTest also uses. The first test opens the user's store through the
 * main screen's action handler and reads its header, text page and products page. It then edits
 * the info — a title, a gallery logo and a gallery cover photo uploaded through a directly bound
 * UploadService — and checks what the server stored and what the store shows. After adding
 * store_update_pages to the stored actions, it adds a page with the tabs' plus and renames another
 * page from the pages editor. The second test works another user's store menu through subscribe,
 * notifications off and block, reopening the store to check each. The helpers search the view tree
 * depth first and keep only views that are shown.
 */
package com.selmetec.youla.store.common.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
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
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment;
import com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment;
import com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.design.component.LabelEditTextComponent;
import com.selmetec.youla.features.media_uploader.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** A store, as the program opens it: action id 64 handed to YActionHandler from the main screen. The stand-in's stored
 *  store of the signed-in user shows its info, its header image, its text page's block and, the header swiped away above
 *  the page, its owner's adverts; the info editor labels its fields by the stored fields' hints and stores a new title,
 *  a new logo and a cover photo chosen from the gallery, which the store then shows. A store allowed pages opens the
 *  pages editor, whose name dialog renames a page: the stand-in stores the new name and the list shows it. The
 *  header's rating is counted from her stored reviews. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreJobTest {
    /**
     * The user's store reference and the stores entry both use this id.
     */
    private static final String STORE = "5e0a1b2c3d4e5f6071829307";
    /**
     * Fills in a product's id, name, price, date_published and owner id in that order; all three
     * products share one category and subcategory.
     */
    private static final String ADVERT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"20\",\"subcategory\":\"21\",\"date_published\":%s,\"owner\":{\"id\":\"%s\"}}";
    /**
     * The user's rating_mark of 4.5 from 12 marks differs from the single stored review's mark of
     * 5, which lets the header check tell which one is shown. Two products belong to the signed-in
     * user and one to another user. The info fields in the dictionary supply the editor's labels,
     * and the images rule caps photos at 3.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"rating_mark\":4.5,\"rating_mark_cnt\":12,\"store\":{\"id\":\"" + STORE + "\"}},"
            + "{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\",\"type\":\"person\"}],"
            + "\"products\":[" + String.format(ADVERT, "6b00000000000000000000a1", "Desk lamp", 300000, 1700000002, USER_ID) + ","
            + String.format(ADVERT, "6b00000000000000000000a2", "Floor lamp", 900000, 1700000001, USER_ID) + ","
            + String.format(ADVERT, "6b00000000000000000000a3", "Bicycle", 1500000, 1700000003, "5d1f2e3c4b5a69780a1b2c3e") + "],"
            + "\"reviews\":[{\"id\":\"rv1\",\"author\":\"5d1f2e3c4b5a69780a1b2c3e\",\"target\":\"" + USER_ID + "\",\"mark\":5,\"date_added\":1700000004}],"
            + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Lamp workshop\",\"description\":\"Lamps made by hand\","
            + "\"subtitle\":\"Since 2010\",\"searchPlaceholder\":\"Search the workshop\",\"specialization\":{\"id\":1,\"title\":\"Lighting\"},"
            + "\"images\":[{\"id\":\"si1\",\"url\":\"/images/workshop.png\"}],\"actions\":[\"store_update_info\"],\"maxPageCnt\":3,\"texts\":[],\"pages\":["
            + "{\"id\":\"pg1\",\"title\":\"About\",\"type\":\"text_page\",\"actions\":[\"page_rename\"],\"blocks\":[{\"id\":\"bl1\",\"type\":\"text\",\"title\":\"Our lamps\",\"description\":\"Brass and glass\"}]},"
            + "{\"id\":\"pg2\",\"title\":\"Lamps\",\"type\":\"products\"}]}],"
            + "\"store_dictionaries\":{\"actions\":{\"page\":[{\"slug\":\"page_rename\",\"title\":\"Rename\"}]},\"specializations\":[{\"id\":1,\"title\":\"Lighting\"}],\"fields\":{\"info\":["
            + "{\"label\":\"Name\",\"hint\":\"Name\",\"type\":\"text\",\"name\":\"title\",\"placeholder\":\"\",\"rules\":[]},"
            + "{\"label\":\"About\",\"hint\":\"About\",\"type\":\"text\",\"name\":\"description\",\"placeholder\":\"\",\"rules\":[]},"
            + "{\"label\":\"Photos\",\"hint\":\"Photos\",\"type\":\"images\",\"name\":\"images\",\"placeholder\":\"\",\"rules\":[{\"type\":\"arr_max_length\",\"errorText\":\"\","
            + "\"params\":{\"__typename\":\"StoreFieldRuleArrMaxLength\",\"value\":3}}]}]}}}";

    @Test
    public void storeShowsItsInfoPagesAndAdvertsAndTheEditorStoresANewTitle() throws Exception {
        server(DATA);
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        // Waits for both the header and the text page. startsWith allows more header texts after
        // the first three, which subList then cuts off.
        idle(() -> texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv, R.id.description_tv, R.id.subtitle_tv).toString().startsWith("[Lamp workshop, Lamps made by hand, Since 2010")
                && texts(screen.findViewById(R.id.page_container), R.id.title_tc, R.id.description_tc).toString().equals("[Brass and glass, Our lamps]"));
        assertEquals("[Lamp workshop, Lamps made by hand, Since 2010]", texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv, R.id.description_tv, R.id.subtitle_tv).subList(0, 3).toString());
        // texts returns matches in view order, so the block's description is expected before its
        // title.
        assertEquals("[Brass and glass, Our lamps]", texts(screen.findViewById(R.id.page_container), R.id.title_tc, R.id.description_tc).toString());
        // the header's rating is the one of her reviews
        String header = String.join(" | ", JobHost.texts(screen.findViewById(R.id.store_info_header_view)));
        // The only stored review has mark 5, shown with a decimal comma. The user's own rating 4,5
        // and its count 12 must not appear.
        assertTrue(header, header.contains("5,0") && !header.contains("4,5") && !header.contains("12"));
        // The header image loads asynchronously, so the test waits for an image_view with a
        // drawable.
        idle(() -> shownPicture(screen.findViewById(R.id.images_rv)) != null);
        assertTrue("the header shows the store's image", shownPicture(screen.findViewById(R.id.images_rv)) != null);

        // Switches to the products page by tapping its tab.
        JobHost.tap(item(screen.findViewById(R.id.tabs_rv), "Lamps"));
        ((AppBarLayout) screen.findViewById(R.id.appbar)).setExpanded(false, false); // swiped up: the header scrolls away above the page
        // Only the owner's two adverts are listed; prices 300000 and 900000 read as 3 000 ₽ and 9
        // 000 ₽. The Desk lamp, with the higher date_published (1700000002 against 1700000001), is
        // expected first.
        idle(() -> texts(screen.findViewById(R.id.page_container), R.id.name_tv, R.id.price_tv).toString().equals("[Desk lamp, 3 000 ₽, Floor lamp, 9 000 ₽]"));
        assertEquals("[Desk lamp, 3 000 ₽, Floor lamp, 9 000 ₽]", texts(screen.findViewById(R.id.page_container), R.id.name_tv, R.id.price_tv).toString());

        ((AppBarLayout) screen.findViewById(R.id.appbar)).setExpanded(true, false); // swiped back down
        // Runs a fixed 30 rounds, 3 s of looper time, so the header settles before the edit button
        // is tapped.
        idle();
        JobHost.tap(screen.findViewById(R.id.edit_btn));
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        StoreEditFragment form = await(editor.getSupportFragmentManager(), StoreEditFragment.class);
        RecyclerView fields = form.requireView().findViewById(R.id.recycler_view);
        // Field rows show the stored values, and item finds each row by that value.
        idle(() -> item(fields, "Lamp workshop") != null && item(fields, "Lamps made by hand") != null);
        // The first two texts of each row are its label from the fields dictionary and its stored
        // value.
        assertEquals("[Name, Lamp workshop]", JobHost.texts(item(fields, "Lamp workshop")).subList(0, 2).toString());
        assertEquals("[About, Lamps made by hand]", JobHost.texts(item(fields, "Lamps made by hand")).subList(0, 2).toString());
        ((LabelEditTextComponent) item(fields, "Lamp workshop")).getEditTextComponent().setText("Lamp studio");
        idle();
        // a new logo (the square tile) and a cover photo (the first empty slot) chosen from the gallery: each tap opens the
        // picker sheet, whose "Open gallery" the phone's gallery answers with a photo, uploaded to the stand-in
        ShadowStatFs.registerStats(editor.getCacheDir(), 1000, 1000, 1000); // a phone with free space
        // A gallery activity that handles ACTION_GET_CONTENT for images lets the picker's intent
        // resolve; fromGallery supplies its results.
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick"); // the phone's gallery
        IntentFilter picks = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataType("image/*");
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        // The upload service is created by hand and its binder registered for bindService. The app
        // therefore binds to this instance, and fromGallery forwards started intents to it.
        UploadService uploads = Robolectric.buildService(UploadService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), UploadService.class), uploads.onBind(new Intent()));
        View logo = form.requireView().findViewById(R.id.avatar_iv);
        // The logo tile must be laid out, non-empty and square before it is tapped.
        assertTrue("the logo tile: " + logo.getWidth() + "x" + logo.getHeight(), logo.getWidth() > 0 && logo.getWidth() == logo.getHeight());
        JobHost.tap(logo);
        idle();
        // Tapping the logo requests permissions. The test grants exactly what was asked and
        // reports a result array of zeros, 0 being PackageManager.PERMISSION_GRANTED for each.
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission(); // the phone asks for the photos: allowed
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The logo upload: afterwards the server holds 1 image.
        fromGallery(editor, uploads, 1);
        // The photo slots are in the last field row, so it is scrolled into view before emptySlot
        // searches the shown views.
        fields.scrollToPosition(fields.getAdapter().getItemCount() - 1); // scrolled down to the photos
        idle();
        JobHost.tap(emptySlot(form.requireView()));
        // The cover upload makes the server's second image, hence count 2.
        fromGallery(editor, uploads, 2);
        fields.scrollToPosition(0);
        // her store may update its info but not its pages: the footer saves rather than publishes
        assertEquals("Save", ((FooterButtonComponent) editor.findViewById(R.id.publish_fbc)).getButton().getText().toString());
        JobHost.tap(((FooterButtonComponent) editor.findViewById(R.id.publish_fbc)).getButton());
        // Waits for three things: the server's title, the editor finishing, and the already open
        // store screen showing the new title.
        idle(() -> "Lamp studio".equals(server().store().require("stores", STORE).get("title").getAsString()) && editor.isFinishing()
                && texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv).toString().startsWith("[Lamp studio"));
        assertEquals("Lamp studio", server().store().require("stores", STORE).get("title").getAsString());
        // The description was not edited and must be stored unchanged.
        assertEquals("Lamps made by hand", server().store().require("stores", STORE).get("description").getAsString());
        assertTrue("the editor closes", editor.isFinishing());
        assertEquals("Lamp studio", texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv).get(0));
        // Images are stored in upload order: index 0 is the logo from the first fromGallery call
        // and index 1 the cover.
        String logoId = server().store().list("images").get(0).getAsJsonObject().get("id").getAsString(), coverId = server().store().list("images").get(1).getAsJsonObject().get("id").getAsString();
        com.google.gson.JsonObject stored = server().store().require("stores", STORE);
        assertEquals("the uploaded logo is stored", logoId, stored.has("logo") && stored.get("logo").isJsonObject() ? stored.getAsJsonObject("logo").get("id").getAsString() : null);
        // The cover is appended after the seeded si1, so the store holds two image ids.
        assertEquals("the uploaded cover photo is stored after the kept one", "[\"si1\",\"" + coverId + "\"]", ids(stored.getAsJsonArray("images")));

        // With pages allowed, the store's editor lists its pages; a page renamed in the name dialog shows its new name.
        server().store().require("stores", STORE).getAsJsonArray("actions").add("store_update_pages");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        StoreActivity again = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        idle(() -> texts(again.findViewById(R.id.store_info_header_view), R.id.title_tv).contains("Lamp studio")); // the store, with its actions
        ImageView storeLogo = again.findViewById(R.id.store_iv);
        // Waits for the logo's drawable and for the header pager to hold both cover photos.
        idle(() -> storeLogo.getDrawable() != null && ((ViewPager2) again.findViewById(R.id.images_rv)).getAdapter().getItemCount() == 2);
        assertTrue("the store shows its new logo", storeLogo.isShown() && storeLogo.getDrawable() != null && storeLogo.getWidth() == storeLogo.getHeight());
        assertEquals("the store's header pages through its two cover photos", 2, ((ViewPager2) again.findViewById(R.id.images_rv)).getAdapter().getItemCount());
        // the tabs' last one, the plus, adds a page named in the name dialog: the stand-in stores it, and its form opens
        RecyclerView tabs = again.findViewById(R.id.tabs_rv);
        // The plus is the last tab, so the view at the last adapter position is tapped.
        JobHost.tap(tabs.findViewHolderForAdapterPosition(tabs.getAdapter().getItemCount() - 1).itemView);
        // requireDialog returns the dialog fragment's dialog once the fragment is found in the
        // fragment manager.
        Dialog adding = await(again.getSupportFragmentManager(), StoreEditPageNameDialogFragment.class).requireDialog();
        idle();
        ((LabelEditTextComponent) adding.findViewById(R.id.name_etc)).getEditTextComponent().setText("Shades");
        idle();
        // Taps whatever view in the dialog reads Save.
        JobHost.tap(adding.getWindow().getDecorView(), "Save");
        // The seeded store has 2 pages, so a third stored page means the add went through; it
        // lands at index 2.
        idle(() -> server().store().require("stores", STORE).getAsJsonArray("pages").size() == 3);
        assertEquals("Shades", server().store().require("stores", STORE).getAsJsonArray("pages").get(2).getAsJsonObject().get("title").getAsString());
        // Only checks that the new page's form was started; that activity is not built.
        assertNotNull("the new page's form opens", next(StoreEditActivity.class));
        JobHost.tap(again.findViewById(R.id.edit_btn));
        StoreEditActivity pagesEditor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        RecyclerView pages = await(pagesEditor.getSupportFragmentManager(), StoreEditListPagesFragment.class).requireView().findViewById(R.id.pages_rv);
        idle(() -> item(pages, "About") != null);
        // link_iv opens the page's actions dialog. The test expects its Rename entry, the title
        // the dictionary gives page_rename.
        JobHost.tap(item(pages, "About").findViewById(R.id.link_iv));
        idle(() -> ShadowDialog.getLatestDialog() != null && item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), "Rename") != null);
        // tappable climbs from the Rename text to the nearest ancestor with a click listener,
        // which is the view that must get the tap.
        JobHost.tap(tappable(item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), "Rename"), "Rename"));
        Dialog naming = await(pagesEditor.getSupportFragmentManager(), StoreEditPageNameDialogFragment.class).requireDialog();
        idle();
        ((LabelEditTextComponent) naming.findViewById(R.id.name_etc)).getEditTextComponent().setText("About us");
        idle();
        JobHost.tap(naming.getWindow().getDecorView(), "Save");
        // Waits for the first stored page's new title and for the already open pages list to show
        // it.
        idle(() -> "About us".equals(server().store().require("stores", STORE).getAsJsonArray("pages").get(0).getAsJsonObject().get("title").getAsString())
                && JobHost.items(pages).toString().contains("About us"));
        assertEquals("About us", server().store().require("stores", STORE).getAsJsonArray("pages").get(0).getAsJsonObject().get("title").getAsString());
        assertTrue(JobHost.items(pages).toString(), JobHost.items(pages).toString().contains("About us"));
    }

    /** Another's store: subscribed to, its menu offers to turn the notifications off; turned off, it offers to turn them
     *  on; blocked, it offers to unblock (each as the store opens again). */
    @Test
    public void anotherStoresMenuKeepsItsNotificationsAndBlock() throws Exception {
        // The shop belongs to the second user, not the signed-in one, and its actions list is
        // empty.
        String boris = "5d1f2e3c4b5a69780a1b2c3e", shop = "5e0a1b2c3d4e5f6071829308";
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"},{\"id\":\"" + boris + "\",\"name\":\"Boris\",\"type\":\"person\",\"store\":{\"id\":\"" + shop + "\"}}],"
                + "\"stores\":[{\"id\":\"" + shop + "\",\"userId\":\"" + boris + "\",\"title\":\"Tyre shop\",\"description\":\"Tyres for every car\",\"specialization\":{\"id\":1,\"title\":\"Cars\"},"
                + "\"actions\":[],\"maxPageCnt\":1,\"texts\":[],\"pages\":[{\"id\":\"pg1\",\"title\":\"Tyres\",\"type\":\"products\"}]}]}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        StoreActivity store = open(casa, shop);
        // The subscribe entry is tapped by its text anywhere in the window; the server should then
        // hold one subscription.
        JobHost.tap(store.getWindow().getDecorView(), store.getString(R.string.menu_item_subscribe));
        idle(() -> server().store().list("subscriptions").size() == 1);
        // Each menu check reopens the store first, so the menu is built from the stored state.
        menu(open(casa, shop));
        OwnStoreJobTest.pick(store.getString(R.string.store_action_menu_notification_disable));
        // The single subscription is polled until push_enabled is stored as false.
        com.google.gson.JsonObject subscription = server().store().list("subscriptions").get(0).getAsJsonObject();
        idle(() -> subscription.has("push_enabled") && !subscription.get("push_enabled").getAsBoolean());

        menu(open(casa, shop));
        idle(() -> OwnStoreJobTest.shownDialogWith(store.getString(R.string.store_action_menu_notification_enable)) != null);
        assertTrue("muted, the menu offers to turn the notifications on", OwnStoreJobTest.shownDialogWith(store.getString(R.string.store_action_menu_notification_enable)) != null);
        OwnStoreJobTest.pick(store.getString(R.string.store_action_menu_blocked));
        // Blocking is confirmed through a second entry.
        OwnStoreJobTest.pick(store.getString(R.string.store_blocked));
        // One blacklist entry means the block was stored.
        idle(() -> server().store().list("blacklist").size() == 1);

        menu(open(casa, shop));
        idle(() -> OwnStoreJobTest.shownDialogWith(store.getString(R.string.store_action_menu_unblocked)) != null);
        assertTrue("blocked, the menu offers to unblock", OwnStoreJobTest.shownDialogWith(store.getString(R.string.store_action_menu_unblocked)) != null);
    }

    /** In the picker sheet the tap opened, "Open gallery"; the gallery answers with a new photo, which the app uploads
     *  (the stand-in then holds count uploads). */
    private static void fromGallery(StoreEditActivity editor, UploadService uploads, int count) throws Exception {
        // Waits for the picker sheet that the caller's tap opened.
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.image_picker_open_gallery));
        // Skips other started-for-result intents until the ACTION_GET_CONTENT one, since
        // receiveResult must be handed that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        while (asked != null && !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) asked = shadowOf(editor).getNextStartedActivityForResult();
        // A separate file for each count keeps the two uploads from sharing one file.
        File photo = new File(editor.getCacheDir(), "photo" + count + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a blank 40×40 JPEG at quality 90 to serve as the chosen photo.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pick with a content Uri from the app's FileProvider, as a gallery returns
        // one.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(editor, "com.selmetec.youla.provider", photo)));
        idle(() -> {
            // Each started intent that has an action is handed to the bound UploadService by hand;
            // intents with a null action are skipped. Polling stops once the server holds count
            // images.
            for (Intent start; (start = shadowOf(app()).getNextStartedService()) != null; ) if (start.getAction() != null) uploads.onStartCommand(start, 0, 1);
            return server().store().list("images").size() == count;
        });
        // A last fixed idle lets the editor settle after the upload before the caller goes on.
        idle();
    }

    /**
     * Reduces a JSON array of objects to the JSON array of their id values, so one string
     * comparison checks both the ids and their order.
     */
    private static String ids(com.google.gson.JsonArray list) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : list) ids.add(e.getAsJsonObject().get("id"));
        return ids.toString();
    }

    /** The first photo slot of the editor's cover photos that shows no photo (its photo icon only). */
    private static View emptySlot(View v) {
        // A slot is empty when it is shown and the picture_iv found through its parent has no
        // drawable. The search is depth first, so the first such slot in view order is returned.
        if (v.getId() == R.id.picture_wrapper && v.isShown() && ((ImageView) ((View) v.getParent()).findViewById(R.id.picture_iv)).getDrawable() == null) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = emptySlot(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Unlike the store's own open, this waits until the title reads Tyre shop before returning, so
     * menu calls find a loaded screen.
     */
    private static StoreActivity open(CasaActivity casa, String shop) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(shop).build());
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
        idle(() -> texts(store.findViewById(R.id.store_info_header_view), R.id.title_tv).contains("Tyre shop"));
        return store;
    }

    /** Opens the store's menu (its toolbar's overflow, then its "more" entry). */
    private static void menu(StoreActivity store) throws Exception {
        // Waits until the toolbar's menu holds the more item, because the ActionMenuView is
        // searched for right after.
        idle(() -> ((androidx.appcompat.widget.Toolbar) store.findViewById(R.id.toolbar)).getMenu().findItem(R.id.store_menu_more) != null);
        ViewGroup toolbar = store.findViewById(R.id.toolbar);
        View menu = null;
        // If the toolbar had several ActionMenuView children, the last one would be used.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof androidx.appcompat.widget.ActionMenuView) menu = toolbar.getChildAt(i);
        // The overflow button is taken to be the menu view's last child.
        JobHost.tap(((ViewGroup) menu).getChildAt(((ViewGroup) menu).getChildCount() - 1));
        // The last window view is taken as the popup the overflow tap just opened, where the Store
        // more entry is tapped.
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        JobHost.tap(windows.get(windows.size() - 1), "Store more");
        idle();
    }

    /** The texts of the views of the given ids under a view that show on screen, in view order. */
    static List<String> texts(View v, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // A view is kept only if its id is among ids, it is shown, part of it is visible on
            // screen and its text is not empty. Collapsed or scrolled-away views are therefore
            // left out.
            if (v.getId() == id && v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        // Children come after their parent, depth first, so the result follows view order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), ids));
        return out;
    }

    /** The image view under v that shows on screen at a non-zero size inside its window, with its picture set; null when none. */
    static ImageView shownPicture(View v) {
        // Depth first; the first view that passes every check is returned.
        if (v.getId() == R.id.image_view && v instanceof ImageView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && v.getGlobalVisibleRect(new Rect()) && ((ImageView) v).getDrawable() != null) return (ImageView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ImageView found = shownPicture(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The view under v that shows the text, or its nearest parent that takes a tap; null when none shows it. */
    static View tappable(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A fixed 30 rounds, 3 s of looper time and 600 ms of real sleep, for steps with no specific
     * condition to wait on.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Idles until done holds (or 10 s). */
    static void idle(Callable<Boolean> done) throws Exception {
        // done is checked before each round, at most 100 rounds of 100 ms looper time. The method
        // returns without failing if done never holds, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

}
