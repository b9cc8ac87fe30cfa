/*
 * Shows a PopupDialog whose title and message come from intent extras, and finishes itself as soon
 * as the dialog is dismissed. On first creation only, it forwards a JSON push-parameter extra to
 * PushAnalytics.open. The public helper builds its intent for RedirectActivity rather than for
 * this class. RedirectActivity copies those extras into an intent for this activity when its
 * tracker count is above one.
 */
package com.selmetec.youla.main.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.main.start.RedirectActivity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.activity.TranslucentActivity;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.json.JSONObject;

public class PopupActivity extends BaseActivity implements HasAndroidInjector, TranslucentActivity {
    public final static String KEY_EXTRA_INFO_TITLE = "info_title";
    public final static String KEY_EXTRA_INFO_MESSAGE = "info_message";
    /**
     * Read only in onCreate and never set by getInfoPopupPushIntent; when it is absent or empty,
     * no analytics call is made.
     */
    public final static String KEY_EXTRA_INFO_PUSH_PARAMS = "info_push_params";

    @Inject
    PushAnalytics pushAnalytics;

    /**
     * Title and message may be null; the dialog hides its title view when the title is null or
     * empty.
     */
    public static Intent getInfoPopupPushIntent(Context context, String title, String message) {
        return new Intent(context, RedirectActivity.class)
                .putExtra(KEY_EXTRA_INFO_TITLE, title)
                .putExtra(KEY_EXTRA_INFO_MESSAGE, message);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String infoTitle = getIntent().getStringExtra(KEY_EXTRA_INFO_TITLE);
        String infoMessage = getIntent().getStringExtra(KEY_EXTRA_INFO_MESSAGE);

        // Runs only on first creation, so a recreated activity does not report the open again
        // for the same intent.
        if (savedInstanceState == null) {
            sendPushParams(getIntent().getStringExtra(KEY_EXTRA_INFO_PUSH_PARAMS));
        }

        // The dialog is built on every creation, including recreation, so the popup shows again
        // after a configuration change even though analytics is not resent.
        PopupDialog dialog = new PopupDialog(this, infoTitle, infoMessage);
        dialog.setCustomDismissListener(this::onPopupDismissed);
        dialog.show();
    }

    private void onPopupDismissed(DialogInterface dialogInterface) {
        finish();
    }

    /**
     * A null or empty string sends nothing, and unparseable text sends "{}". Valid JSON is
     * re-serialized, so an input with spaces such as { "a" : 1 } reaches open as {"a":1}.
     */
    private void sendPushParams(String pushParams) {
        if (!TextUtils.isEmpty(pushParams)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(pushParams);
            } catch (Exception e) {
                jsonObject = new JSONObject();
            }

            pushAnalytics.open(jsonObject.toString());
        }
    }
}
