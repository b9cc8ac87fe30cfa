// Stand-in for the old VK Android SDK's com.vk.sdk.api.VKApi (the maker's own SDK): factory of API method calls.
package com.vk.sdk.api;

import com.vk.sdk.api.photo.VKUploadImage;

public final class VKApi {
    private VKApi() {
    }

    /** The wall methods (the old SDK's short name). */
    public static Wall a() {
        return new Wall();
    }

    public static VKRequest uploadWallPhotoRequest(VKUploadImage image, long userId, int groupId) {
        return new VKRequest("photos.saveWallPhoto", VKParameters.from("user_id", userId, "group_id", groupId));
    }

    public static final class Wall {
        /** wall.post (the old SDK's short name). */
        public VKRequest a(VKParameters params) {
            return new VKRequest("wall.post", params);
        }
    }
}
