/*
 * Wraps a list of FeatureImage objects so it can be passed wherever an ImageFieldClickMetaInfo is
 * expected.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo

class PortfolioPhotoInfo(
    val images: List<FeatureImage>
): ImageFieldClickMetaInfo
