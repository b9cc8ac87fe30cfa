/*
 * View side of the add-product screen: it is given photo lists to display and to send for upload.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.data.model.FeatureImage;

import java.util.List;

public interface IAddProductActivity {
    void updateProductPhoto(List<FeatureImage> photos);
    void uploadImageToServer(List<FeatureImage> images);
}
