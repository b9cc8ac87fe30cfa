/*
 * An UploadMedia case that pairs a feature image with its image source.
 */
package com.selmetec.youla.models.image

import com.selmetec.youla.models.FeatureImage

class UploadImage (val featureImage: FeatureImage,
                   val imageSource: ImageSource) : UploadMedia()
