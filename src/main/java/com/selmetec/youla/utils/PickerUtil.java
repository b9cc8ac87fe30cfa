/*
 * Converts a picked Photo into a FeatureImage marked as a network image, with the photo URI as
 * link, the file id as both id and hash, and a single key/value tag in a mutable list.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureImageTag;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;

import java.util.ArrayList;
import java.util.Collections;

public class PickerUtil {

    public static FeatureImage mapToFeatureImage(Photo photo, String key, String value) {
        FeatureImage image = new FeatureImage();
        image.network = true;
        image.link = photo.getUri().toString();
        image.id = photo.getFileId();
        image.setHash(photo.getFileId());
        image.tags = new ArrayList<>(
                Collections.singletonList(new FeatureImageTag(key, value)));

        return image;
    }
}
