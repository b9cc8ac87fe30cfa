/*
 * Turns an ActiveSellerVasState into the screen's list. The list holds an optional banner first,
 * then one item per promotion, then the offer texts. An empty-state item is added when loading
 * failed, and the loading flag is copied unchanged.
 */
package com.selmetec.youla.active_seller_vas.presentation

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasState
import com.selmetec.youla.adapters.item.category.ActiveSellerBannerItem
import com.selmetec.youla.domain.mappers.VasOffertItemMapper
import com.selmetec.youla.domain.mappers.VasPromotionMapper
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.utils.dpToPx
import javax.inject.Inject

class ActiveSellerVasViewStateMapper @Inject constructor(
        private val itemFactory: YAdapterItemFactory,
        private val promotionMapper: VasPromotionMapper,
        private val offertItemMapper: VasOffertItemMapper
) {

    /**
     * Every promotion is built paid with money and without additions. The entry matching
     * selectedAlias is the selected one.
     */
    private fun buildPromotionItems(state: ActiveSellerVasState): List<AdapterItem> {
        return state.promotions.map { item ->
            promotionMapper.map(
                    item,
                    product = state.product,
                    isBonusPayment = false,
                    selectedAlias = state.selectedAlias,
                    isAdditionAvailable = false
            )
        }
    }

    fun map(state: ActiveSellerVasState): ActiveSellerVasViewState {
        val items = ArrayList<AdapterItem>()

        // The banner is the only optional leading item, and it appears only when the state carries
        // banner text.
        if (state.bannerText != null) {
            items += ActiveSellerBannerItem(
                    state.bannerText,
                    0,
                    4.dpToPx
            )
        }

        items += buildPromotionItems(state)

        // Offer texts are appended only if a banner or at least one promotion is above them. With
        // no banner text and no promotions the list stays empty.
        if (items.isNotEmpty()) items += offertItemMapper.map(state.promotionsTexts)

        // A null isLoadingError means no dummy. Otherwise the empty item is built from the error's
        // cause, or from the error itself when the cause is null.
        val dummy = state.isLoadingError?.let { item ->
            itemFactory.getEmptyItem(item.cause ?: item)
        }

        return ActiveSellerVasViewState(items, state.isLoading, dummy)
    }
}
