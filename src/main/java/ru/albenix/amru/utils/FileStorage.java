/*
 * Creates image files for the app. It copies a source image into private app storage under a
 * random name, and it creates uniquely named JPEG files in a folder under the external cache
 * directory.
 */
package ru.albenix.amru.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class FileStorage {

    public static final String STORAGE_DIRECTORY = "AM.RU/";

    /**
     * Streams the source path into the app's private files directory in 1 KB chunks. The returned
     * File is rebuilt from getFilesDir because openFileOutput only yields a stream. Names differ
     * by UUID and end with the lower-cased extension.
     */
    public static File saveImage(Context context, String source) throws IOException {
        String filename = UUID.randomUUID().toString() + "." + getFileExtension(source);
        FileOutputStream outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
        try {
            FileInputStream inputStream = new FileInputStream(source);
            try {
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                inputStream.close();
            }
        } finally {
            outputStream.close();
        }

        return new File(context.getFilesDir().getAbsolutePath() + File.separator + filename);
    }

    public static String getFileExtension(String url) {
        String ret = MimeTypeMap.getFileExtensionFromUrl(url);
        // A null or empty result falls back to jpg, so the name always gets some extension.
        if (ret == null || ret.isEmpty()) ret = "jpg";
        return ret.toLowerCase();
    }


    /**
     * The timestamp only prefixes the name; createTempFile appends its own random digits, so two
     * calls in the same second still get distinct files.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String imageFileName = "AMRU_" + timeStamp;
        File storageDir = createAndGetImageDir(context);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    /**
     * Creates the folder on first use and returns it whether or not it already existed.
     */
    public static File createAndGetImageDir(Context context) {
        File storageDir = new File(context.getExternalCacheDir(), STORAGE_DIRECTORY);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }
}
