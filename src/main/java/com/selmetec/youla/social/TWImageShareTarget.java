/*
 * Picasso target for sharing a product to Twitter. It carries the caption data (title, price,
 * whether a price exists, UTM mark) and, once the product picture loads, starts TWImageUploadTask,
 * which reads these fields through its parent reference. A failed load reports an error for the
 * sharer's social type.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class TWImageShareTarget implements Target {

    final TWSharer sharer;
    final Activity activity;
    final boolean hasPrice;
    final String title;
    final double price;
    final String utmMark;
    final SocialTaskCallbacks callbacks;

    TWImageShareTarget(TWSharer sharer, Activity activity, boolean hasPrice, String title, double price, String utmMark, SocialTaskCallbacks callbacks) {
        this.sharer = sharer;
        this.activity = activity;
        this.hasPrice = hasPrice;
        this.title = title;
        this.price = price;
        this.utmMark = utmMark;
        this.callbacks = callbacks;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // The upload uses the network, so it is handed off to a background task.
        new TWImageUploadTask(this, bitmap).execute();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        callbacks.onError(sharer.getSocial());
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
