/*
 * Picasso target for the plain link share to Twitter. When the fixed share image loads, it hands
 * the bitmap to a background upload task, and a failed load is reported as an error for the
 * sharer's social type.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class TWDefaultImageTarget implements Target {

    final TWSharer sharer;
    final Activity activity;
    final String utmMark;
    final SocialTaskCallbacks callbacks;

    TWDefaultImageTarget(TWSharer sharer, Activity activity, String utmMark, SocialTaskCallbacks callbacks) {
        this.sharer = sharer;
        this.activity = activity;
        this.utmMark = utmMark;
        this.callbacks = callbacks;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Posting needs the network, so it runs in an AsyncTask instead of on the main thread
        // where Picasso calls back.
        new TWDefaultImageUploadTask(this, bitmap).execute();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        callbacks.onError(sharer.getSocial());
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
