// Stand-in for the myTarget SDK (com.my.target.ImageLoader2): this build downloads no ad images; an image is shown only when its bitmap is already there.
package com.my.target;

import com.my.target.common.models.ImageData;

public final class ImageLoader2 {
    public interface ImageLoadListener {
        void onImageLoaded(boolean success);
    }

    private ImageLoader2() {
    }

    public static void load(ImageData imageData, NativeImageView view, ImageLoadListener listener) {
        boolean success = imageData != null && imageData.getBitmap() != null;
        if (success) {
            view.setImageBitmap(imageData.getBitmap());
        }
        if (listener != null) {
            listener.onImageLoaded(success);
        }
    }

    public static void cancel(ImageData imageData, NativeImageView view) {
    }
}
