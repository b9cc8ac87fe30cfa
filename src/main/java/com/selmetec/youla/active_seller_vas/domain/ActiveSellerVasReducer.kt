/*
 * Folds screen actions into ActiveSellerVasState. Init seeds the product, next action and source
 * from input data, and Select swaps the alias. Loading, Error and Loaded drive the loading flags,
 * and any other action returns the state unchanged. Loaded also resets the selection to the
 * default promotion alias.
 */
package com.selmetec.youla.active_seller_vas.domain

import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasSideAction
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasUiAction
import com.selmetec.youla.models.dto.PromotionType
import com.selmetec.youla.models.dto.VasProduct

import selletor.reduktor.core.Reducer

import javax.inject.Inject

class ActiveSellerVasReducer @Inject constructor() : Reducer<ActiveSellerVasAction, ActiveSellerVasState> {

    /**
     * Picks the promotion flagged isDefault, else the first one, else "full". For example, [a,
     * b(default)] gives b's alias, and an empty list gives "full", which matches the state's
     * default alias.
     */
    private fun defaultAlias(promotions: List<PromotionType>): String =
            promotions.firstOrNull { it.isDefault }?.alias
            ?: promotions.firstOrNull()?.alias
            ?: "full"

    /**
     * The receiver-style operator that Reducer requires; it delegates so the when-branch can take
     * the state as a plain parameter.
     */
    override fun ActiveSellerVasState.invoke(action: ActiveSellerVasAction): ActiveSellerVasState = invokeWith(this, action)

    private fun invokeWith(state: ActiveSellerVasState, action: ActiveSellerVasAction): ActiveSellerVasState =
            when (action) {
                is ActiveSellerVasUiAction.Init -> initState(state, action)

                is ActiveSellerVasUiAction.Select -> state.copy(selectedAlias = action.alias)

                is ActiveSellerVasSideAction.Loading -> state.copy(isLoading = true, isLoadingError = null)

                is ActiveSellerVasSideAction.Error -> state.copy(isLoading = false, isLoadingError = action.throwable)

                is ActiveSellerVasSideAction.Loaded -> state.copy(
                        promotions = action.data.promotions,
                        benefitData = action.data.benefitData,
                        promotionsTexts = action.texts,
                        selectedAlias = defaultAlias(action.data.promotions),
                        isLoading = false,
                        isLoadingError = null,
                        bannerText = action.bannerText
                )

                else -> state
            }

    /**
     * Builds a partial VasProduct from the screen input. The second and last strings and the list
     * stay empty because the input carries no values for them.
     */
    private fun initState(
            state: ActiveSellerVasState,
            action: ActiveSellerVasUiAction.Init
    ): ActiveSellerVasState {
        val inputData = action.inputData

        return state.copy(
                product = VasProduct(
                        inputData.productId,
                        "",
                        inputData.productImg,
                        emptyList(),
                        inputData.productName,
                        inputData.productPrice,
                        inputData.category,
                        inputData.subCategory,
                        ""
                ),
                nextAction = inputData.action,
                from = inputData.source
        )
    }
}
