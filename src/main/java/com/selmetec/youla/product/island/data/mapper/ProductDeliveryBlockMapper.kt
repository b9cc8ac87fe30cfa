/*
 * Converts a delivery fragment into the domain foreign-delivery block, copying its scalar fields
 * and translating the optional about link and badge, which stay null when absent.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductDelivery
import com.selmetec.youla.product.island.domain.model.ProductBlock

private fun ProductDelivery.About.toDeliveryForeignAbout(): ProductBlock.DeliveryForeign.About {
    return ProductBlock.DeliveryForeign.About(
        text = text,
        url = url
    )
}

fun ProductDelivery.toDeliveryForeign(): ProductBlock.DeliveryForeign {
    return ProductBlock.DeliveryForeign(
        id = id,
        about = about?.toDeliveryForeignAbout(),
        description = description,
        name = name,
        badge = badge?.productBlockBadge?.toProductBadge()
    )
}
