/*
 * Combines a title with prepared addition items and a TariffPreview into the DeploymentAmountState
 * for the amount screen, acting as an RxJava BiFunction. A non-empty list gets an offer footer,
 * the mapped payment button, a visible bottom panel and 112 dp of bottom padding. An empty list
 * gets only a "list full" header, an empty PaymentSheetButton, a hidden panel and no padding.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.presentation.OffertItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountState
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TariffAdditionDataMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val paymentButtonMapper: TariffPreviewButtonTextMapper,
        costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider), BiFunction<Pair<String, List<AdapterItem>>, TariffPreview, DeploymentAmountState> {

    override fun apply(packages: Pair<String, List<AdapterItem>>, tariff: TariffPreview): DeploymentAmountState {
        // Copies into a new list, so adding the footer or header never changes the caller's list.
        val adapterList = packages.second.toMutableList()
        val isListEmpty = adapterList.isEmpty()

        val isBottomPanelVisible = !isListEmpty

        if (!isListEmpty) {
            adapterList.add(DeploymentAmountItem.Footer(
                    prepareAdditionOffert(),
                    OffertItemMeta(tariff.offerUrl)
            ))
        } else {
            adapterList.add(DeploymentAmountItem.Header(resourceProvider.getString(R.string.tariff_addition_list_full)))
        }

        val button = if (!isListEmpty) {
            paymentButtonMapper.map(tariff)
        } else {
            PaymentSheetButton()
        }

        val tariffType: String = packages.first
        val tariffStatus = tariff.typeView
        val listPaddingBottom = if (!isListEmpty) {
            // 112 dp is converted to pixels to leave room for the visible bottom panel.
            getDpToPx(112)
        } else {
            0
        }

        // firstSize is the size from the first Text item's meta, or 0 when there is none. For
        // example, an empty input list yields only a header, so firstSize is 0. The cast requires
        // Text items to carry DeploymentItemMeta.
        val selectedId = adapterList.firstOrNull { it is DeploymentAmountItem.Text }?.let {
            it.meta as DeploymentItemMeta
        }?.size.orValue(0)

        return DeploymentAmountState(
                items = adapterList,
                button = button,
                title = tariffType,
                typeView = tariffStatus,
                bottomViewVisibility = isBottomPanelVisible,
                listPadding = listPaddingBottom,
                firstSize = selectedId
        )
    }
}
