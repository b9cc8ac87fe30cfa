/*
 * Copies locally picked photos into the app's external "product_photos" folder and turns them into
 * local FeatureImage records. The public copy() streams the photo list, skips photos already
 * uploading or uploaded, and copies each remaining file before mapping it. A copied photo gets its
 * Uri rewritten to point at the copy. A single lazily created instance is shared through
 * getInstance, and only the first caller's context is used.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class FileManager {

    private static FileManager sInstance;
    private Context mContext;

    private FileManager(Context context) {
        // Keeping only the application context means the shared instance does not hold on to
        // whichever Activity first called getInstance.
        mContext = context.getApplicationContext();
    }

    public static FileManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FileManager(context);
        }

        return sInstance;
    }

    /**
     * Photos that are uploading or uploaded are dropped from the result, not passed through, so
     * the list can be shorter than the input; an empty input gives an empty list.
     */
    public Single<List<FeatureImage>> copy(List<Photo> uris) {
        return Observable.fromIterable(uris)
                .filter(photo -> !photo.isUploading() && !photo.isUploaded())
                .map(this::copy)
                .map(this::mapToFeatureImage)
                .toList();
    }

    /**
     * Mutates and returns the same Photo. If a file with the same name is already in the target
     * folder, it is reused without copying and without fixing orientation again.
     */
    private Photo copy(Photo photo) {
        String newFileFolderPath = createFolder();
        String oldFilePath = photo.getUri().getPath();
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFileFolderPath, oldFile.getName());

        if (!newFile.exists()) {
            try {
                newFile.createNewFile();
                FileChannel src = null;
                FileChannel dst = null;
                // Stays false when opening or transferring fails, so the half-written copy is
                // deleted and the photo keeps its original Uri.
                boolean copied = false;
                try {
                    src = new FileInputStream(oldFile).getChannel();
                    dst = new FileOutputStream(newFile).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    copied = true;
                } catch (Throwable e) {
                    // copy failures drop the new file, the photo keeps its source
                }
                // The channels are closed outside the inner try, so a failure during the transfer
                // still reaches these closes.
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
                if (!copied) {
                    newFile.delete();
                    return photo;
                }
                // fixOrientation runs on the copy, not on the source file.
                ImageTools.fixOrientation(newFile);
                Uri uri = Uri.parse("file://" + newFile.getAbsolutePath());
                photo.setUri(uri);
                return photo;
            } catch (IOException e) {
                e.printStackTrace();
                newFile.delete();
                return photo;
            }
        } else {
            Uri uri = Uri.parse("file://" + newFile.getAbsolutePath());
            photo.setUri(uri);
            return photo;
        }
    }

    /**
     * mkdir creates only the last folder level, and its result is ignored because an existing
     * folder is fine.
     */
    private String createFolder() {
        File cacheDir = mContext.getExternalFilesDir("product_photos");
        cacheDir.mkdir();
        return cacheDir.getPath();
    }

    /**
     * The link holds the local file path, and network=false marks the image as not yet on the
     * server.
     */
    private FeatureImage mapToFeatureImage(Photo photo) {
        FeatureImage image = new FeatureImage();
        image.network = false;
        image.link = photo.getUri().getPath();
        image.setHash(photo.getFileId());
        return image;
    }
}
