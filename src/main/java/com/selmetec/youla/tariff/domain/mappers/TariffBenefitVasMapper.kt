/*
 * Picks the item source for one VAS block and pairs the block title with the items it returns. The
 * addition flow uses the VAS additions mapper and every other case uses the plain VAS mapper.
 * currentSize is passed to the additions mapper as presetSize.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffVasBlock
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import javax.inject.Inject

class TariffBenefitVasMapper @Inject constructor(
    private val tariffVasMapper: TariffVasMapper,
    private val tariffVasAdditionsMapper: TariffVasAdditionsMapper
) {
    fun map(
        isAdditionFlow: Boolean,
        selected: DeploymentItemMeta,
        vasBlock: TariffVasBlock,
        currentSize: Int,
        isDowngradeAvailable: Boolean
    ): Pair<String, List<AdapterItem>> {
        // Unlike the package mapper, selected must be non-null here. isDowngradeAvailable reaches
        // only the non-addition mapper.
        val nestedItems = if (isAdditionFlow) {
            tariffVasAdditionsMapper.apply(
                selected = selected,
                vasBlock = vasBlock,
                presetSize = currentSize
            )
        } else {
            tariffVasMapper.apply(
                selected = selected,
                vasBlock = vasBlock,
                currentSize = currentSize,
                isDowngradeAvailable = isDowngradeAvailable
            )
        }
        return Pair(
            first = vasBlock.title,
            second = nestedItems
        )
    }
}
