/*
 * Builds the adapter item for a product's auto-renewal switch. It turns the domain block's enabled
 * flag and last archive timestamp into a checked state and a localized description, on a
 * transparent background.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class ProductAutoRenewalItemMapper @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceProvider: ResourceProvider
) {

    fun map(autoRenewal: ProductBlock.AutoRenewal): ProductAdapterItem.AutoRenewal {
        // The enabled text embeds lastArchiveAtTs formatted as a date with the year. It is built
        // here whether or not the switch is on, and only the isEnabled flag picks which text is
        // shown.
        val enabledText = resourceProvider.getString(
            R.string.product_auto_renewal_enable_description_format,
            dateTimeFormatter.getDateNonBreakingSpaceWithYear(autoRenewal.lastArchiveAtTs)
        )
        val disabledText = resourceProvider.getString(R.string.product_auto_renewal_disable_description_format)
        val description = if (autoRenewal.isEnabled) enabledText else disabledText
        return ProductAdapterItem.AutoRenewal(
            isChecked = autoRenewal.isEnabled,
            description = description,
            backgroundResId = com.selmetec.youla.base.design_resources.R.color.transparent
        )
    }
}
