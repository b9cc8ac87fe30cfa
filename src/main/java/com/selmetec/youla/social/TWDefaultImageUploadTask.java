/*
 * Posts a tweet with an invitation text and the given bitmap as media, off the UI thread. It
 * builds a Twitter client from the consumer credentials in string resources and from the access
 * token and secret saved under twprefs. It writes the bitmap to a JPEG file for upload and reports
 * success or failure to the parent target's callbacks on the UI thread.
 */
package com.selmetec.youla.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.selmetec.youla.R;

import java.io.File;
import java.io.FileOutputStream;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

class TWDefaultImageUploadTask extends AsyncTask<Void, Void, Boolean> {

    final TWDefaultImageTarget parent;
    final Bitmap bitmap;

    TWDefaultImageUploadTask(TWDefaultImageTarget parent, Bitmap bitmap) {
        this.parent = parent;
        this.bitmap = bitmap;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return postStatus(voids);
    }

    protected Boolean postStatus(Void... voids) {
        try {
            ConfigurationBuilder configBuilder = new ConfigurationBuilder();
            // These keys are the ones TWAccessTokenTask writes after login.
            SharedPreferences prefs = parent.activity.getSharedPreferences("twprefs", Context.MODE_PRIVATE);
            configBuilder.setOAuthConsumerKey(parent.activity.getString(R.string.twitter_consumer_key))
                    .setOAuthConsumerSecret(parent.activity.getString(R.string.twitter_consumer_secret))
                    .setOAuthAccessToken(prefs.getString("token", ""))
                    .setOAuthAccessTokenSecret(prefs.getString("stoken", ""));

            TwitterFactory twitterFactory = new TwitterFactory(configBuilder.build());
            Twitter twitter = twitterFactory.getInstance();

            StatusUpdate status = new StatusUpdate(parent.activity.getString(R.string.money_invite_twitter) + "\n " + parent.utmMark);
            // TWImageUploadTask uses the same file path, and each post overwrites it.
            File file = new File(parent.activity.getExternalFilesDir("twitter"), "twitter.jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            status.setMedia(file);
            twitter.updateStatus(status);

            // Any exception, from file output or from the Twitter call, turns into false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean s) {
        deliverResult(s);
    }

    protected void deliverResult(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // postStatus returns only the literals true or false, so the value unboxed here is never
        // null. The callbacks may be null, and are then skipped.
        if (aBoolean) {
            if (parent.callbacks != null) {
                parent.callbacks.onSuccess(parent.sharer.getSocial());
            }
        } else {
            if (parent.callbacks != null) {
                parent.callbacks.onError(parent.sharer.getSocial());
            }
        }
    }
}
