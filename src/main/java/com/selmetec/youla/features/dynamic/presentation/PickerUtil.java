/*
 * Turns a picked photo into a FeatureImage flagged as a network image, with the photo's URI as its
 * link, its file id as both id and hash, and a single tag built from the given id and name.
 */
package com.selmetec.youla.features.dynamic.presentation;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.FeatureImageTag;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;

import java.util.ArrayList;
import java.util.Collections;

public class PickerUtil {

    public static FeatureImage mapToFeatureImage(Photo photo, String id, String name) {
        FeatureImage fileGridImage = new FeatureImage();
        fileGridImage.network = true;
        fileGridImage.link = photo.getUri().toString();
        fileGridImage.id = photo.getFileId();
        fileGridImage.setHash(photo.getFileId());
        fileGridImage.tags = new ArrayList<>(Collections.singletonList(new FeatureImageTag(id, name)));
        return fileGridImage;
    }

}
