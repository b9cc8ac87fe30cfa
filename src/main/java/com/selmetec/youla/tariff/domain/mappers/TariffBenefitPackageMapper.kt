/*
 * Picks the item source for one limits block and pairs the block title with the items it returns.
 * The addition flow uses the additions mapper and every other case uses the limits mapper.
 * currentSize reaches the additions mapper as presetSize, and isDowngradeAvailable is used only
 * outside the addition flow.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffLimitsBlock
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import javax.inject.Inject

class TariffBenefitPackageMapper @Inject constructor(
    private val tariffLimitsMapper: TariffLimitsMapper,
    private val tariffAdditionsMapper: TariffAdditionsMapper
) {
    fun map(
        isAdditionFlow: Boolean,
        selected: DeploymentItemMeta?,
        tariffBlock: TariffLimitsBlock,
        currentSize: Int,
        isDowngradeAvailable: Boolean
    ): Pair<String, List<AdapterItem>> {
        // selected may be null here and is passed unchanged to whichever mapper runs.
        val nestedItems = if (isAdditionFlow) {
            tariffAdditionsMapper.map(
                selected = selected,
                tariffBlock = tariffBlock,
                presetSize = currentSize
            )
        } else {
            tariffLimitsMapper.map(
                selected = selected,
                tariffBlock = tariffBlock,
                currentSize = currentSize,
                isDowngradeAvailable = isDowngradeAvailable
            )
        }
        return Pair(
            first = tariffBlock.title,
            second = nestedItems
        )
    }
}
