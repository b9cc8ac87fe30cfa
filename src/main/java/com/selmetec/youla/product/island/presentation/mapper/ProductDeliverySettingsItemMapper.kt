/*
 * Builds the own-delivery switch item from the delivery settings block. The icon, title and
 * checked state are all derived from the block's status. The description goes through
 * DeliveryDescriptionTextMapper, and the title text comes from ResourceProvider.
 */
package com.selmetec.youla.product.island.presentation.mapper

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import javax.inject.Inject

class ProductDeliverySettingsItemMapper @Inject constructor(
    private val deliveryDescriptionTextMapper: DeliveryDescriptionTextMapper,
    private val resourceProvider: ResourceProvider
) {

    fun map(from: ProductBlock.DeliverySettings): ProductAdapterItem.DeliveryOwn {
        return ProductAdapterItem.DeliveryOwn(
            description = deliveryDescriptionTextMapper.mapDeliveryOwnText(
                from.description
            ),
            iconRes = getIconResId(from.status),
            link = from.link.text,
            title = getTitle(from.status),
            isChecked = from.status.toEnabled()
        )
    }

    @DrawableRes
    private fun getIconResId(status: ProductBlock.DeliverySettings.Status) = when(status) {
        ProductBlock.DeliverySettings.Status.ENABLED -> R.drawable.ic_delivery_on
        else -> R.drawable.ic_delivery_off_gray
    }

    private fun getTitle(status: ProductBlock.DeliverySettings.Status): String {
        // UNAVAILABLE is the only status with the not-available title. Every other status,
        // including ENABLED and DISABLED, shows the delivery title.
        val titleId = when (status) {
            ProductBlock.DeliverySettings.Status.UNAVAILABLE -> R.string.product_delivery_not_available_title
            else -> R.string.product_delivery_youla_delivery_title
        }
        return resourceProvider.getString(titleId)
    }

    /**
     * Yields a three-way value: true for ENABLED, false for DISABLED, and null for any other
     * status such as UNAVAILABLE.
     */
    private fun ProductBlock.DeliverySettings.Status.toEnabled(): Boolean? = when (this) {
        ProductBlock.DeliverySettings.Status.ENABLED -> true
        ProductBlock.DeliverySettings.Status.DISABLED -> false
        else -> null
    }
}
