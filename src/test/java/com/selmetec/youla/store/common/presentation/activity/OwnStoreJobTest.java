/*
 * Exercises the owner's side of a store screen against a seeded server: the tariff notice dialog,
 * the draft bar's sheet and the moderation errors editor. Each step reopens StoreActivity through
 * open, which hands the store action to the main screen's action handler and builds the activity
 * from the started intent. Between steps the test edits the stored JSON directly, adding a draft
 * and block errors, so the next opening reads the new state. pick and shownDialogWith find dialogs
 * through Robolectric's shown-dialog list and are also called from StoreJobTest; idle, tappable
 * and texts come from StoreJobTest.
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
import static com.selmetec.youla.store.common.presentation.activity.StoreJobTest.idle;
import static com.selmetec.youla.store.common.presentation.activity.StoreJobTest.tappable;
import static com.selmetec.youla.store.common.presentation.activity.StoreJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;
import com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** One's own store (action 64): its header is followed by the stored tariff notice; the draft bar's sheet publishes the
 *  stored draft (its title becomes the store's); a later draft is deleted from the same sheet (confirmed), and with
 *  errors stored against a block the bar then opens the moderation errors, which list the page and the block. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnStoreJobTest {
    /**
     * The user's store reference and the stores entry both use this id.
     */
    private static final String STORE = "5e0a1b2c3d4e5f6071829307";
    /**
     * The store starts with a draft whose title differs from the store's own, plus texts for the
     * two draft bar messages. The test expects draftbar_info while no block has errors and
     * draftbar_errors once one does. tariff_notices.store is the notice the dialog is expected to
     * show.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\",\"store\":{\"id\":\"" + STORE + "\"},"
            + "\"tariff_notices\":{\"store\":{\"title\":\"Your store tariff ends in 3 days\",\"description\":\"Extend it to keep the store\","
            + "\"actionType\":\"tariff_list\",\"buttonText\":\"Extend\"}}}],"
            + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"" + USER_ID + "\"}}],"
            + "\"stores\":[{\"id\":\"" + STORE + "\",\"userId\":\"" + USER_ID + "\",\"title\":\"Lamp workshop\",\"description\":\"Lamps made by hand\","
            + "\"specialization\":{\"id\":1,\"title\":\"Lighting\"},\"actions\":[\"store_update_info\"],\"maxPageCnt\":3,\"draft\":{\"title\":\"Lamp studio\"},"
            + "\"texts\":[{\"name\":\"draftbar_info\",\"value\":\"Your changes are not published yet\"},{\"name\":\"draftbar_errors\",\"value\":\"Some of your changes need fixing\"}],"
            + "\"pages\":[{\"id\":\"pg1\",\"title\":\"About\",\"type\":\"text_page\",\"blocks\":[{\"id\":\"bl1\",\"type\":\"text\",\"title\":\"Our lamps\",\"description\":\"Brass and glass\"}]},"
            + "{\"id\":\"pg2\",\"title\":\"Lamps\",\"type\":\"products\"}]}]}";

    @Test
    public void ownStoreShowsItsNoticeAndItsDraftIsPublishedOrDeleted() throws Exception {
        server(DATA);
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        StoreActivity screen = open(casa);
        // The notice shows as a dialog only after loading, so the test waits for it, then
        // dismisses it before working with the draft bar.
        idle(() -> shownDialogWith("Your store tariff ends in 3 days") != null);
        assertNotNull("the stored tariff notice shows", shownDialogWith("Your store tariff ends in 3 days"));
        shownDialogWith("Your store tariff ends in 3 days").dismiss();

        // the draft bar: publish
        TextView bar = screen.findViewById(R.id.moderation_tc);
        // Waits until the bar is both shown and filled with the draftbar_info text.
        idle(() -> bar.isShown() && "Your changes are not published yet".contentEquals(bar.getText()));
        assertEquals("Your changes are not published yet", bar.getText().toString());
        JobHost.tap(bar);
        // pick waits for the sheet the tap opened and taps its publish entry.
        pick(screen.getString(R.string.store_publish_draft));
        // Polled below until it holds the published title.
        JsonObject stored = server().store().require("stores", STORE);
        idle(() -> "Lamp studio".equals(stored.get("title").getAsString())
                && texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv).contains("Lamp studio"));
        assertEquals("the draft became the store", "Lamp studio", stored.get("title").getAsString());
        assertFalse("and went", stored.has("draft"));
        assertEquals("Lamp studio", texts(screen.findViewById(R.id.store_info_header_view), R.id.title_tv).get(0));

        // a new draft, and errors against a block: the sheet deletes the draft (confirmed); the bar then opens the errors
        stored.add("draft", JsonParser.parseString("{\"title\":\"Lamp shop\"}"));
        stored.getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonArray("blocks").get(0).getAsJsonObject()
                .add("errors", JsonParser.parseString("[{\"field\":\"description\",\"text\":\"No phone numbers in texts\"}]"));
        // A new StoreActivity is opened so these changes are loaded; the earlier screen is left as
        // it is.
        StoreActivity again = open(casa);
        TextView errorsBar = again.findViewById(R.id.moderation_tc);
        idle(() -> errorsBar.isShown() && "Some of your changes need fixing".contentEquals(errorsBar.getText()));
        JobHost.tap(errorsBar);
        // The delete entry asks for confirmation, so a second pick taps the confirm entry of the
        // dialog that follows.
        pick(again.getString(R.string.store_delete_draft));
        pick(again.getString(R.string.store_confirm));
        idle(() -> !stored.has("draft"));
        assertFalse("the draft is deleted", stored.has("draft"));
        // Deleting the draft leaves the title published in the first step.
        assertEquals("the store stays as it was", "Lamp studio", stored.get("title").getAsString());

        // The draft is gone but the block errors remain, so the bar still reads the errors text.
        // Tapped now, it opens StoreEditActivity rather than the sheet.
        StoreActivity third = open(casa);
        TextView fixBar = third.findViewById(R.id.moderation_tc);
        idle(() -> fixBar.isShown() && "Some of your changes need fixing".contentEquals(fixBar.getText()));
        JobHost.tap(fixBar);
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, next(StoreEditActivity.class)).setup().get();
        // YRecyclerView wraps the RecyclerView that holds the rows, and item looks rows up by text
        // in it.
        RecyclerView errors = ((YRecyclerView) await(editor.getSupportFragmentManager(), StoreEditModerationErrorsFragment.class).requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        idle(() -> item(errors, "Our lamps") != null);
        assertNotNull("the page with errors", item(errors, "About"));
        assertNotNull("its block with errors", item(errors, "Our lamps"));
        // pg2 has no blocks and so no errors, so it must not be listed.
        assertNull("no page without errors", item(errors, "Lamps"));
    }

    /**
     * Builds each StoreActivity from the intent the handler started. Robolectric's setup runs the
     * activity through to resumed.
     */
    private static StoreActivity open(CasaActivity casa) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userStoreAction(STORE).build());
        return Robolectric.buildActivity(StoreActivity.class, next(StoreActivity.class)).setup().get();
    }

    /** The shown dialog that reads the text, or null. */
    static Dialog shownDialogWith(String text) {
        // isShowing filters out dialogs that were shown earlier but no longer show. The first
        // match in the list's order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && JobHost.texts(d.getWindow().getDecorView()).contains(text)) return d;
        }
        return null;
    }

    /** Taps the entry of the shown sheet or popup that reads the text. */
    static void pick(String text) throws Exception {
        // A one-element array lets the lambda record the found view, because lambdas can only
        // capture effectively final locals.
        View[] found = new View[1];
        // Waits until a showing dialog reads the text and a tappable view for it is found. If that
        // never happens, found[0] stays null and the assertion fails, naming the text.
        idle(() -> shownDialogWith(text) != null && (found[0] = tappable(shownDialogWith(text).getWindow().getDecorView(), text)) != null);
        assertNotNull("the sheet offers " + text, found[0]);
        JobHost.tap(found[0]);
    }
}
