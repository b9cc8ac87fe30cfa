/*
 * Brings the app to the main screen as a returning user, then opens the info popup in two ways: by
 * feeding the push intent through RedirectActivity, and by handing an info popup action to the
 * router taken from the app graph. PopupActivity is started by hand from the intent the redirect
 * queued, and its dialog is then picked out of all the dialogs Robolectric has shown. The dialog
 * found in the first half is reused at the end, so the final tap closes that first popup and not
 * one opened by the action.
 */
package com.selmetec.youla.main.popup;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.RedirectActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Info popups, from a popup push (RedirectActivity) and from action id 18. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PopupJobTest {

    @Test
    public void popupPushAndActionOpenThePopup() throws Exception {
        returningUser(app());
        CasaActivity casa = mainScreen();
        // the notification's PendingIntent (NotificationIntentFactoryImpl.createPopupIntent) targets RedirectActivity
        Intent push = PopupActivity.getInfoPopupPushIntent(casa, "Title", "Message");
        assertEquals(RedirectActivity.class.getName(), push.getComponent().getClassName());
        // The redirect finishes itself after forwarding the intent, and next then returns the
        // activity it started.
        assertTrue(Robolectric.buildActivity(RedirectActivity.class, push).setup().get().isFinishing());
        Intent opened = next(PopupActivity.class);
        assertNotNull("the redirect opens PopupActivity", opened);
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, opened).setup().get();
        // the popup's dialog (the main screen behind it may show a dialog of its own meanwhile)
        Dialog dialog = null;
        // Keeps the last shown dialog that holds the popup message view, since other dialogs may
        // be in the list too.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.popup_message) != null) dialog = shown;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.popup_message)).getText().toString());
        assertFalse(popup.isFinishing());
        // its window is transparent: the texts lie on the popup's card
        View card = dialog.findViewById(R.id.popup_message);
        while (card.getBackground() == null && card.getParent() instanceof View) card = (View) card.getParent();
        // Walking up from the message to the first ancestor with a background finds the card; had
        // it reached the decor view, the message would lie on the window itself.
        assertNotSame("the message lies on the popup's card", dialog.getWindow().getDecorView(), card);
        // 280 dp turned into pixels by the display density, e.g. 280 px at density 1 and 560 px at
        // density 2.
        assertTrue("the card is dialog-wide, not wrapped to the message: " + card.getWidth(),
                card.getWidth() >= 280 * card.getResources().getDisplayMetrics().density);

        // action id 18 through the router
        YAppRouter router = graph("yAppRouterProvider");
        router.handleAction(new YActionBuilder().infoPopupAction().build());
        assertNotNull("action 18 opens PopupActivity", next(PopupActivity.class));
        // Taps the Ok button of the dialog from the push popup, found above.
        JobHost.tap(dialog.findViewById(R.id.popup_button));
        assertFalse("its Ok closes the popup", dialog.isShowing());
    }
}
