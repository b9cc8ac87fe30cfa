/*
 * Callbacks the presenter uses to redraw the photo list or start image uploads.
 */
package com.selmetec.youla.features.disput.presentation.create;

import com.selmetec.youla.data.model.FeatureImage;

import java.util.List;

public interface ICreateDisputActivity {
    void updateProductPhoto(List<FeatureImage> list);

    void uploadImageToServer(List<FeatureImage> list);
}
