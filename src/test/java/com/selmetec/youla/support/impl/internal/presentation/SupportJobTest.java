/*
 * Checks under Robolectric that a signed-out user's help path from the login screen ends on the
 * support bottom sheet, listing the seeded ways to reach support. The test seeds one product and
 * two support methods, builds the main screen without signing in, and routes the chats action to
 * the login activity. It then posts a Help route event on the auth fragment's router, finds the
 * dialog that says the account is blocked, and taps its positive button. Last, it waits for
 * SupportBottomSheetDialogFragment and polls the sheet's visible texts until both methods appear
 * in order.
 */
package com.selmetec.youla.support.impl.internal.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.auth.login.vk.VkAuthFragment;
import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.events.BaseRouteEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Help and support from the login screen: the blocked-account help opens the support sheet, which lists
 *  the ways to reach support that the stand-in holds. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupportJobTest {

    @Test
    public void loginHelpOpensTheSupportSheet() throws Exception {
        // The two methods are listed with the chat entry before the phone entry, and the order
        // assertion at the end relies on that.
        server("{\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], \"support_methods\": [{\"title\": \"Write to support\", \"icon\": \"/images/chat.png\", "
                + "\"link\": \"https://help.marketplace.example/chat\", \"service\": \"chat\"}, {\"title\": \"Call us\", "
                + "\"icon\": \"/images/call.png\", \"link\": \"tel:88000000000\", \"service\": \"phone\"}]}");
        // There is no returningUser or signIn here, so the chats action meets a signed-out user.
        app();
        CasaActivity casa = mainScreen();

        // a signed-out user opening the chats is sent to the login screen
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().chatsAction().build());
        Intent intent = next(VkLoginActivity.class);
        assertNotNull("the chats action opens the login screen", intent);
        VkLoginActivity login = Robolectric.buildActivity(VkLoginActivity.class, intent).setup().get();
        // The auth fragment is the one placed in the activity's content container.
        VkAuthFragment auth = (VkAuthFragment) login.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // the help route a blocked account's sign-in answer posts: a dialog whose first button asks for support
        auth.vkAuthRouter.accept(new BaseRouteEvent.Help("5a1b2c3d4e5f60718293a4b5"));
        // One idle pass lets the route event post its dialog before the scan.
        ShadowLooper.idleMainLooper();
        Dialog blocked = null;
        // ShadowDialog keeps every dialog shown during the run, so only dialogs still showing
        // whose texts include the blocked-account string are kept; the last such match wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && JobHost.texts(shown.getWindow().getDecorView()).contains(login.getString(R.string.your_account_is_blocked))) blocked = shown;
        }
        assertNotNull("the dialog says the account is blocked", blocked);
        tap(blocked.findViewById(R.id.positive_button));

        // the support sheet is shown with the stand-in's ways to reach support
        SupportBottomSheetDialogFragment sheet = await(login.getSupportFragmentManager(), SupportBottomSheetDialogFragment.class);
        assertTrue(sheet.getDialog().isShowing());
        List<String> shown = new ArrayList<>();
        // The list is rebuilt each round, so texts from an earlier layout pass cannot satisfy the
        // check.
        for (int i = 0; i < 100 && !shown.contains("Call us"); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown.clear();
            texts(sheet.getDialog().getWindow().getDecorView(), shown);
        }
        // Depth-first text order must put "Write to support" directly before "Call us". If "Call
        // us" is first or absent, the index becomes negative and get throws instead of the
        // assertion failing.
        assertEquals("Write to support", shown.get(shown.indexOf("Call us") - 1));
    }

    /**
     * Collects visible TextView texts in pre-order, each parent before its children, which fixes
     * the order the assertion reads.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
