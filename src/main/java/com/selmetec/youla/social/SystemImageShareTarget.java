/*
 * Receives a bitmap loaded by Picasso, saves it as a JPEG file and opens the system share chooser
 * with the image and a product caption. When the bitmap arrives, it is written to a fixed file,
 * and an ACTION_SEND intent carries the file URI and the formatted text. Every activity that
 * accepts a plain-text send is added to the chooser as an extra labeled entry. The outcome goes to
 * the callbacks with the sharer's social type: success once the chooser starts, error when nothing
 * resolves, the load fails or any step throws.
 */
package com.selmetec.youla.social;

import com.selmetec.youla.social.Sharer.SocialTaskCallbacks;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.TypeFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

class SystemImageShareTarget implements Target {

    final SystemSharer sharer;
    final Activity activity;
    final boolean hasPrice;
    final String title;
    final double price;
    final String utmMark;
    final SocialTaskCallbacks callbacks;

    SystemImageShareTarget(SystemSharer sharer, Activity activity, boolean hasPrice, String title, double price, String utmMark, SocialTaskCallbacks callbacks) {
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
        try {
            // The file name is fixed, so each share overwrites the image left by the previous one.
            File file = new File(activity.getExternalFilesDir("system"), "image.jpg");
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            try {
                // Quality is 90 on a 0 to 100 scale. The stream is closed in finally even if
                // compression throws, so the exception still reaches the outer catch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // The template depends on hasPrice. String.format ignores surplus arguments, so either
            // template may leave out the title or the price. The UTM mark is appended on its own
            // line.
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(hasPrice ? R.string.share_product_text_alt : R.string.share_product_text), title, TypeFormatter.formatCostWithDefaultGrouping(price)) + "\n" + utmMark);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

            PackageManager packageManager = activity.getPackageManager();
            // Queries activities that accept a plain-text send, which may include apps that would
            // not match the image/jpeg intent alone.
            Intent dummy = new Intent(Intent.ACTION_SEND);
            dummy.setType("text/plain");
            Intent chooser = Intent.createChooser(shareIntent, null);
            List<ResolveInfo> resInfo = packageManager.queryIntentActivities(dummy, 0);

            List<LabeledIntent> intentList = new ArrayList<>();
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                // Each entry copies the image share intent but pins it to the found component, so
                // picking it sends the same text and stream to that app. The entry is shown with
                // the app's own label and icon.
                LabeledIntent intent = new LabeledIntent(
                        new Intent(shareIntent).setComponent(new ComponentName(packageName,ri.activityInfo.name)),
                        packageName,
                        ri.loadLabel(packageManager),
                        ri.icon);
                intentList.add(intent);
            }

            LabeledIntent[] extraIntents = intentList.toArray(
                    new LabeledIntent[intentList.size()]);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(chooser);
                // Success means the chooser was launched, not that the user finished sharing.
                callbacks.onSuccess(sharer.getSocial());
            } else {
                callbacks.onError(sharer.getSocial());
            }
        } catch (Exception e) {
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
