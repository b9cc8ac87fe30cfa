/*
 * Builds the adapter items for a tariff package preview, together with the index where a tooltip
 * should anchor. A settings block with category and region always comes first. Everything else
 * comes from the first benefit only, when the preview has any: a limit row, an optional
 * additional-services block and a secondary block of price rows. Row and block builders and
 * getPrice come from BaseTariffMapper. The result pairs the items with the tooltip position, which
 * stays -1 when no tooltip applies.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.graphics.Typeface
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.interactors.TariffInteractor
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

/**
 * Only the resource provider is kept as a field; the cost formatter is passed straight to the base
 * class.
 */
class TariffPackagePreviewMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    fun apply(
        selectedCategory: CategoriesItemMeta?,
        selectedGeo: GeoItemMeta?,
        enableChangeParams: Boolean,
        hasTooltip: Boolean,
        tariffPreview: TariffPreview
    ): TariffInteractor.PackagePreviewData {
        // -1 marks that there is no tooltip. It is replaced only when hasTooltip is true and the
        // first benefit has a services list.
        var tooltipItemPos = -1
        // Category and region rows are clickable only when enableChangeParams is true. A missing
        // selection shows an empty value.
        val items = mutableListOf<AdapterItem>()
        //category, region
        items += createBlockFromRow(
            items = listOf(
                Row(
                    title = resourceProvider.getString(R.string.tariff_fragment_package_settings_category),
                    value = selectedCategory?.title.orEmpty(),
                    alias = "category",
                    isClickable = enableChangeParams,
                    isActive = true,
                    maxLines = 1
                ),
                Row(
                    title = resourceProvider.getString(R.string.tariff_fragment_package_settings_geo_type),
                    value = selectedGeo?.title.orEmpty(),
                    alias = "geo_type",
                    isClickable = enableChangeParams,
                    isActive = true,
                    maxLines = 1
                )
            ),
            divider = com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_16
        )

        //ads limit
        if (tariffPreview.benefit.isNotEmpty()) {
            // Only the first benefit is shown. With an empty benefit list, the result holds just
            // the category and region block. The limit row shows the package limit size as text.
            tariffPreview.benefit.first().let { benefit ->
                items += createBlockFromRow(
                    items = listOf(
                        Row(
                            title = benefit.dictionaries.labels.limitsLabel,
                            value = benefit.context.limit.size.toString(),
                            alias = "limit",
                            isClickable = true,
                            isActive = true,
                            maxLines = 1
                        )
                    ),
                    divider = 0
                )
                //additional services
                benefit.context.vas.list?.let { vas ->
                    items += TariffTextDividerItem(
                        text = resourceProvider.getString(R.string.tariff_addition_services),
                        paddingTop = R.dimen.tariff_row_features_top_padding
                    )

                    if (hasTooltip) {
                        // The position is taken before the services block is added, so it equals
                        // that block's index in items. Example: the settings block at 0, the limit
                        // block at 1 and the services heading at 2 give position 3.
                        tooltipItemPos = items.size
                    }

                    // listOfNotNull drops each service kind that is null, so the block holds up to
                    // four rows in the order super, premium, turbo, boost.
                    items += createBlockFromRow(
                        items = listOfNotNull(
                            vas.vasSuper?.let {
                                // A row stays in the list when its size is 0 but is marked
                                // inactive. A missing label or icon becomes an empty string.
                                Row(
                                    title = benefit.dictionaries.labels.vasSuperLabel.orEmpty(),
                                    value = it.size.toString(),
                                    icon = benefit.dictionaries.icons.vasSuperIcon?.and.orEmpty(),
                                    isClickable = true,
                                    isActive = it.size != 0,
                                    alias = "super",
                                    maxLines = 1
                                )
                            },
                            vas.premium?.let {
                                Row(
                                    title = benefit.dictionaries.labels.vasPremiumLabel.orEmpty(),
                                    value = it.size.toString(),
                                    icon = benefit.dictionaries.icons.vasPremiumIcon?.and.orEmpty(),
                                    isClickable = true,
                                    isActive = it.size != 0,
                                    alias = "premium",
                                    maxLines = 1
                                )
                            },
                            vas.turbo?.let {
                                Row(
                                    title = benefit.dictionaries.labels.vasTurboLabel.orEmpty(),
                                    value = it.size.toString(),
                                    icon = benefit.dictionaries.icons.vasTurboIcon?.and.orEmpty(),
                                    isClickable = true,
                                    isActive = it.size != 0,
                                    alias = "turbo",
                                    maxLines = 1
                                )
                            },
                            vas.boost?.let {
                                Row(
                                    title = benefit.dictionaries.labels.vasBoostLabel.orEmpty(),
                                    value = it.size.toString(),
                                    icon = benefit.dictionaries.icons.vasBoostIcon?.and.orEmpty(),
                                    isClickable = true,
                                    isActive = it.size != 0,
                                    alias = "boost",
                                    maxLines = 1
                                )
                            }
                        ),
                        divider = com.selmetec.youla.base.design_resources.R.drawable.layer_divider_horizontal_offset_52
                    )
                }

                // Price rows are collected first and turned into one secondary block at the end,
                // so their order here is the on-screen order: package cost, services cost, cost
                // after the free period, current payment. The cost-after-free-period row appears
                // only when costSinceDateText is non-null. The current payment row is bold and
                // always last.
                val payments = mutableListOf<Row>()
                payments += Row(
                    title = resourceProvider.getString(R.string.tariff_package_cost),
                    value = getPrice(benefit.context.limit.price),
                    maxLines = 1
                )

                //addition services price if it exis
                if (benefit.context.vas.list != null) {
                    // This row uses the same condition as the services block above, so the
                    // services price appears only when the services list does.
                    payments += Row(
                        title = resourceProvider.getString(R.string.tariff_package_addition_services),
                        value = getPrice(benefit.context.vas.price),
                        maxLines = 1
                    )
                }

                //cost after free period
                tariffPreview.costSinceDateText?.let { costSinceDateText ->
                    payments += Row(
                        title = costSinceDateText,
                        value = getPrice(benefit.nextPrice),
                        maxLines = 1
                    )
                }

                //current payment
                payments += Row(
                    title = tariffPreview.currentSubscriptionPaymentText,
                    value = getPrice(benefit.remainingPrice),
                    titleTypeface = Typeface.DEFAULT_BOLD,
                    valueTypeface = Typeface.DEFAULT_BOLD,
                    maxLines = 1
                )

                //prices
                items += createSecondaryBlock(
                    items = createSecondaryBlockRows(payments)
                )
            }
        }

        // The tooltip position indexes into this same items list.
        return TariffInteractor.PackagePreviewData(
            items = items,
            tooltipPosition = tooltipItemPos
        )
    }
}
