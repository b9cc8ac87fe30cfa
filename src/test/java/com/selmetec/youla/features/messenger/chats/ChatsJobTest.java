/*
 * Runs the chats flow end to end under Robolectric: JobHost helpers seed a server with users,
 * adverts, chats and messages, start the app as a signed-in returning user and tap through
 * screens, and each step checks both what the views show and what server().store() holds. The UI
 * updates asynchronously, so every check polls in a bounded loop that idles the main looper and
 * sleeps until the expected text, view or stored record appears. shows, texts and withText walk a
 * view tree and scroll each RecyclerView through all its positions so rows off screen get bound
 * before they are read. The main test is one ordered scenario: store indexes such as messages 2, 3
 * and 4 count on the two seeded messages plus one new message for each earlier send.
 */
package com.selmetec.youla.features.messenger.chats;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.media_uploader.UploadService;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.messenger.ui.chat.ChatFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The chats tab lists the stand-in's chats of the signed-in user; a chat opens with its messages (text and picture); a sent
 *  message is stored by the stand-in and shows in the chat and in the list; a photo picked by the camera button is drawn in
 *  the chat and stored with its uploaded image; "write" on an advert without a chat opens
 *  a new chat whose first message makes the stand-in store the chat and the message. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatsJobTest {
    /**
     * User ids of the two other seeded users: Boris owns the bicycle, which already has a chat
     * with the signed-in user, and Vera owns the helmet, which has none.
     */
    private static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";
    private static final String VERA = "5d1f2e3c4b5a69780a1b2c3f";

    /**
     * One long scenario in which later steps reuse earlier objects: the chats tab view is read
     * again after each send to check that the list follows, and casa's router opens the advert.
     */
    @Test
    public void chatsFromTheStandIn() throws Exception {
        // The chat has two messages: "Still for sale" (date_created 1765000000) and an older
        // picture message (1764990000) with an empty text and has_text false. The newer one is the
        // chat's last message, so it is the text the list is expected to show.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"restrictions\":[]},"
                + "{\"id\":\"" + BORIS + "\",\"name\":\"Boris\",\"restrictions\":[],\"image\":{\"url\":\"/images/user-boris.png\"}},"
                + "{\"id\":\"" + VERA + "\",\"name\":\"Vera\",\"restrictions\":[]}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"City bicycle\",\"price\":1250000,\"category\":\"1\","
                + "\"subcategory\":\"2\",\"type\":\"product\",\"owner\":{\"id\":\"" + BORIS + "\",\"name\":\"Boris\"}},"
                + "{\"id\":\"6b0000000000000000000002\",\"name\":\"Bicycle helmet\",\"price\":150000,\"images\":[{\"id\":\"img2\",\"url\":\"/images/advert-2.png\"}],\"category\":\"1\","
                + "\"subcategory\":\"2\",\"type\":\"product\",\"owner\":{\"id\":\"" + VERA + "\",\"name\":\"Vera\","
                + "\"settings\":{\"display_chat\":true}}}],"
                + "\"chats\":[{\"id\":\"5f00000000000000000000c1\",\"owner\":\"" + USER_ID + "\",\"recipient\":\"" + BORIS + "\","
                + "\"product\":\"6b0000000000000000000001\"}],"
                + "\"messages\":[{\"id\":\"5f00000000000000000000d1\",\"chat_id\":\"5f00000000000000000000c1\",\"type\":0,"
                + "\"message\":\"Still for sale\",\"sender_id\":\"" + BORIS + "\",\"date_created\":1765000000,\"has_text\":true,"
                + "\"is_read\":false,\"images\":[]},"
                + "{\"id\":\"5f00000000000000000000d0\",\"chat_id\":\"5f00000000000000000000c1\",\"type\":0,\"message\":\"\","
                + "\"sender_id\":\"" + BORIS + "\",\"date_created\":1764990000,\"has_text\":false,\"is_read\":true,"
                + "\"images\":[{\"id\":\"pic1\",\"url\":\"/images/bicycle-photo.png\"}]}]}");
        YApplication app = app();
        // a returning user has allowed notifications and the microphone for calls already
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        returningUser(app);
        signIn();
        // casa stays in use for the whole test: its chats tab view is re-read after each send, and
        // its appRouter opens the advert near the end.
        CasaActivity casa = mainScreen();

        JobHost.tap(casa.findViewById(R.id.nav_tab_chats));
        View chats = await(casa.getSupportFragmentManager(), ChatsFragment.class).requireView();
        // Waits for the chat's last message, then checks the other row texts. The joined form
        // "Boris|City bicycle|Still for sale|" lets contains("Boris|") match a text that ends with
        // Boris.
        String list = shows(chats, "Still for sale");
        assertTrue("the list shows the stored chat: " + list, list.contains("Boris|") && list.contains("City bicycle|"));

        // the chat opens with its stored messages
        RecyclerView rows = chats.findViewById(R.id.recyclerView);
        // The last adapter position is tapped because texts() scrolled through to the final
        // position while reading, so that row's holder is bound. With one seeded chat the count is
        // 1, so position 0 is the only row.
        JobHost.tap(rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.container_fl));
        // A started activity is only recorded by Robolectric, so its intent is taken here and the
        // activity is built by hand; setup() drives it to resumed.
        Intent opened = next(ChatActivity.class);
        assertNotNull("the chat opens", opened);
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        View chat = await(chatScreen.getSupportFragmentManager(), ChatFragment.class).requireView();
        assertTrue(shows(chat, "Still for sale").contains("Still for sale|"));
        // the stored picture message shows its picture
        View picture = chat.findViewById(R.id.images_view);
        // The picture loads asynchronously. Up to 100 rounds of 100 ms looper time plus 20 ms of
        // real sleep, re-finding the view each round in case the list rebinds it, until it is
        // shown with a non-zero height.
        for (int i = 0; i < 100 && (picture == null || !picture.isShown() || picture.getHeight() == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            picture = chat.findViewById(R.id.images_view);
        }
        assertTrue("the stored picture message shows", picture != null && picture.isShown() && picture.getHeight() > 0);

        // a sent message is stored in the chat and shows in the chat and, as its last message, in the list
        ((TextView) chat.findViewById(R.id.message_edit_text)).setText("I take it");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the send button grows in as text is typed
        JobHost.tap(chat.findViewById(R.id.send_image_button));
        assertTrue(shows(chat, "I take it").contains("I take it|"));
        // Waits for the send to reach the store: two seeded messages plus the new one make 3,
        // polled for up to about 5 seconds.
        for (int i = 0; i < 50 && server().store().list("messages").size() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // Index 2 is the new message because it follows the two seeded ones.
        JsonObject sent = server().store().list("messages").get(2).getAsJsonObject();
        assertEquals("I take it", sent.get("message").getAsString());
        assertEquals("5f00000000000000000000c1", sent.get("chat_id").getAsString());
        assertEquals(USER_ID, sent.get("sender_id").getAsString());
        // The chats tab view is read again; the row shows only the newest message, so the old last
        // text must be gone from the list.
        list = shows(chats, "I take it");
        assertTrue(list, list.contains("I take it|") && !list.contains("Still for sale|"));

        // she sends a photo: the camera button, the photos allowed, "Open gallery" and a photo the gallery gives; the chat draws
        // it while it uploads, and the stand-in stores the message with the uploaded image
        ShadowStatFs.registerStats(chatScreen.getCacheDir(), 1000, 1000, 1000); // a phone with free space
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataType("image/*");
        shadowOf(chatScreen.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(chatScreen.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        // Robolectric does not run services on its own. The upload service is built here and its
        // binder is registered, so the app's bindService reaches this instance; started intents
        // are forwarded by hand in the loop further down.
        UploadService uploads = Robolectric.buildService(UploadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), uploads.onBind(new Intent()));
        JobHost.tap(chat.findViewById(R.id.attach_image_button));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest asked = shadowOf(chatScreen).getLastRequestedPermission(); // the phone asks for the photos: allowed
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // An int array from new is all zeros, and PERMISSION_GRANTED is 0, so every requested
        // permission is reported as granted.
        chatScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Waits up to 100 rounds of 100 ms for the picker dialog to be showing, since the tap in
        // the next step goes into its window.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chatScreen.getString(com.selmetec.youla.R.string.image_picker_open_gallery));
        // Started-for-result intents queue up, so earlier ones are skipped until the one asking
        // for content is found; its intent is needed to deliver the pick result.
        ShadowActivity.IntentForResult pick = shadowOf(chatScreen).getNextStartedActivityForResult();
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) pick = shadowOf(chatScreen).getNextStartedActivityForResult();
        // Writes a 120x120 green JPEG into the cache directory, which is where the FileProvider
        // uri below points.
        File photo = new File(chatScreen.getCacheDir(), "photo.jpg");
        Bitmap green = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // JPEG compression can shift colours, so the expected pixel is the centre (60, 60) of the
        // decoded file rather than Color.GREEN.
        int picked = BitmapFactory.decodeFile(photo.getPath()).getPixel(60, 60);
        // The result must carry the same intent as the pick request for receiveResult to route it
        // to the screen; the data is a content uri for the photo file.
        shadowOf(chatScreen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(chatScreen, "com.selmetec.youla.provider", photo)));
        // With sent false, any row that draws the colour passes, including one still uploading.
        assertPhotoDrawn(chat, picked, false); // the chat draws the picked photo while it uploads
        // Waits for the fourth stored message. Each round hands every started service intent that
        // has an action to the built upload service (flags 0, startId 1), because the app only
        // starts the upload through those intents.
        for (int i = 0; i < 100 && server().store().list("messages").size() < 4; i++) {
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) if (start.getAction() != null) uploads.onStartCommand(start, 0, 1);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Index 3 is the photo message, after the two seeded messages and the text sent before it.
        JsonObject sentPhoto = server().store().list("messages").get(3).getAsJsonObject();
        assertEquals("5f00000000000000000000c1", sentPhoto.get("chat_id").getAsString());
        // The seed has no images, so index 0 of the store's images list is this upload, and the
        // stored message must point at its id.
        assertEquals("the stored message has the uploaded image", server().store().list("images").get(0).getAsJsonObject().get("id").getAsString(),
                sentPhoto.getAsJsonArray("images").get(0).getAsJsonObject().get("id").getAsString());
        assertPhotoDrawn(chat, picked, true); // and, once sent (the status icon shows), the uploaded photo

        // "write to the seller" on an advert without a chat opens a new chat with its owner, who has no photo; the first message
        // makes the stand-in store the chat and the message
        ProductEntity helmet = new Gson().fromJson(server().store().require("products", "6b0000000000000000000002"), ProductEntity.class);
        // Opens the advert through casa's action handler, the same route an advert tap takes, with
        // a default source screen.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(helmet, new Source(Source.Screen.DEFAULT)).build());
        Intent advert = next(ProductPagerActivity.class);
        assertNotNull("the advert opens", advert);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, advert).setup().get();
        // The "write" label lives in the product module's resources, not in the app's R.
        String write = pager.getString(com.selmetec.youla.product.R.string.product_write);
        // Waits until the button label shows before checking the title, since the advert screen
        // fills in after it is built.
        assertTrue(shows(pager.getWindow().getDecorView(), write).contains("Bicycle helmet|"));
        // withText needs the whole text to match (contentEquals), while shows matches any
        // substring of the joined texts.
        View button = withText(pager.getWindow().getDecorView(), write);
        assertNotNull("the advert offers to write to its owner", button);
        JobHost.tap(button);
        Intent second = next(ChatActivity.class);
        assertNotNull("writing opens a chat", second);
        // Only the chat view of the new ChatActivity is needed; the activity itself is not kept.
        View newChat = await(Robolectric.buildActivity(ChatActivity.class, second).setup().get().getSupportFragmentManager(),
                ChatFragment.class).requireView();
        assertTrue(shows(newChat, "Bicycle helmet").contains("Bicycle helmet|"));
        ((TextView) newChat.findViewById(R.id.message_edit_text)).setText("Which size?");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the send button grows in as text is typed
        JobHost.tap(newChat.findViewById(R.id.send_image_button));
        // Five messages: two seeded, the text, the photo and this first message of the new chat.
        for (int i = 0; i < 50 && server().store().list("messages").size() < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Index 0 is the seeded chat, so index 1 is the chat created by the first message.
        JsonObject created = server().store().list("chats").get(1).getAsJsonObject();
        assertEquals("6b0000000000000000000002", created.get("product").getAsString());
        assertEquals(USER_ID, created.get("owner").getAsString());
        assertEquals(VERA, created.get("recipient").getAsString());
        JsonObject first = server().store().list("messages").get(4).getAsJsonObject();
        assertEquals("Which size?", first.get("message").getAsString());
        // The message must point at the id the server gave the new chat.
        assertEquals(created.get("id").getAsString(), first.get("chat_id").getAsString());
        // Back in the chats tab view, the new chat's row shows its advert name and its only
        // message.
        list = shows(chats, "Which size?");
        assertTrue(list, list.contains("Bicycle helmet|") && list.contains("Which size?|"));
    }

    /** A message in the chat (shown as sent, if asked) is shown at a size and draws the photo of the given colour (the newest
     *  two messages may share their second, which orders them). */
    private static void assertPhotoDrawn(View chat, int photo, boolean sent) throws InterruptedException {
        // Polls until some row draws the expected colour, up to 100 rounds. Each round skips rows
        // without an image view, with a hidden or zero-sized image, or without a drawable, and,
        // when sent is true, rows whose status icon is not shown. A row that qualifies is drawn
        // into a bitmap of the image's size, and its centre pixel is compared.
        int drawn = 0;
        for (int i = 0; i < 100 && drawn != photo; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            RecyclerView list = chat.findViewById(R.id.recycler_view);
            for (int c = 0; c < list.getChildCount() && drawn != photo; c++) {
                View row = list.getChildAt(c);
                ImageView image = row.findViewById(R.id.image_view);
                View status = row.findViewById(R.id.status_image_view);
                if (image == null || sent && (status == null || !status.isShown()) || !image.isShown() || image.getWidth() == 0 || image.getHeight() == 0 || image.getDrawable() == null) continue;
                Bitmap shown = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                image.draw(new Canvas(shown));
                drawn = shown.getPixel(image.getWidth() / 2, image.getHeight() / 2);
            }
        }
        // Comparing hex strings makes a failure print both colours as ARGB hex.
        assertEquals("the chat draws the photo", Integer.toHexString(photo), Integer.toHexString(drawn));
    }

    /** The texts the view shows ("text|text|..."), once one of them has the given one (each list scrolled through). */
    @Test
    public void aChatWhoseLastMessageIsAPhotoWithoutTextIsListed() throws Exception {
        // The only message has no "message" key at all and has_text false. The wait is on the
        // advert name, because the row has no message text to wait for.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"restrictions\":[]},"
                + "{\"id\":\"" + BORIS + "\",\"name\":\"Boris\",\"restrictions\":[]}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"City bicycle\",\"price\":1250000,\"category\":\"1\","
                + "\"subcategory\":\"2\",\"type\":\"product\",\"owner\":{\"id\":\"" + BORIS + "\",\"name\":\"Boris\"}}],"
                + "\"chats\":[{\"id\":\"5f00000000000000000000c1\",\"owner\":\"" + USER_ID + "\",\"recipient\":\"" + BORIS + "\","
                + "\"product\":\"6b0000000000000000000001\"}],"
                + "\"messages\":[{\"id\":\"5f00000000000000000000d0\",\"chat_id\":\"5f00000000000000000000c1\",\"type\":0,"
                + "\"sender_id\":\"" + BORIS + "\",\"date_created\":1764990000,\"has_text\":false,\"is_read\":false,"
                + "\"images\":[{\"id\":\"pic1\",\"url\":\"/images/bicycle-photo.png\"}]}]}");
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();

        // the chat's only message is a photo, sent without a text
        JobHost.tap(casa.findViewById(R.id.nav_tab_chats));
        View chats = await(casa.getSupportFragmentManager(), ChatsFragment.class).requireView();
        String list = shows(chats, "City bicycle");
        assertTrue("the list shows the chat: " + list, list.contains("Boris|") && list.contains("City bicycle|"));
    }

    /**
     * Collects the shown texts at least once, then up to 100 rounds in all until the joined texts
     * contain the given one. If that never happens it still returns the last collection, so
     * assertion messages show what was on screen. Example: [Boris, City bicycle, Still for sale]
     * gives "Boris|City bicycle|Still for sale|"; the trailing bar lets callers match an entry's
     * end.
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
     * Depth-first search for the first shown TextView whose text equals the given one, or null. A
     * RecyclerView's children are not walked directly: each adapter position is scrolled to and
     * the looper idled so its holder is bound, and positions with no holder are skipped.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                View found = row == null ? null : withText(row.itemView, text);
                if (found != null) return found;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends the text of every shown, non-empty TextView in tree order. A RecyclerView is read
     * the same way as in withText, position by position, which leaves it scrolled to its last
     * position.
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
