/*
 * Builds the payment sheet button for a tariff preview. The title is prepared from the view type,
 * the action title and the remaining cost, and the style from the view type and the remaining
 * cost.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class TariffPreviewButtonTextMapper @Inject constructor(
    resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {
    /**
     * Both the title and the style use remainingCost rather than any full cost, so they react to
     * the same amount.
     */
    fun map(tariffPreview: TariffPreview): PaymentSheetButton {
        val btnTitle = prepareBtnTitle(
            typeView = tariffPreview.typeView,
            actionTitle = tariffPreview.actionTitle,
            price = tariffPreview.remainingCost
        )

        val btnColor = prepareBtnColor(
            typeView = tariffPreview.typeView,
            cost = tariffPreview.remainingCost
        )

        return PaymentSheetButton(
            title = btnTitle,
            style = btnColor
        )
    }
}
