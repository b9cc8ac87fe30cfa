// Stand-in for the old VK Android SDK's com.vk.sdk.api.photo.VKImageParameters (the maker's own SDK): how an image is encoded for upload.
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public final float quality;

    private VKImageParameters(float quality) {
        this.quality = quality;
    }

    public static VKImageParameters jpgImage(float quality) {
        return new VKImageParameters(quality);
    }
}
