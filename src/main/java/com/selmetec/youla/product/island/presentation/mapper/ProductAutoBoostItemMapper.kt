/*
 * Builds the auto-boost row as a generic Promotion adapter item. Its title and labels come from
 * string resources, and its description is formatted from the next launch time.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.IslandProductAdapterItemMeta
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class ProductAutoBoostItemMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val dateTimeFormatter: DateTimeFormatter
) {
    internal fun map(
            autoBoost: ProductBlock.AutoBoost
    ): ProductAdapterItem {
        // A missing next launch timestamp falls back to 0 and is still formatted into the
        // description, so the description is always built.
        val nextLaunchAtTs = autoBoost.nextLaunchAtTs ?: 0L

        // The arguments are positional. Three flags are fixed to true, and isEnabled is passed in
        // two positions, so changing it affects both. A blank block title falls back to the
        // product_autoboost string.
        val promotion = ProductAdapterItem.Promotion(
                IslandProductAdapterItemMeta.AutoBoost(),
                true,
                autoBoost.isEnabled,
                true,
                true,
                autoBoost.isEnabled,
                resourceProvider.getString(
                        R.string.product_autoboost_description,
                        dateTimeFormatter.getDayMonth(nextLaunchAtTs),
                        dateTimeFormatter.getTimeWithoutSeconds(nextLaunchAtTs)
                ),
                autoBoost.title.takeIf { it.isNotBlank() }
                        ?: resourceProvider.getString(R.string.product_autoboost),
                resourceProvider.getString(R.string.product_promotion_auto_renewal),
                null,
                autoBoost.iconUrl,
                com.selmetec.youla.base.design_resources.R.color.transparent
        )

        return promotion
    }
}
