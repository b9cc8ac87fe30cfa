/*
 * Copies picked image URIs into a cache directory on a background thread, normalizes each copy,
 * and writes local FeatureImage entries into a caller-supplied list. The list is changed in place
 * and returned, and onPostExecute hands it to the optional callback on the main thread. The images
 * list and cacheDir must be set before execute(), along with picasso for PNG paths and
 * contentResolver for all other paths.
 */
package com.selmetec.youla.image;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.utils.TypeFormatter;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class NormalizeImageTask extends AsyncTask<Uri, Void, ArrayList<FeatureImage>> {

    /**
     * -1 means no fixed slot: each URI goes into the first entry whose link is empty.
     */
    private int targetIndex = -1;
    private ArrayList<FeatureImage> images;
    private Picasso picasso;
    private ContentResolver contentResolver;
    private Callback callback;
    private File cacheDir;

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    public void setImages(ArrayList<FeatureImage> images) {
        this.images = images;
    }

    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }

    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    protected ArrayList<FeatureImage> doInBackground(Uri... params) {
        return normalizeImages(params);
    }

    protected ArrayList<FeatureImage> normalizeImages(Uri... imagesUris) {
        try {
            // A fixed index sends every URI to the same slot, so only the last one remains; with
            // -1 and links ["x", "", ""], URIs A and B land in slots 1 and 2, and a third URI is
            // skipped.
            int targetIndex = this.targetIndex;
            for (Uri uri : imagesUris) {
                // Without a fixed index, use the first slot that has no link; otherwise keep the previous index
                if(this.targetIndex == -1){
                    targetIndex = -1;
                    for (int i = 0; i < images.size(); i++) {
                        if(TextUtils.isEmpty(images.get(i).link)){
                            targetIndex = i;
                            break;
                        }
                    }
                }

                // When there is no fixed index and no slot is empty, that URI is skipped.
                if(targetIndex != -1) {
                    // The entry is created before the file because the cache file name is derived
                    // from it.
                    FeatureImage feature = new FeatureImage();
                    File cacheFile = new File(cacheDir, ImageTools.getFileName(feature));

                    // Runs before the slot is overwritten, since it reads the entry that is about
                    // to be replaced.
                    deleteStaleFile(targetIndex);

                    if ("png".equals(TypeFormatter.getFileExtension(uri.getEncodedPath()))) {
                        TypeFormatter.copyWithPngToJpgConvertation(picasso, uri, cacheFile);
                    } else {
                        TypeFormatter.copyUriToFile(contentResolver, uri, cacheFile);
                    }

                    ImageTools.normalize(cacheFile);

                    feature.network = false;
                    feature.link = cacheFile.toString();
                    feature.setSource(0);
                    // File.hashCode depends on the path, so the hash follows the cache file name.
                    feature.setHash(String.valueOf(cacheFile.hashCode()));

                    images.set(targetIndex, feature);

                }
            }


        } catch (Exception e) {
            // Any exception ends the whole loop; slots filled before it keep their new entries,
            // and the partly updated list is still returned.
            Crashlytics.logException(e);
        }
        return images;
    }

    private void deleteStaleFile(int position) {
        // Network and null entries are left alone; a local file is only scheduled for deletion
        // when the VM exits, not removed now.
        FeatureImage previousElement = images.get(position);

        if (previousElement != null && !previousElement.network) {
            File previousFile = new File(previousElement.link);
            previousFile.deleteOnExit();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<FeatureImage> images) {
        deliverResult(images);
    }

    protected void deliverResult(ArrayList<FeatureImage> images) {
        super.onPostExecute(images);
        if(callback != null) callback.onImagesReady(images);
    }

    public interface Callback{
        void onImagesReady(ArrayList<FeatureImage> images);
    }
}
