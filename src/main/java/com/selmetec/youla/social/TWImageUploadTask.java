/*
 * Posts a product tweet with the product picture attached, off the UI thread. The client is
 * configured from the consumer credentials in string resources plus the access token and secret
 * stored in twprefs. The caption is formatted from the parent target's fields, and the bitmap is
 * written to a JPEG file for the media upload. The outcome goes to the parent's callbacks on the
 * UI thread.
 */
package com.selmetec.youla.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.TypeFormatter;

import java.io.File;
import java.io.FileOutputStream;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

class TWImageUploadTask extends AsyncTask<Void, Void, Boolean> {

    final TWImageShareTarget parent;
    final Bitmap bitmap;

    TWImageUploadTask(TWImageShareTarget parent, Bitmap bitmap) {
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
            SharedPreferences prefs = parent.activity.getSharedPreferences("twprefs", Context.MODE_PRIVATE);
            configBuilder.setOAuthConsumerKey(parent.activity.getString(R.string.twitter_consumer_key))
                    .setOAuthConsumerSecret(parent.activity.getString(R.string.twitter_consumer_secret))
                    .setOAuthAccessToken(prefs.getString("token", ""))
                    .setOAuthAccessTokenSecret(prefs.getString("stoken", ""));

            TwitterFactory twitterFactory = new TwitterFactory(configBuilder.build());
            Twitter twitter = twitterFactory.getInstance();

            // hasPrice chooses between the Twitter-specific templates, and the UTM mark follows
            // after a single space instead of the newline the system share uses. String.format
            // ignores any argument the chosen template does not use.
            StatusUpdate status = new StatusUpdate(String.format(parent.activity.getString(parent.hasPrice ? R.string.share_product_text_alt_twitter : R.string.share_product_text_twitter), parent.title, TypeFormatter.formatCostWithDefaultGrouping(parent.price)) + " " + parent.utmMark);
            File file = new File(parent.activity.getExternalFilesDir("twitter"), "twitter.jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The stream is closed in finally before setMedia reads the file, so the upload
                // sees the written JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            status.setMedia(file);
            twitter.updateStatus(status);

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
        // The callbacks may be null, and are then skipped. The Boolean comes from the true or
        // false literals that postStatus returns.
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
