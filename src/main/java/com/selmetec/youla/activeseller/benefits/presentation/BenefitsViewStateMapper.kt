/*
 * Converts a BenefitsState into the BenefitsViewState the screen renders. Content items exist only
 * once loading has finished and seller data is present. Those items are, in fixed order, the
 * header, the progress, the benefit list and the rules item. The seller's active flag selects the
 * picture, texts and point colour. A loading error becomes an empty-state dummy, and the close
 * button appears only when the screen is neither loading nor in error.
 */
package com.selmetec.youla.activeseller.benefits.presentation

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSeller
import com.selmetec.youla.activeseller.benefits.domain.model.BenefitsState
import com.selmetec.youla.activeseller.benefits.domain.model.VasPackBenefit
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.activeseller.progress.calculateSegmentsCountByProgress
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class BenefitsViewStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val itemFactory: YAdapterItemFactory
) {

    fun map(state: BenefitsState): BenefitsViewState {
        return BenefitsViewState(
            items = buildItems(state),
            isLoading = state.isLoading,
            dummy = state.isLoadingError?.let {
                // The error's cause is preferred when present, otherwise the error itself is
                // passed to the empty item.
                itemFactory.getEmptyItem(it.cause ?: it)
            },
            showCloseButton = !state.isLoading && state.isLoadingError == null
        )
    }

    private fun buildItems(state: BenefitsState): List<AdapterItem> {
        val activeSeller = state.data
        // While a reload is running the list is emptied even if older data is still in the state.
        return if (!state.isLoading && activeSeller != null) {
            listOf(
                buildHeader(activeSeller),
                buildProgress(activeSeller),
                buildBenefitList(activeSeller),
                BenefitsItem.Rules()
            )
        } else {
            emptyList()
        }
    }

    private fun buildHeader(activeSeller: ActiveSeller): AdapterItem {
        // The active description receives the raw count, while the inactive one receives the
        // plural-formatted count text.
        val header = if (activeSeller.isActive) {
            BenefitsItem.Header(
                picture = R.drawable.pic_active,
                title = resourceProvider.getString(R.string.active_seller_benefit_header_active),
                description = resourceProvider.getString(
                    R.string.active_seller_benefit_header_descr_active,
                    activeSeller.requiredProductsCount
                )
            )
        } else {
            BenefitsItem.Header(
                picture = R.drawable.pic_disactive,
                title = resourceProvider.getString(R.string.active_seller_benefit_header_inactive),
                description = resourceProvider.getString(
                    R.string.active_seller_benefit_header_descr_inactive,
                    formatProductCount(activeSeller.requiredProductsCount)
                )
            )
        }

        return header
    }

    private fun buildProgress(activeSeller: ActiveSeller): AdapterItem {
        val filledSegmentsCount = calculateSegmentsCountByProgress(
            progress = activeSeller.activeProductsCount,
            maxProgress = activeSeller.requiredProductsCount
        )

        // Example: 10 required and 7 active gives 3, so the "more" string gets the plural text for
        // 3; with 12 active the result is -2 and the required count is shown instead.
        val needMore = activeSeller.requiredProductsCount - activeSeller.activeProductsCount
        val progressDescription = if (needMore > 0) {
            resourceProvider.getString(
                R.string.active_seller_status_progress_more,
                formatProductCount(needMore)
            )
        } else {
            resourceProvider.getString(
                R.string.active_seller_benefit_progress,
                formatProductCount(activeSeller.requiredProductsCount)
            )
        }

        return BenefitsItem.Progress(
            progress = filledSegmentsCount,
            description = progressDescription
        )
    }

    private fun buildBenefitList(activeSeller: ActiveSeller): AdapterItem {
        // Every point in the list shares one colour, chosen by the seller's status.
        val color = if (activeSeller.isActive) R.color.ui_success else R.color.icon_hint
        val listHeader = if (activeSeller.isActive) {
            resourceProvider.getString(R.string.active_seller_benefit_list_header_active)
        } else {
            resourceProvider.getString(R.string.active_seller_benefit_list_header_inactive)
        }

        return BenefitsItem.BenefitList(
            header = listHeader,
            items = activeSeller.benefits.map {
                BenefitsItem.BenefitItem(
                    id = it.key,
                    pointColor = color,
                    description = it.value.description,
                    buttonText = (it.value as? VasPackBenefit)?.actionButton?.buttonText
                )
            }
        )
    }

    private fun formatProductCount(productCount: Int): String {
        // The count serves both to pick the plural form and as the format argument.
        return resourceProvider.getQuantityString(
            R.plurals.active_seller_product_count,
            quantity = productCount,
            args = *arrayOf(productCount)
        )
    }
}
