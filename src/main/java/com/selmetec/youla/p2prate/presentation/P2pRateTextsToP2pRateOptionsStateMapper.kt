/*
 * Builds the options list from the reason texts: one item per map entry in random order, then a
 * final "other" item with key 0, and the first item is marked selected.
 */
package com.selmetec.youla.p2prate.presentation

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsState
import com.selmetec.youla.p2prate.presentation.options.RatingOptionsAdapterItem
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTexts
import javax.inject.Inject

class P2pRateTextsToP2pRateOptionsStateMapper @Inject constructor(
    private val provider: ResourceProvider
) {
    fun map(texts: P2pRatingReasonsTexts): P2pRateOptionsState {
        val items = mutableListOf<RatingOptionsAdapterItem>().also { items ->
            texts.map.entries.forEach { items.add(RatingOptionsAdapterItem(it.key, it.value)) }
        }
        // The shuffle runs before the "other" item is added, so that item always stays last.
        items.shuffle()
        // For reasons keyed 3 and 5, one possible result is [5, 3, 0 "other"], with 5 then
        // selected.
        items.add(
            RatingOptionsAdapterItem(
                0,
                provider.getString(R.string.p2p_rate_other)
            )
        )
        // the first option is preselected
        items.getOrNull(0)?.let {
            items[0] = it.copy(isSelected = true)
        }
        return P2pRateOptionsState(items)
    }
}
