/*
 * Shows an informational popup from a push. getInfoPopupPushIntent packs a title, body and image
 * type into an intent aimed at RedirectActivity, which hands those extras on to this activity.
 * onCreate reads them back under the same keys and builds a PopupDialog from them. The activity
 * finishes when the dialog is dismissed, and optional push parameters are reported to
 * PushAnalytics.
 */
package com.selmetec.youla.activities.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.TranslucentActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.views.PopupDialog;

import org.json.JSONObject;

import javax.inject.Inject;

public class PopupActivity extends YActivity implements TranslucentActivity {
    @Inject
    ImageLoaderProvider imageLoaderProvider;
    @Inject
    PushAnalytics pushAnalytics;

    /**
     * The intent targets RedirectActivity, not this class, so these keys must stay identical to
     * the ones onCreate reads.
     */
    public static Intent getInfoPopupPushIntent(Context context, String title, String body, int imageType) {
        return new Intent(context, RedirectActivity.class)
                .putExtra("info_title", title)
                .putExtra("info_message", body)
                .putExtra("info_image_type", imageType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        String title = getIntent().getStringExtra("info_title");
        String message = getIntent().getStringExtra("info_message");
        // getInfoPopupPushIntent never sets "info_push_params", so analytics is sent only when
        // another sender adds it. Sent only on first creation, not again for a recreated activity.
        if (savedInstanceState == null) {
            sendAnalytics(getIntent().getStringExtra("info_push_params"));
        }
        // A missing image type falls back to 0.
        int imageType = getIntent().getIntExtra("info_image_type", 0);
        PopupDialog popupDialog = new PopupDialog(this, title, message, imageType);
        // Finishing on dismissal keeps the translucent activity from lingering with no visible
        // content.
        popupDialog.setCustomDismissListener(di -> finish());
        popupDialog.show();
    }

    private void sendAnalytics(String pushParams) {
        // Null or empty params send nothing. Params that don't parse as JSON still send an open
        // event with an empty object, so "abc" is reported as "{}".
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
