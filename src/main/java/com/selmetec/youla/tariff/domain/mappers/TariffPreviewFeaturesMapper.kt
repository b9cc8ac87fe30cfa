/*
 * Builds the features section of a tariff preview. Each feature becomes one clickable row. When at
 * least one row exists, a title divider item is returned followed by a single block that holds all
 * rows.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR

class TariffPreviewFeaturesMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    fun map(
        features: List<TariffFeature>,
        title: String
    ): List<AdapterItem> {
        val values = mutableListOf<Row>()
        val blocks = mutableListOf<AdapterItem>()

        // Every row gets an empty value, the feature slug as alias, the icon url and maxLines 0.
        // Only name, slug and icon vary between features.
        features.forEach { feature ->
            values.add(
                Row(
                    title = feature.name,
                    value = "",
                    alias = feature.slug,
                    icon = feature.icon.and,
                    isClickable = true,
                    maxLines = 0
                )
            )
        }

        // The title is emitted only together with its rows, so an empty feature list returns an
        // empty list with no lone heading.
        if (values.isNotEmpty()) {
            blocks.add(
                TariffTextDividerItem(
                    text = title,
                    paddingTop = R.dimen.tariff_row_features_top_padding
                )
            )

            // All rows share one block and one divider drawable, in the same order as the input
            // features.
            blocks.add(
                createBlockFromRow(
                    items = values,
                    divider = DesignR.drawable.layer_divider_horizontal_offset_52
                )
            )
        }

        return blocks
    }
}
