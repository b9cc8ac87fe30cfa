/*
 * Shares through Android ACTION_SEND text intents instead of a network SDK, so it always counts as
 * authorised and authorise does nothing. Product and profile shares start an activity for result
 * with REQUEST_SHARE. They report success as soon as the intent is launched, not when the sharing
 * finishes. onActivityResult only shows a toast for that request code. Application, video and
 * stories shares do nothing.
 */
package com.selmetec.youla.social.share;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.intent.CopyIntent;

import javax.inject.Inject;

public class SystemSharer extends Sharer {
    /**
     * Request code that links launched share intents to onActivityResult; results with any other
     * code are ignored there.
     */
    private static final int REQUEST_SHARE = 5700;

    @Inject
    public SystemSharer() {

    }

    @Override
    protected void onShareApplication(Activity activity, String shareText, String shareLink, Sharer.SocialTaskCallbacks callbacks) {

    }

    @Override
    public void authorise(Activity activity, Sharer.SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareProduct(Activity activity, String shareUrl, String productId, Sharer.SocialTaskCallbacks callbacks) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is shareUrl, a newline, then productId, so "U" and "42" give "U\n42".
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl+'\n'+ productId);
        // resolveActivity returns null when no app handles the intent, so failure is reported
        // instead of launching. callbacks must be non-null on both paths.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(shareIntent, REQUEST_SHARE);
            callbacks.onSocialTaskSuccess(getType());
        } else {
            callbacks.onSocialTaskFail(getType());
        }
    }


    @Override
    public SOCIAL getType() {
        return SOCIAL.MORE;
    }

    @Override
    public boolean isAuthorised(Activity activity) {
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED show a toast; any other result code is silent.
        if (requestCode == REQUEST_SHARE) {
            Resources res = activity.getResources();
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(activity, res.getString(R.string.succes_social_publishing), Toast.LENGTH_LONG).show();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(activity, res.getString(R.string.fail_social_publishing), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onShareUser(Activity activity, String shareText, String shareLink, Sharer.SocialTaskCallbacks callbacks) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + '\n' + shareLink);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_user_subject));
            // Offers a copy action in the chooser as an extra first option next to the apps that
            // handle ACTION_SEND. fillUpAndValidateParameters runs before getCopyIntent builds the
            // intent.
            CopyIntent copyIntent = new CopyIntent();
            copyIntent.withToastMessage(activity.getString(R.string.user_copied));
            copyIntent.withExtraText(shareLink);
            copyIntent.fillUpAndValidateParameters();
            Intent chooserIntent = Intent.createChooser(shareIntent, null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{copyIntent.getCopyIntent(activity)});
            // Availability is checked on the plain share intent, while the chooser is what gets
            // launched.
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(chooserIntent, REQUEST_SHARE);
                callbacks.onSocialTaskSuccess(getType());
            } else {
                callbacks.onSocialTaskFail(getType());
            }
        } catch (Exception e) {
            // Any exception, for example from CopyIntent validation, is logged and turned into a
            // failure callback.
            e.printStackTrace();
            callbacks.onSocialTaskFail(getType());
        }
    }

    @Override
    protected void onShareVideo(Activity activity, String shareText, String shareId, Sharer.SocialTaskCallbacks callbacks) {

    }

    @Override
    protected void onShareStories(String shareText, String shareId, StoriesType storiesType, Activity activity, Sharer.SocialTaskCallbacks callbacks) {

    }
}
