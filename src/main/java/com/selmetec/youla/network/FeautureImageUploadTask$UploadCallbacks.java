/*
 * Callbacks for an image upload: progress in percents, an error, or the uploaded image's id.
 */
package com.selmetec.youla.network;

public interface FeautureImageUploadTask$UploadCallbacks {
        public void onProgress(int percents);

        public void onError(YError error);

        public void onSuccess(String imageId);
    }
