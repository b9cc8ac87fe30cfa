/*
 * Builds the preview of a product packet purchase from the current category, geo and limit
 * selections. It adds a settings block with the category and geo rows, a block with the chosen
 * limit, the duration text of the matching product package, and a secondary block of its price
 * rows. An offer item, returned apart from the list, links to the block's offer URL and uses the
 * tariff_offert text. Only the category and geo rows depend on enableChangeParams. Block and row
 * construction comes from BaseTariffMapper.
 */
package com.selmetec.youla.tariff.domain.mappers

import android.view.Gravity
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.models.dto.ProductPacketsBlock
import com.selmetec.youla.tariff.models.presentation.OffertItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

class ProductPacketPreviewMapper
@Inject
constructor(
    costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider
): BaseTariffMapper(costFormatter, resourceProvider) {

    fun apply(
        block: ProductPacketsBlock,
        category: CategoriesItemMeta,
        geoType: GeoItemMeta,
        limit: DeploymentItemMeta,
        enableChangeParams: Boolean
    ): PacketsFlowInteractor.LimitPacketsData {
        val adapterItemList = ArrayList<AdapterItem>()

        // The category and geo rows stay clickable whatever enableChangeParams is, and only their
        // active state changes. The offset divider drawable separates them.
        adapterItemList.add(
            createBlockFromRow(
                items = listOf(
                    Row(
                        resourceProvider.getString(R.string.tariff_fragment_package_settings_category),
                        category.title,
                        "category",
                        isClickable = true,
                        isActive = enableChangeParams,
                        maxLines = 1
                    ),
                    Row(
                        resourceProvider.getString(R.string.tariff_fragment_package_settings_geo_type),
                        geoType.title,
                        "geo_type",
                        isClickable = true,
                        isActive = enableChangeParams,
                        maxLines = 1
                    )
                ),
                divider = R.drawable.divider_horizontal_offset_16
            )
        )
        // limit.size is printed with toString, e.g. 50 becomes "50", next to block.title. This row
        // is always active, and its block gets divider 0.
        adapterItemList.add(
            createBlockFromRow(
                items = listOf(
                    Row(
                        block.title,
                        limit.size.toString(),
                        "limit",
                        isClickable = true,
                        isActive = true,
                        maxLines = 1
                    )
                ),
                divider = 0
            )
        )

        // limit.id must name one of block.packages, otherwise `!!` throws a NullPointerException
        // and the whole preview fails. With duplicate ids the first match is used.
        val ppp = block.packages.find { it.id == limit.id }!!

        adapterItemList.add(
            TariffTextDividerItem(
                text = ppp.durationText,
                gravity = Gravity.START,
                paddingTop = R.dimen.packets_duration_top_padding
            )
        )
        // The prices shown come from the matched package, not from the cost inside limit.
        adapterItemList.add(createSecondaryBlock(items = createPacketPriceRows(ppp)))

        // The offer uses the tariff_offert string. offerUrl is passed both as the link target in
        // the pair and inside OffertItemMeta.
        val offertItem = TariffOffertItem(
            resourceProvider.getString(R.string.tariff_offert),
            Pair(resourceProvider.getString(R.string.tariff_offert_rules), block.offerUrl),
            meta = OffertItemMeta(block.offerUrl)
        )

        return PacketsFlowInteractor.LimitPacketsData(adapterItemList, offertItem)
    }
}
