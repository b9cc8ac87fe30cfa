/*
 * UI events sent during the add-product flow: clicks are grouped under Click, and the other cases
 * report setup, changes of location or category, and the outcome of publishing with its product.
 */
package com.selmetec.youla.product.presentation.add_product

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.payment_services.TariffActionType

sealed class AddProductUiEvent : UIEvent {

    sealed class Click : AddProductUiEvent() {
        class DetailAboutTariff : Click()
        class PublishInfo : Click()
        /**
         * Carries the action type of the waiting-payment popup that was dismissed.
         */
        class WaitPopupUnderstand(val actionType: TariffActionType) : Click()
        class CallSettings : Click()
    }

    /**
     * Every field is nullable, so handlers must cope with a missing location, category or product
     * id.
     */
    class Init(
        val location: ExtendedLocation?,
        val category: Category?,
        val productId: String?
    ) : AddProductUiEvent()

    class ReloadCallSettings : AddProductUiEvent()

    class LocationChanged(val location: ExtendedLocation) : AddProductUiEvent()
    class CategoryChanged(val category: Category) : AddProductUiEvent()
    class ExcessLimitAfterPublish(val productEntity: ProductEntity) : AddProductUiEvent()
    class SuccessPublish(val productEntity: ProductEntity) : AddProductUiEvent()
}
