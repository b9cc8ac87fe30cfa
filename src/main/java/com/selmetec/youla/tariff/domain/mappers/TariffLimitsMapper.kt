/*
 * Turns a tariff limits block into a flat list for the deployment picker. The list starts with a
 * header built from the block's description, followed by one text item per package in the block's
 * order. Smaller packages can be dropped, and the selected package is highlighted.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.tariff.models.dto.TariffLimitPackage
import com.selmetec.youla.tariff.models.dto.TariffLimitsBlock
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItem
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import javax.inject.Inject

class TariffLimitsMapper @Inject constructor() {

    private fun createTextItem(
        selected: DeploymentItemMeta?,
        item: TariffLimitPackage
    ): DeploymentItem {
        val meta = DeploymentItemMeta(
            id = item.packageId,
            size = item.size,
            cost = item.cost
        )

        // Selection is matched by package id only. A null selected compares null against the id.
        val isSelected = selected?.id == meta.id
        return DeploymentItem.Text(
            isSelected = isSelected,
            textColor = if (isSelected) {
                R.color.text_link
            } else {
                R.color.text_primary
            },
            title = item.title,
            meta = meta
        )
    }

    fun map(selected: DeploymentItemMeta?,
            tariffBlock: TariffLimitsBlock,
            currentSize: Int,
            isDowngradeAvailable: Boolean): List<DeploymentItem> {
        val result = mutableListOf<DeploymentItem>()
        result.add(DeploymentItem.Header(tariffBlock.description))
        // Example with currentSize 10 and no downgrade: packages sized 5, 10 and 20 yield items
        // for 10 and 20, because an equal size passes the check.
        tariffBlock.packages.forEach { item ->
            //if tariff already exits with big limit and new available tariff limit is less, skip it
            if (isDowngradeAvailable || item.size >= currentSize) {
                result.add(createTextItem(selected, item))
            }
        }
        return result
    }
}
