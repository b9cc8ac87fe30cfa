/*
 * Assembles the full limits screen data, a title and an ordered item list, chosen by the
 * newDesignPublishList A/B flag. In the old design the list starts with a product preview card and
 * a header built from the list's title and description, followed by the publish-type block. In the
 * new design only the block is shown, under a different title.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsHeaderItem
import com.selmetec.youla.models.domain.LimitsListData
import com.selmetec.youla.models.dto.LimitsList
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

const val LIMITS_FREE = "free"
const val LIMITS_SINGLE = "single"
const val LIMITS_TARIFF = "tariff"
const val LIMITS_TARIFF_BUNDLE = "tariff_bundle"

class LimitsMapper @Inject constructor(
    private val previewProductMapper: LimitsPreviewProductMapper,
    private val blockMapper: LimitsBlockMapper,
    private val resourceProvider: ResourceProvider,
    private val abConfigProvider: AbConfigProvider
) {
    fun map(
            t: LimitsList,
            product: LimitsProduct,
            selectedId: String
    ): LimitsListData {
        // LimitsBlockMapper reads this flag again on its own. The title, the preview and the
        // divider only agree if both reads return the same config.
        val newDesignPublishList = abConfigProvider.provideAbTestConfig().tests.newDesignPublishList
        val limitsTitleRes =
            if (newDesignPublishList) {
                R.string.limits_activity_new_design_title
            } else {
                R.string.limits_activity_title
            }
        // Order matters: the preview and header come first, and the publish-type block always
        // comes last.
        val items: List<AdapterItem> = mutableListOf<AdapterItem>().apply {
            if(!newDesignPublishList) {
                addAll(buildPreviewItems(t, product))
            }
            addAll(blockMapper.map(t.publishTypes, selectedId))
        }

        return LimitsListData(
            title = resourceProvider.getString(limitsTitleRes),
            items = items)
    }

    private fun buildPreviewItems(t: LimitsList, product: LimitsProduct): List<AdapterItem> =
            mutableListOf<AdapterItem>().apply {
                // The preview card comes first, with the header below it.
                add(previewProductMapper.apply(product))
                add(LimitsHeaderItem(title = t.title, message = t.description))
            }
}
