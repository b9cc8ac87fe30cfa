/*
 * Forwards tariff and packet screen actions to TariffAnalytics, turning each UI moment into one
 * analytics call. Some methods take their data as arguments. The others read it from the shared
 * mutable state, which the owner must assign before calling them. Fields missing from state are
 * replaced before sending: a null productId becomes an empty string, and a missing selected limit
 * size goes through orValue(0).
 */
package com.selmetec.youla.tariff.domain

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState
import javax.inject.Inject

/**
 * Holds no analytics logic of its own; every method makes exactly one TariffAnalytics call, or
 * none in analyticSaveBenefit.
 */
class AnalyticDelegate @Inject constructor(tariffAnalytics: TariffAnalytics) {
    private val analytics: TariffAnalytics = tariffAnalytics

    /**
     * Must be assigned before any method that reads state is called. Reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    internal lateinit var state: TariffFlowState

    fun analyticShowTariffScreen() {
        analytics.showTariffScreen(
            state.tariffId,
            state.analyticRootTariffId,
            state.analyticSourceScreen
        )
    }

    fun analyticStartFlowTariff() {
        analytics.startFlowTariff(state.analyticSourceScreen)
    }

    /**
     * The packets flow reports through the tariff events: its start as the flow start, a paid
     * packet as the success popup with the packet id in both id fields.
     */
    fun analyticStartFlowPackets(sourceScreen: String) {
        analytics.startFlowTariff(sourceScreen)
    }

    fun analyticSuccessPayPacket(packetsId: String) {
        analytics.showSuccessPayPopup(packetsId, packetsId)
    }

    fun analyticClickAboutTariffBanner() {
        analytics.clickAboutTariff()
    }

    fun analyticShowCallMeTariff() {
        analytics.showCallMe()
    }

    fun analyticSaveBenefit() {
        // Sends nothing when no selection exists. The three `!!` below require that a non-empty
        // selection has category, geoType and limit all set; a null among them throws
        // NullPointerException.
        if (state.selectedData.isNotEmpty()) {
            analytics.clickSaveBenefit(
                state.tariffId,
                state.analyticRootTariffId,
                state.selectedData.category!!.slug,
                state.selectedData.geoType!!.id,
                state.selectedData.limit!!.size
            )
        }
    }

    fun analyticShowTariffBanner(priceSetId: String?, actionTypes: List<String>, source: TariffFeatureSource?) {
        analytics.showTariffBanner(priceSetId, actionTypes, source)
    }

    fun analyticClickCreateTariffBanner(priceSetId: String?, actionType: String) {
        analytics.clickCreateTariff(priceSetId, actionType)
    }

    /**
     * Unlike analyticSuccessPayPacket, the tariff id and root id are passed separately here rather
     * than one id sent twice.
     */
    fun analyticSuccessPayTariff(tariffId: String, rootId: String) {
        analytics.showSuccessPayPopup(tariffId, rootId)
    }

    fun analyticClickCreateTariff(id: String, rootId: String) {
        analytics.clickSaveTariff(id, rootId)
    }

    fun analyticClickPay() {
        analytics.clickPayTariff()
    }

    fun analyticClickChargedServicesScreen() {
        analytics.clickChargedServices()
    }

    /**
     * size is analyticFirstSizePacket from state. The three check, select and buy methods below
     * send the same productId, size and alias, plus selectSize.
     */
    fun analyticShowAdditionList() {
        analytics.showAdditionList(
            productId = state.productId.orEmpty(),
            size = state.analyticFirstSizePacket,
            alias = state.additionFlowAlias,
        )
    }

    fun analyticShowCheckAdditionList() {
        // selectSize is the currently chosen limit size. For example, choosing a limit of size 50
        // sends selectSize 50 next to the unchanged first-packet size.
        analytics.openCheckAdditionList(
            productId = state.productId.orEmpty(),
            size = state.analyticFirstSizePacket,
            selectSize = state.selectedData.limit?.size.orValue(0),
            alias = state.additionFlowAlias,
        )
    }

    fun analyticSelectItemAdditionList() {
        analytics.selectItemAdditionList(
            productId = state.productId.orEmpty(),
            size = state.analyticFirstSizePacket,
            selectSize = state.selectedData.limit?.size.orValue(0),
            alias = state.additionFlowAlias,
        )
    }

    fun analyticBuyItemAdditionList() {
        analytics.buyItemAdditionList(
            productId = state.productId.orEmpty(),
            size = state.analyticFirstSizePacket,
            selectSize = state.selectedData.limit?.size.orValue(0),
            alias = state.additionFlowAlias,
        )
    }

    /**
     * The JSON string is passed through unchanged; this class neither builds nor checks it.
     */
    internal fun showSelectPaymentType(json: String) {
        analytics.showScreenBuyPromotion(json)
    }

}
