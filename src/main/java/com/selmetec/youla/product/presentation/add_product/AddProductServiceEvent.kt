/*
 * One-off service events for the add-product flow. Because the class is sealed, a when over these
 * cases can cover all of them, and the payloads carry what each popup or tariff step needs.
 */
package com.selmetec.youla.product.presentation.add_product

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.tariff.domain.TariffFlowInitData

sealed class AddProductServiceEvent : ServiceEvent {
    class ShowLimits(val product: ProductEntity) : AddProductServiceEvent()
    class AdditionLimitCreateOrUpgradeTariff(
        val initData: TariffFlowInitData,
        val product: ProductEntity,
    ) : AddProductServiceEvent()
    class ShowPublishFromTariffInfoPopup(val title: String, val description: String) : AddProductServiceEvent()
    /**
     * actionType is a var, so the value can change after the event is built.
     */
    class ShowTariffWaitingPaymentPopup(val title: String, val description: String, var actionType: TariffActionType) : AddProductServiceEvent()
    class Publish(
    ) : AddProductServiceEvent()
}
