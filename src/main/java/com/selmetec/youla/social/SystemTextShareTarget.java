/*
 * Picasso target that saves the loaded bitmap to a JPEG file and sends it straight to a system
 * share intent with an invitation text. The outcome goes to the callbacks with the sharer's social
 * type.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.selmetec.youla.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

class SystemTextShareTarget implements Target {

    final SystemSharer sharer;
    final Activity activity;
    final String utmMark;
    final SocialTaskCallbacks callbacks;

    SystemTextShareTarget(SystemSharer sharer, Activity activity, String utmMark, SocialTaskCallbacks callbacks) {
        this.sharer = sharer;
        this.activity = activity;
        this.utmMark = utmMark;
        this.callbacks = callbacks;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            // Uses the same directory and file name as SystemImageShareTarget, so the two
            // overwrite each other's file.
            File file = new File(activity.getExternalFilesDir("system"), "image.jpg");
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Unlike the product share, no chooser is built. The wildcard image type plus
            // resolveActivity decides whether any app can take the intent, and the system handles
            // the choice of app.
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.money_invite) + "\n" + utmMark);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(shareIntent);
                // Reported as success as soon as the share activity starts.
                callbacks.onSuccess(sharer.getSocial());
            } else {
                callbacks.onError(sharer.getSocial());
            }
        } catch (Exception e) {
            // Any failure while writing the file or building the intent ends in onError instead of
            // propagating to Picasso.
            e.printStackTrace();
            callbacks.onError(sharer.getSocial());
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        callbacks.onError(sharer.getSocial());
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
