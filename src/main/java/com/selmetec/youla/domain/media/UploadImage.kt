/*
 * Wraps a FeatureImage with its ImageSource as one UploadMedia case.
 */
package com.selmetec.youla.domain.media

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.ImageSource

class UploadImage(val featureImage: FeatureImage, val imageSource: ImageSource) : UploadMedia()
