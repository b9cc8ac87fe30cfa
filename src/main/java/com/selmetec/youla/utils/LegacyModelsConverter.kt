/*
 * Maps an ImageEntity to a FeatureImage by copying its id, and its url into link.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.ImageEntity

object LegacyModelsConverter {
    fun convert(imageEntity: ImageEntity): FeatureImage =
        FeatureImage().apply {
            id = imageEntity.id
            link = imageEntity.url
        }
}
