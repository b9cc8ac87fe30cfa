/*
 * Maps a publication info fragment to its domain block, turning each nested property fragment into
 * a title and value pair in the original order.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductPublicationInfo
import com.selmetec.youla.fragment.ProductPublicationInfoProperty
import com.selmetec.youla.product.island.domain.model.ProductBlock

private fun ProductPublicationInfoProperty.toProperty(): ProductBlock.PublicationInfo.Property {
    return ProductBlock.PublicationInfo.Property(
        title = title,
        value = value
    )
}

fun ProductPublicationInfo.toPublicationInfo(): ProductBlock.PublicationInfo {
    return ProductBlock.PublicationInfo(
        id = id,
        text = text,
        properties = properties.map { it.productPublicationInfoProperty.toProperty() }
    )
}
