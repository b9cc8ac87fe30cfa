/*
 * Twitter implementation of Sharer. Product and link shares load an image with Picasso into a
 * target that uploads it as a tweet. Login runs a PIN-based OAuth flow through TWRequestTokenTask,
 * the PIN dialog listeners and requestAccessToken, ending with the access token saved in twprefs.
 * Authorization depends only on whether a token is stored there.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TWSharer extends Sharer {

    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the current one until
     * its callback runs. A new share replaces it.
     */
    private Target mTarget;
    
    @Override
    protected void shareProduct(Activity activity, boolean hasPrice, String title, double price, String picUrl, String utmMark, SocialTaskCallbacks callbacks) {
        mTarget = new TWImageShareTarget(this, activity, hasPrice, title, price, utmMark, callbacks);
        
        Picasso
                .with(activity)
                .load(picUrl)
                .into(mTarget);
    }

    @Override
    protected void shareLink(Activity activity, String utmMark, SocialTaskCallbacks callbacks) {
        mTarget = new TWDefaultImageTarget(this, activity, utmMark, callbacks);

        Picasso
                .with(activity)
                .load("http://share.example/files/screen/share.jpg")
                .into(mTarget);
    }

    @Override
    public SOCIAL getSocial() {
        return SOCIAL.Twitter;
    }

    @Override
    public boolean isAuthorized(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("twprefs", Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void login(Activity activity, SocialTaskCallbacks callbacks) {
        // Only the consumer credentials are set here, because no user token exists yet at this
        // stage.
        ConfigurationBuilder cb = new ConfigurationBuilder();
        cb.setOAuthConsumerKey(activity.getString(R.string.twitter_consumer_key));
        cb.setOAuthConsumerSecret(activity.getString(R.string.twitter_consumer_secret));
        Configuration configuration = cb.build();
        TwitterFactory twitterFactory = new TwitterFactory(configuration);
        Twitter twitter = twitterFactory.getInstance();
        TWRequestTokenTask requestTokenTask = new TWRequestTokenTask(this, twitter, activity, callbacks);
        requestTokenTask.execute();
    }

    /**
     * Called from the PIN dialog with the same Twitter instance that fetched the request token. An
     * empty or null PIN is reported as an error at once, without a network call.
     */
    final void requestAccessToken(Activity activity, Twitter twitter, RequestToken requestToken, String pin, SocialTaskCallbacks callbacks) {
        if (TextUtils.isEmpty(pin)) {
            callbacks.onError(this.getSocial());
        } else {
            TWAccessTokenTask accessTokenTask = new TWAccessTokenTask(this, twitter, requestToken, pin, callbacks, activity);
            accessTokenTask.execute();
        }
    }
}
