/*
 * Image helpers that rewrite a JPEG so its pixels match its EXIF orientation, tint a drawable, and
 * rewrite image URLs into size variants. fixOrientation reads the tag and builds a transform
 * matrix. It then decodes a downsampled bitmap through decodeSampledBitmap and
 * calculateInSampleSize, and overwrites the same file with the transformed pixels.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Debug;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileOutputStream;

public class ImageTools {
    /**
     * Any failure, such as an unreadable file or a failed decode, is printed and swallowed, so the
     * caller gets no signal.
     */
    public static void fixOrientation(File file)  {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // These orientations need no change, and the early return leaves the file exactly as
            // it was.
            if (orientation == ExifInterface.ORIENTATION_NORMAL
                    || orientation == ExifInterface.ORIENTATION_UNDEFINED) return;
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setScale(1, -1);
                    break;
                // Transpose is a 90 degree turn followed by a horizontal mirror; transverse below
                // does the same with a -90 degree turn.
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
            // The matrix is applied to the downsampled bitmap, so the rewritten file can have
            // fewer pixels than the original. The source bitmap is recycled once the rotated copy
            // exists.
            Bitmap bmRot = decodeSampledBitmap(file.getPath());
            Bitmap bmpRotated = Bitmap.createBitmap(bmRot, 0, 0, bmRot.getWidth(), bmRot.getHeight(), matrix, true);
            bmRot.recycle();
            FileOutputStream fos = new FileOutputStream(file);
            // The JPEG written here carries no EXIF orientation, so a second call reads the
            // default of 1 and returns early.
            bmpRotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            bmpRotated.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills in the dimensions; the second decodes pixels with the computed
        // sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        final double bytes_max = Debug.getNativeHeapSize();
        // The full bitmap's byte count is divided by the native heap size and rounded up. For
        // example, 4000 x 3000 at 4 bytes is 48,000,000 bytes, and a 16,000,000 byte heap gives 3.
        // Any image smaller than the heap gives 1.
        return (int) Math.ceil(height * width * bytesPerPixel(options.inPreferredConfig) / bytes_max);
    }

    /**
     * Configs not listed here count as 1 byte per pixel.
     */
    private static int bytesPerPixel(final Bitmap.Config config) {
        if (config == android.graphics.Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == android.graphics.Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == android.graphics.Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == android.graphics.Bitmap.Config.ALPHA_8) {
            return 1;
        } else {
            return 1;
        }
    }

    public static Drawable tintDrawable(Drawable mDrawable, int color) {
        // The tint is set on the wrapper, so callers must use the returned drawable.
        Drawable drawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * Rewrites an "images/orig" URL into the cropped variant of the given size: "images/orig" with
     * 200 x 300 becomes "images/200_300_out". Any other URL, and a size that is not positive, is
     * returned as it is.
     */
    public static String getResizeImageUrl(String url, int width, int height) {
        if (url == null || width <= 0 || height <= 0 || !url.contains("images/orig")) return url;
        return url.replace("images/orig", "images/" + width + "_" + height + "_out");
    }

    /**
     * The uncropped variant bounded by the screen width on both sides ("images/1080_1080"), so the
     * picture keeps its own proportions. Other URLs are returned as they are.
     */
    public static String getResizedRectangleImageUrl(Context context, String url) {
        // widthPixels follows the current screen orientation, so the same image can map to
        // different URLs in portrait and landscape.
        int side = context.getResources().getDisplayMetrics().widthPixels;
        if (url == null || side <= 0 || !url.contains("images/orig")) return url;
        return url.replace("images/orig", "images/" + side + "_" + side);
    }
}
