/*
 * Re-encodes photos as JPEG files created through FileStorage.createImageFile. scaleImageIfNeeded
 * shrinks images to fit within 2000 pixels wide and 1500 high. stabilizeOrientation redraws an
 * image through a matrix built from its EXIF orientation tag. Both fall back to the input file
 * when decoding or writing fails, instead of throwing.
 */
package ru.albenix.amru.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final int IMAGE_QUALITY = 95;

    public static File scaleImageIfNeeded(Context context, File originalFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image size into outWidth and outHeight; no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        BitmapFactory.decodeFile(originalFile.getAbsolutePath(), options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // Scaling is split in two: inSampleSize does a cheap power-of-two reduction while
        // decoding, and the density ratio does the exact remainder. For 3000x2000 the factor is
        // min(1500/2000, 2000/3000) ≈ 0.667 and the sample size is 1, so the target density is
        // round(0.667*1*3000)=2000 against 3000, giving 2000x1333.
        double scaleFactor = calculateScaleFactor(imageWidth, imageHeight);
        int inSampleSize = calculateInSampleSize(imageWidth, imageHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        options.inScaled = true;
        options.inDensity = imageWidth;
        // The target density is relative to the sampled size. For 4000x3000, sample size 2 gives
        // 2000x1500, and the target round(0.5*2*4000)=4000 equals the density, so no further
        // scaling happens.
        options.inTargetDensity = (int) Math.round(scaleFactor * inSampleSize * imageWidth);

        Bitmap resultBitmap = BitmapFactory.decodeFile(originalFile.getAbsolutePath(), options);
        // An undecodable file is returned unchanged; images already within bounds still decode and
        // are rewritten as a new JPEG below.
        if (resultBitmap == null) {
            return originalFile;
        }

        File scaledFile;
        try {
            scaledFile = FileStorage.createImageFile(context);
            saveBitmapToFile(scaledFile, resultBitmap);
        } catch (IOException e) {
            return originalFile;
        } finally {
            // The bitmap is recycled whether or not saving succeeded, since it is never returned.
            resultBitmap.recycle();
        }

        return scaledFile;
    }

    private static int calculateInSampleSize(int width, int height) {
        int inSampleSize = 1;

        // Doubles while half of a dimension still reaches its limit, so at least one sampled
        // dimension stays at or above its limit and the density step finishes the scaling.
        if (height > 1500 || width > 2000) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= 1500
                    || (halfWidth / inSampleSize) >= 2000) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static double calculateScaleFactor(int width, int height) {
        double heightFactor = 1;
        double widthFactor = 1;

        if (height > 1500) {
            heightFactor = 1500d / height;
        }
        if (width > 2000) {
            widthFactor = 2000d / width;
        }

        // Returns the smaller factor, so the dimension that exceeds its limit most decides the
        // scale and both end up within bounds; 1 means no scaling.
        return heightFactor > widthFactor ? widthFactor : heightFactor;
    }

    public static void saveBitmapToFile(File file, Bitmap bitmap) throws IOException {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The stream is closed even if compress throws; an exception from opening the file
            // propagates to the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


    /**
     * The EXIF orientation is read from file while the pixels come from originalFile; with no
     * usable tag or a normal orientation, originalFile is returned as is.
     */
    public static File stabilizeOrientation(Context context, File originalFile, File file) {
        Matrix matrix = getFileRotationMatrix(file);

        return matrix != null ? rotateImage(context, originalFile, matrix) : originalFile;
    }

    private static Matrix getFileRotationMatrix(File file) {
        Matrix ret = null;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            ret = buildRotationMatrix(orientation);
        } catch (IOException e) {
            // A read failure leaves ret null, which makes stabilizeOrientation skip rotation.
            e.printStackTrace();
        }
        return ret;
    }

    private static File rotateImage(Context context, File originalFile, Matrix matrix) {
        File ret;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap roteImage = BitmapFactory.decodeFile(originalFile.getAbsolutePath(), options);
            if (roteImage == null) {
                return originalFile;
            }
            // The source bitmap is recycled as soon as the rotated copy exists, so at most two
            // full bitmaps are held at once.
            Bitmap rotatedBitmap = Bitmap.createBitmap(roteImage, 0, 0, roteImage.getWidth(), roteImage.getHeight(), matrix, true);
            roteImage.recycle();
            ret = FileStorage.createImageFile(context);
            saveBitmapToFile(ret, rotatedBitmap);
            rotatedBitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
            ret = originalFile;
        }
        return ret;
    }


    private static Matrix buildRotationMatrix(int orientation) {
        Matrix matrix = new Matrix();
        // ORIENTATION_NORMAL, ORIENTATION_UNDEFINED and unknown values yield null, meaning no
        // redraw. The mirrored cases combine a rotation with a horizontal mirror; for example,
        // FLIP_VERTICAL is a 180 degree turn then a mirror, which equals a vertical flip.
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return null;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return null;
        }
        return matrix;
    }
}
