package com.selmetec.youla.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.models.FeatureImage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Static helpers for picked and captured photos: file names, EXIF rotation, tinting and hashing.
 */
public class ImageTools {

    private static final String PHOTO_PREFIX = "photo_";
    private static final String JPEG_SUFFIX = ".jpg";
    private static final int JPEG_QUALITY = 90;

    private ImageTools() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the string.
     */
    public static String md5(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new, unique name for a photo file.
     */
    public static String getUniqPhotoFileName() {
        return PHOTO_PREFIX + System.currentTimeMillis() + "_" + UUID.randomUUID() + JPEG_SUFFIX;
    }

    /**
     * Name of the local file for the feature: its id when it has one, otherwise a new unique name.
     */
    public static String getFileName(FeatureImage feature) {
        if (feature != null && feature.id != null && !feature.id.isEmpty()) {
            return PHOTO_PREFIX + feature.id + JPEG_SUFFIX;
        }
        return getUniqPhotoFileName();
    }

    /**
     * Prepares a copied picture for upload: its pixels are turned to match the EXIF orientation.
     */
    public static void normalize(File file) {
        normaliseRotation(file);
    }

    /**
     * Rewrites the file in place so that its pixels match the EXIF orientation. Files without a
     * rotation are left untouched; failures leave the file as it was.
     */
    public static void normaliseRotation(File file) {
        if (file == null || !file.exists()) return;
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return;
            }
            Bitmap source = BitmapFactory.decodeFile(file.getPath());
            if (source == null) return;
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            if (rotated != source) source.recycle();
            try (FileOutputStream out = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
                out.flush();
            }
            rotated.recycle();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * A tinted copy of the drawable; the original drawable's state is not shared.
     */
    @Nullable
    public static Drawable getTintedIcon(@Nullable Drawable drawable, int color) {
        if (drawable == null) return null;
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * Marks a JPEG before upload with the app that sent it (package name and version in the EXIF
     * software tag). Other files, and failures, leave the file unchanged.
     */
    public static void signImage(Context context, File file) {
        if (context == null || file == null || !file.exists()) return;
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            exif.setAttribute(ExifInterface.TAG_SOFTWARE, context.getPackageName() + " " + info.versionName);
            exif.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a JPEG before upload with its sender: the signed-in user's id (EXIF artist tag) and the
     * location of the current filter (EXIF GPS tags). Missing values are skipped; failures leave the
     * file unchanged.
     */
    public static void signImage(YAccountManager accountManager, RxFilterManager filterManager, File file) {
        if (file == null || !file.exists()) return;
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            UserEntity user = accountManager != null ? accountManager.getUser() : null;
            if (user != null) {
                exif.setAttribute(ExifInterface.TAG_ARTIST, user.getId());
            }
            ExtendedLocation location = filterManager != null ? filterManager.getCurrentFilter().getLocation() : null;
            if (location != null) {
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toExifDegrees(location.lat));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.lat >= 0 ? "N" : "S");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toExifDegrees(location.lng));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.lng >= 0 ? "E" : "W");
            }
            exif.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EXIF GPS form of a coordinate: degrees, minutes and seconds as rationals, e.g. 55.75 gives
     * "55/1,45/1,0/1000". The sign goes into the matching REF tag.
     */
    private static String toExifDegrees(double value) {
        double abs = Math.abs(value);
        int degrees = (int) abs;
        double minutesFull = (abs - degrees) * 60;
        int minutes = (int) minutesFull;
        long seconds = Math.round((minutesFull - minutes) * 60 * 1000);
        return degrees + "/1," + minutes + "/1," + seconds + "/1000";
    }
}
