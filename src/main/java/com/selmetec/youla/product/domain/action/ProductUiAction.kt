/*
 * Sealed tree of UI events for the product screen, where every leaf is both a ProductAction and a
 * UIEvent, grouped into nested sealed families such as Share outcomes, ad Bind/Show/Hide requests
 * and Click sources. A handler can match a whole family, for example Click.Delivery, or a single
 * leaf, and because every branch is sealed a `when` over them can be checked for exhaustiveness.
 * Most leaves are field-less classes, so two instances never compare equal.
 */
package com.selmetec.youla.product.domain.action

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.Product
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

sealed class ProductUiAction : ProductAction(), UIEvent {

    //region Share

    sealed class Share : ProductUiAction() {
        class Start : Share()

        sealed class System : Share() {
            class Success : System()
            class Error : System()
        }

        sealed class Ok : Share() {
            class AuthError: Ok()

            sealed class Post : Ok() {
                class Success: Post()
                class Error: Post()
            }
        }

        sealed class Vk : Share() {
            /**
             * isShouldNotify is the only payload among the Vk outcomes; Cancel and Error carry
             * nothing.
             */
            class Success(val isShouldNotify: Boolean) : Vk()
            class Cancel : Vk()
            class Error : Vk()
        }
    }

    //endregion

    sealed class Bind : ProductUiAction() {
        /**
         * Bind and Show each declare their own SimilarNativeAd with the same two fields, so an
         * is-check against one never matches the other; slotId is typed Any, so a handler must
         * cast it.
         */
        class SimilarNativeAd(val analyticsBannerType: String, val slotId: Any) : Bind()
        class CreditButton : Bind()
        class NativeAd : Bind()
    }

    sealed class Show : ProductUiAction() {
        class NativeAd : Show()
        class CreditButton : Show()
        class SimilarNativeAd(val analyticsBannerType: String, val slotId: Any) : Show()
    }

    sealed class Hide : ProductUiAction() {
        class NativeAd : Hide()
    }

    class AdOptionHide : ProductUiAction()

    sealed class Publish: ProductUiAction() {
        class ExcessLimit(val product: Product): Publish()
    }

    sealed class Click : ProductUiAction() {
        class PromotionDiscount : Click()
        class Back : Click()
        class Abuse : Click()
        class RateComment : Click()
        class Promote : Click()

        sealed class Moderation : Click() {
            class Write : Moderation()
            class Help : Moderation()
        }

        sealed class Share : Click() {
            class Ok : Share()
            class Vk : Share()
            class Copy : Share()
            class More : Share()
            class FromToolbar : Share()
        }

        sealed class ServiceRequest : Click() {
            class Tariff : ServiceRequest()
            class Check : ServiceRequest()
        }

        sealed class Delivery : Click() {
            sealed class Own : Delivery() {
                class Link : Own()
                class Switch(val isChecked: Boolean) : Own()
                class SafePaymentDetail : Own()
            }

            sealed class Someone : Delivery() {
                class Item : Someone()
                class Link : Someone()
            }
        }

        sealed class AutoBoost : Click() {
            class Content : AutoBoost()
            class Enable : AutoBoost()
            class Disable : AutoBoost()
            class Switch(val isChecked: Boolean) : AutoBoost()
        }

        sealed class AutoRenewal : Click() {
            class Enable : AutoRenewal()
            class Disable : AutoRenewal()
            class Switch(val isChecked: Boolean) : AutoRenewal()
            class Link : AutoRenewal()
        }

        sealed class Promotion : Click() {
            class Content(val promotionId: String) : Promotion()
            class Body(val promotionId: String) : Promotion()
            class Enable(val promotionId: String) : Promotion()
            class Disable(val promotionId: String) : Promotion()
            /**
             * Every Promotion leaf carries the promotionId it refers to, and Switch adds the new
             * checked state alongside it.
             */
            class Switch(val isChecked: Boolean, val promotionId: String) : Promotion()
        }

        sealed class Promocode : Click() {
            /**
             * Promocode leaves identify their target only by an Int position, not by an id.
             */
            class Info(val position: Int) : Promocode()
            class Body(val position: Int) : Promocode()
            class Dialog(val position: Int) : Promocode()
            class Action(val position: Int) : Promocode()
        }

        sealed class CreditButton : Click() {
            class AdChoice() : CreditButton()
            class Option(val option: RbAdvertisement.Option) : CreditButton()
            class Item() : CreditButton()
        }

        /**
         * TariffInfo bundles the text type, popup title, popup description and url in one event,
         * so a handler needs no further lookup to act on it.
         */
        class TariffInfo(
            val textType: ProductAdapterItem.PublishStrategy.TariffInfo.TextType,
            val popupTitle: String,
            val popupDescription: String,
            val url: String
        ) : Click()
    }
}
