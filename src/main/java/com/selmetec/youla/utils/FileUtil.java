package com.selmetec.youla.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selmetec.youla.activities.gallery.picker.ImageEntry;
import com.selmetec.youla.activities.gallery.picker.PickerManager;
import com.selmetec.youla.utils.ImageTools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    private static String FOLDER_NAME = "realty_photos";

    /**
     * createTempFile adds random characters between the prefix and ".jpg", so two calls in the
     * same millisecond still get distinct files. If the directory is null, the default
     * temporary-file directory is used.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String imageFileName = "YOULA_" + System.currentTimeMillis();
        File storageDir = getTempDirectory(context);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Returns the path the caller must keep and pass to processCameraResult. It is null when no
     * camera app exists or the file couldn't be created, and then no activity is started.
     */
    public static String startCamera(Activity activity, int requestCode) {
        // Create intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String pathFile = null;

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(activity);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                pathFile = photoFile.getAbsolutePath();
                // The authority has to match a FileProvider configured for the app, otherwise
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        "com.selmetec.youla.provider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera app writes through the content Uri, so it needs this grant.
                UriUtils.grantUriPermissionsForFileProvider(activity, intent, photoURI);
                activity.startActivityForResult(intent, requestCode);
            }
        }

        return pathFile;
    }

    /**
     * Does nothing for an empty path or a missing file. The listener must be non-null.
     */
    public static void processCameraResult(Activity activity, String pathFile, OnCameraResultListener listener) {
        if (!TextUtils.isEmpty(pathFile)) {
            File file = new File(pathFile);
            if (file.exists()) {
                ImageTools.fixOrientation(file);

                ImageEntry.Builder imageEntryBuilder = new ImageEntry.Builder(pathFile);
                imageEntryBuilder.dateAdded(System.currentTimeMillis());
                ImageEntry imageEntry = imageEntryBuilder.build();
                imageEntry.isPicked = true;
                PickerManager pickerManager = PickerManager.getInstance();
                List<ImageEntry> images = pickerManager.getPickImages();
                if (images == null) {
                    images = new ArrayList<>();
                }
                images.add(imageEntry);
                // The entry is appended before pick() so the new photo is included, and clear()
                // follows it.
                pickerManager.pick();
                pickerManager.clear();

                listener.onCameraResult();
            }
        }
    }

    /**
     * Gets the temporary directory where the camera app should store
     * the image
     *
     * @return The created or existing directory, or null if it can't be created
     */
    private static File getTempDirectory(Context context) {
        // Index 0 is the primary external storage. Entries can be null when storage is
        // unavailable, which leads to a null result below.
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, FOLDER_NAME);
        File dir = null;
        if (externalFilesDirs.length > 0) {
            dir = externalFilesDirs[0];
        } else {
            dir = context.getExternalFilesDir(FOLDER_NAME);
        }

        if (dir != null && (dir.exists() || dir.mkdirs()))
            return dir;

        return null;
    }

    public interface OnCameraResultListener {

        void onCameraResult();
    }
}
