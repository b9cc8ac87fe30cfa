/*
 * Defines the events the add-product screen sends as UIEvent. Init carries the optional starting
 * location, category and product id. Other events report a location or category change, ask to
 * reload call settings, or report a publish outcome with the product entity. The nested sealed
 * Click family groups user taps, so a handler can match every tap at once or each one alone.
 */
package com.selmetec.youla.features.product.add_product.presentation

import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.events.UIEvent

sealed class AddProductUiEvent : UIEvent {

    class Init(val location: ExtendedLocation?, val category: Category?, val productId: String?) : AddProductUiEvent()
    class LocationChanged(val location: ExtendedLocation) : AddProductUiEvent()
    class CategoryChanged(val category: Category) : AddProductUiEvent()
    class ReloadCallSettings : AddProductUiEvent()
    class ExcessLimitAfterPublish(val productEntity: ProductEntity) : AddProductUiEvent()
    class SuccessPublish(val productEntity: ProductEntity) : AddProductUiEvent()

    /**
     * Being sealed, Click lets a when over taps be exhaustive without an else branch.
     */
    sealed class Click : AddProductUiEvent() {
        class CallSettings : Click()
        class PublishInfo : Click()
        /**
         * The chosen tariff action type travels with the tap so the handler knows which action the
         * popup confirmed.
         */
        class WaitPopupUnderstand(val actionType: TariffActionType) : Click()
        class DetailAboutTariff : Click()
    }
}
