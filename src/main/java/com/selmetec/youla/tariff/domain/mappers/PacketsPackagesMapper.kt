/*
 * Builds the list of packet sizes to choose from. It holds a header with the block description,
 * one text row per package in block order, and a B2B banner at the end when the block has one. The
 * current selection comes in as the first BiFunction input and is matched by id, and the matching
 * row is drawn in the accent colour.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.PacketsPackage
import com.selmetec.youla.tariff.models.dto.PacketsPackageBlock
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItem
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.domain.provider.ResourceProvider
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PacketsPackagesMapper
@Inject
constructor(
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
    ): BaseTariffMapper(costFormatter, resourceProvider),
    BiFunction<DeploymentItemMeta, PacketsPackageBlock, List<AdapterItem>> {

    override fun apply(selected: DeploymentItemMeta, block: PacketsPackageBlock): List<AdapterItem> {
        val data = ArrayList<AdapterItem>()
        data.add(DeploymentItem.Header(block.description))

        for (item in block.packages) {
            data.add(transform(selected, item))
        }

        val b2bBanner = block.b2bBanner
        if (b2bBanner != null) {
            data.add(DeploymentItem.TariffB2bItem(b2bBanner.title, b2bBanner.description, b2bBanner.buttonText))
        }

        return data
    }

    // Selection compares ids only, so the size and cost in the selected meta play no part. The
    // title is the package title followed, in parentheses, by the packets_for_one string filled
    // with getPrice of singleCost. The new meta keeps id, size and cost for the next selection.
    private fun transform(selected: DeploymentItemMeta, item: PacketsPackage): DeploymentItem {
        val meta = DeploymentItemMeta(item.id, item.size, item.cost)
        return DeploymentItem.Text(
            isSelected = selected.id == meta.id,
            textColor = if (selected.id == meta.id) R.color.accent else R.color.text_primary,
            title = String.format("%s (%s)", item.title, resourceProvider.getString(R.string.packets_for_one, getPrice(item.singleCost))),
            meta = meta
        )
    }
}
