/*
 * Defines the service-level events the add-product flow emits as ServiceEvent objects. They cover
 * publishing, limit display, tariff popups and the tariff create-or-upgrade flow for a product.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.tariff.domain.TariffFlowInitData

sealed class AddProductServiceEvent : ServiceEvent {
    class Publish : AddProductServiceEvent()

    class ShowLimits(
        val product: ProductEntity
    ) : AddProductServiceEvent()

    class ShowPublishFromTariffInfoPopup(
        val title: String,
        val description: String
    ) : AddProductServiceEvent()

    class AdditionLimitCreateOrUpgradeTariff(
        val initData: TariffFlowInitData,
        val product: ProductEntity,
    ) : AddProductServiceEvent()

    /**
     * actionType is a var, so anything holding the event can change it after construction.
     */
    class ShowTariffWaitingPaymentPopup(
        val title: String,
        val description: String,
        var actionType: TariffActionType
    ) : AddProductServiceEvent()
}
