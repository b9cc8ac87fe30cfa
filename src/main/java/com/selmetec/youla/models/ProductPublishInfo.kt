/*
 * Plain holder of a listing's name, description, subcategory, images, price, optional location and
 * field values keyed by string.
 */
package com.selmetec.youla.models

import com.selmetec.youla.domain.model.field.FieldItemValue
import com.selmetec.youla.location.Location

class ProductPublishInfo(
    val name: String,
    val description: String,
    val subcategoryId: Long,
    val images: List<FeatureImage>,
    val price: Long,
    val location: Location?,
    val fieldValues: Map<String, FieldItemValue>
)
