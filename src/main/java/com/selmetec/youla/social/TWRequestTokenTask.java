/*
 * First step of the Twitter PIN login. It fetches an OAuth request token in the background, then
 * on the UI thread opens the authentication page in a browser and shows a dialog for the PIN. The
 * dialog's button listeners read this task's fields and either continue to the access-token
 * exchange or report an error.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selmetec.youla.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.RequestToken;

class TWRequestTokenTask extends AsyncTask<Void, Void, RequestToken> {


    final TWSharer sharer;
    final Twitter twitter;
    final Activity activity;
    final SocialTaskCallbacks callbacks;

    TWRequestTokenTask(TWSharer sharer, Twitter twitter, Activity activity, SocialTaskCallbacks callbacks) {
        this.sharer = sharer;
        this.twitter = twitter;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    protected RequestToken doInBackground(Void... voids) {
        return fetchRequestToken(voids);
    }

    protected RequestToken fetchRequestToken(Void... params) {
        RequestToken requestToken = null;
        try {
            // A TwitterException leaves the token null, which showAuthDialog treats as nothing to
            // show.
            requestToken = twitter.getOAuthRequestToken();
        } catch (TwitterException e) {
            e.printStackTrace();
        }
        return requestToken;
    }

    @Override
    protected void onPostExecute(RequestToken requestToken) {
        showAuthDialog(requestToken);
    }

    protected void showAuthDialog(RequestToken requestToken) {
        super.onPostExecute(requestToken);

        if (requestToken != null) {
            // The browser opens first, then the dialog is shown in the activity so the user can
            // type the PIN on returning.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthenticationURL()));
            activity.startActivity(i);
            EditText edittext = new AppCompatEditText(activity);
            edittext.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle(R.string.enter_pin);
            alert.setView(edittext);
            // The listener keeps this request token because the access-token exchange must use the
            // same token the user authorized.
            alert.setPositiveButton("OK", new TWPinConfirmListener(this, requestToken, edittext));
            alert.setNegativeButton(R.string.cancel, new TWPinCancelListener(this));
            alert.create().show();
        }
    }
}
