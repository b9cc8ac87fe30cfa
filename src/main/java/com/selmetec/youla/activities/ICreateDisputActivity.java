/*
 * Two callbacks, each taking a list of FeatureImage objects: one to upload them, one to update
 * product photos.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.models.FeatureImage;

import java.util.List;

public interface ICreateDisputActivity {
    public void uploadImageToServer(List<FeatureImage> path);
    public void updateProductPhoto(List<FeatureImage> path);
}
