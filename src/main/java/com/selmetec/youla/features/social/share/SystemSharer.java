/*
 * Shares through Android's own share intents rather than a social network login. It reports itself
 * as always authorised, so every base share method runs its hook at once, and its type is MORE. A
 * product share sends a plain-text ACTION_SEND straight to startActivityForResult. A user share
 * wraps that intent in a chooser that also offers a copy-link option. The stories, application and
 * video hooks are empty, so those calls end without any callback. onActivityResult turns the
 * result for RESULT_CODE into a toast.
 */
package com.selmetec.youla.features.social.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.presentation.intent.CopyIntent;

import javax.inject.Inject;

public class SystemSharer extends Sharer{

    @Inject
    public SystemSharer(SharingAnalytics analytics) {
        super(analytics);
    }
    @Override
    public boolean isAuthorised() {
        // Because this is always true, authoriseIfNeed calls success directly and the empty
        // authorise below is never reached from the base class.
        return true;
    }

    @Override
    public void authorise(Activity activity, AuthSocialTaskCallbacks callbacks) {

    }

    @Override
    public SOCIAL getType() {
        return SOCIAL.MORE;
    }

    @Override
    protected void onShareProduct(Activity activity, String title, String url, @Nullable SocialTaskCallbacks callbacks) {
        // onSocialTaskStarted fires before the intent is built or checked.
        if(callbacks!=null) {
            callbacks.onSocialTaskStarted();
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is the title, a newline and the url; for example title "Bike" and url "u" give
        // "Bike\nu".
        shareIntent.putExtra(Intent.EXTRA_TEXT, title+"\n"+url);
        // resolveActivity returns null when no installed app handles a text/plain ACTION_SEND; the
        // code then reports failure instead of starting an activity that cannot resolve.
        if(shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(shareIntent, RESULT_CODE);
            if(callbacks!=null) {
                // Success means the share screen was launched, not that the user finished sharing.
                callbacks.onSocialTaskSuccess(getType());
            }
        } else {
            if(callbacks != null) callbacks.onSocialTaskFail(getType());
        }

    }

    @Override
    protected void onShareStories(String url, @Nullable String text, StoriesType type, Activity activity, @Nullable SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareApplication(Activity activity, String title, String text, @Nullable SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareVideo(Activity activity, String title, String url
            , @Nullable SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareUser(@NonNull Activity activity, String title, String url, SocialTaskCallbacks callbacks) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // A null title leaves the url alone as the text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, title != null ? title+"\n"+ url : url);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_user_subject));
            CopyIntent copyIntent = new CopyIntent();
            copyIntent.withToastMessage(activity.getString(R.string.user_copied))
                    .withExtraText(url)
                    .fillUpAndValidateParameters();
            Intent chooserIntent = Intent.createChooser(shareIntent, null);
            // EXTRA_INITIAL_INTENTS puts the copy intent in front of the regular share targets in
            // the chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { copyIntent.getCopyIntent(activity) });
            // The check is made on the plain share intent, not on the chooser that is started.
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(chooserIntent, RESULT_CODE);
                callbacks.onSocialTaskSuccess(getType());
            } else {
                callbacks.onSocialTaskFail(getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbacks.onSocialTaskFail(getType());
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. RESULT_OK shows the success toast, RESULT_CANCELED
        // shows the failure toast, and any other result code shows nothing.
        if(requestCode == RESULT_CODE) {
            Resources resources = activity.getResources();
            if(resultCode==android.app.Activity.RESULT_OK)
                Toast.makeText(activity, resources.getString(R.string.succes_social_publishing), Toast.LENGTH_LONG).show();
            if(resultCode==android.app.Activity.RESULT_CANCELED)
                Toast.makeText(activity, resources.getString(R.string.fail_social_publishing), Toast.LENGTH_LONG).show();
        }
    }
}
