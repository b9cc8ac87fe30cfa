/*
 * Builds the list items for the block of publish types. Each publish type is mapped with its input
 * index, the selected id and the full list of analytic types, and null results are dropped. Next,
 * in the old design, a text divider is inserted after the first item. Last, if the first selected
 * item that carries an offer has an offer url, a multi-offer text item is appended at the very
 * end.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsMultiOfferItem
import com.selmetec.youla.models.LimitsTextDividerItem
import com.selmetec.youla.models.domain.LimitsItemHasOffert
import com.selmetec.youla.models.domain.LimitsSelectedItem
import com.selmetec.youla.models.dto.LimitsPublishType
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class LimitsBlockMapper @Inject constructor(
    private val blockItemMapper: LimitsBlockItemMapper,
    private val abConfigProvider: AbConfigProvider,
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : LimitsBaseMapper(costFormatter) {

    fun map(items: List<LimitsPublishType>, selectedId: String): List<AdapterItem> = buildList {
        val analyticTypes = prepareAnalyticTypes(items)
        // The index i is the position in the input list. Because dropped items leave gaps, it can
        // differ from the item's final position in the output.
        items.forEachIndexed { i, it -> blockItemMapper.map(it, i, selectedId, analyticTypes)?.let { add(it) } }
        val newDesignPublishList = abConfigProvider.provideAbTestConfig().tests.newDesignPublishList
        // In the old design a text divider follows the first item
        if (size > 1 && !newDesignPublishList) {
            add(1, createTextDividerItem())
        }
        // This search runs after the divider is inserted. It takes only the first item that is
        // both offer-capable and selected, so any later selected items are ignored.
        firstOrNull { it is LimitsItemHasOffert && it is LimitsSelectedItem && it.isSelected }?.let {
            if ((it.meta as LimitsItemMeta).offerUrl != null) {
                add(
                    LimitsMultiOfferItem(
                        text =  resourceProvider.getText(R.string.offer_with_my_target)
                    )
                )
            }
        }
    }

    private fun createTextDividerItem() = LimitsTextDividerItem()

    /**
     * This produces one analytic type per input item, in the same order, so the index i used in
     * map lines up with it.
     */
    private fun prepareAnalyticTypes(items: List<LimitsPublishType>): List<String> =
        items.map { prepareAnalyticType(it) }

}
