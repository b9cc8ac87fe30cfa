/*
 * Exchanges a Twitter request token and the PIN the user typed for an access token on a background
 * thread. It then stores the token and secret in the twprefs preferences on the UI thread.
 * TWSharer.isAuthorized checks these stored values, and the upload tasks use them to post.
 * Callbacks receive success after the save, or error when the exchange failed.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

class TWAccessTokenTask extends AsyncTask<Void, Void, String[]> {

    final TWSharer sharer;
    final Twitter twitter;
    final RequestToken requestToken;
    final String pin;
    final SocialTaskCallbacks callbacks;
    final Activity activity;

    TWAccessTokenTask(TWSharer sharer, Twitter twitter, RequestToken requestToken, String pin, SocialTaskCallbacks callbacks, Activity activity) {
        this.sharer = sharer;
        this.twitter = twitter;
        this.requestToken = requestToken;
        this.pin = pin;
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        return fetchAccessToken(voids);
    }

    protected String[] fetchAccessToken(Void... params) {
        // Slot 0 holds the token and slot 1 the secret, and saveTokens reads them by the same
        // indexes.
        String accessTokens[] = new String[2];
        try {
            AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, pin);
            accessTokens[0] = accessToken.getToken();
            accessTokens[1] = accessToken.getTokenSecret();
        } catch (TwitterException e) {
            // Null signals failure to saveTokens.
            accessTokens = null;
            e.printStackTrace();
        }
        return accessTokens;
    }

    @Override
    protected void onPostExecute(String[] s) {
        saveTokens(s);
    }

    protected void saveTokens(String[] accessTokens) {
        super.onPostExecute(accessTokens);
        if (accessTokens == null) {
            callbacks.onError(sharer.getSocial());
        } else {
            SharedPreferences prefs = activity.getSharedPreferences("twprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("token", accessTokens[0]);
            editor.putString("stoken", accessTokens[1]);
            // apply writes to disk asynchronously, but later reads through the same preferences
            // see the new values at once.
            editor.apply();

            callbacks.onSuccess(sharer.getSocial());
        }
    }
}
