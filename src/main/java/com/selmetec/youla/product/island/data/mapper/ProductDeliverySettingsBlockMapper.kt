/*
 * Builds the domain delivery-settings block from its fragment. The status enum is translated
 * first, and if it is the unknown value no block is built; otherwise the link and each delivery,
 * with its slug/value fields, are mapped one to one.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductDeliverySettingsBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.type.ProductDeliverySettingsStatusType

private fun ProductDeliverySettingsBlock.Delivery.toDeliveryModel() : ProductBlock.DeliverySettings.Delivery =
    ProductBlock.DeliverySettings.Delivery(
        fields = fields.map { ProductBlock.DeliverySettings.Delivery.Field(it.slug, it.value) },
        isDefault = isDefault,
        mode = mode,
        name = name,
        type = type
    )

private fun ProductDeliverySettingsBlock.Link.toLinkModel() : ProductBlock.DeliverySettings.Link =
    ProductBlock.DeliverySettings.Link(text = text, url = url)

private fun ProductDeliverySettingsStatusType.toDeliveryStatus() : ProductBlock.DeliverySettings.Status =
    when (this) {
        ProductDeliverySettingsStatusType.ENABLED -> ProductBlock.DeliverySettings.Status.ENABLED
        ProductDeliverySettingsStatusType.DISABLED -> ProductBlock.DeliverySettings.Status.DISABLED
        ProductDeliverySettingsStatusType.UNAVAILABLE -> ProductBlock.DeliverySettings.Status.UNAVAILABLE
        // The generated unknown constant maps to the domain UNKNOWN, which toDeliverySettings
        // treats as the signal to return null.
        ProductDeliverySettingsStatusType.UNKNOWN__ -> ProductBlock.DeliverySettings.Status.UNKNOWN
    }

fun ProductDeliverySettingsBlock.toDeliverySettings() : ProductBlock.DeliverySettings? {
    val deliveryStatus = deliveryStatus.toDeliveryStatus()
    // Callers must handle null here: an unrecognised status yields no block rather than one with
    // an undefined state.
    if (deliveryStatus == ProductBlock.DeliverySettings.Status.UNKNOWN) return null
    return ProductBlock.DeliverySettings(
        id = id,
        status = deliveryStatus,
        description = description,
        link = link.toLinkModel(),
        deliveries = deliveries.map { it.toDeliveryModel() }
    )
}
