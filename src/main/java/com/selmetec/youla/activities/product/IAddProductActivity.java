/*
 * Two callbacks, each taking a list of FeatureImage objects for product photos.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.models.FeatureImage;

import java.util.List;

public interface IAddProductActivity {
    void updateProductPhoto(List<FeatureImage> images);

    void uploadImageToServer(List<FeatureImage> images);
}
