/*
 * Defines the closed set of UI events for the product details screen: show, hide and bind
 * requests, clicks, share results and publish results. Each event is both a ProductAction and a
 * UIEvent. Every grouping level is sealed, so a `when` over ProductUiAction or any of its branches
 * can be exhaustive, and adding a subclass makes such handlers stop compiling until they are
 * updated. Most leaves are plain classes with no fields. Two instances of them are therefore never
 * equal, so receivers must match by type with `is`, not by equality.
 */
package com.selmetec.youla.features.product.details.domain.action

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Extending ProductAction and implementing UIEvent lets the same object be typed as either one.
 */
sealed class ProductUiAction: ProductAction(), UIEvent {
    sealed class Show : ProductUiAction() {
        class NativeAd : Show()
        class CreditButton : Show()
        /**
         * slotId is typed Any, so a receiver has to check its runtime type before using it as a
         * concrete value.
         */
        class SimilarNativeAd(
            val analyticsBannerType: String,
            val slotId: Any
        ) : Show()
    }

    sealed class Hide: ProductUiAction() {
        class NativeAd : Hide()
    }

    sealed class Bind: ProductUiAction() {
        class NativeAd: Bind()
        class CreditButton: Bind()
        /**
         * Has the same fields as Show.SimilarNativeAd but is a separate type, so a branch for one
         * never matches the other.
         */
        class SimilarNativeAd(
            val analyticsBannerType: String,
            val slotId: Any
        ) : Bind()
    }

    class AdOptionHide : ProductUiAction()

    sealed class Click : ProductUiAction() {

        sealed class CreditButton: Click() {

            class Item: CreditButton()

            class AdChoice: CreditButton()

            class Option(val option: RbAdvertisement.Option) : CreditButton()
        }

        class Promote : Click()

        sealed class Promotion: Click() {

            class Content(val promotionId: String) : Promotion()

            class Body(val promotionId: String) : Promotion()

            class Enable(val promotionId: String) : Promotion()

            class Disable(val promotionId: String) : Promotion()
            /**
             * Unlike Enable and Disable, which encode the new state in the type, Switch carries it
             * in isChecked alongside the promotion id.
             */
            class Switch(val isChecked: Boolean, val promotionId: String) : Promotion()
        }

        class PromotionDiscount : Click()

        /**
         * Records which share control was tapped, while the top-level Share branch below reports
         * how the sharing went.
         */
        sealed class Share : Click() {
            class FromToolbar : Share()
            class More : Share()

            class Vk : Share()
            class Ok : Share()
            class Copy : Share()
        }

        sealed class Delivery : Click() {
            sealed class Own: Delivery() {
                class Switch(val isChecked: Boolean): Own()
                class Link : Own()
                class SafePaymentDetail : Own()
            }

            sealed class Someone: Delivery() {
                class Link: Someone()
                class Item: Someone()
            }
        }

        class Back : Click()

        class RateComment : Click()


        sealed class Moderation : Click() {
            class Write : Moderation()

            class Help : Moderation()
        }

        class Abuse : Click()

        sealed class AutoRenewal : Click() {
            class Disable: AutoRenewal()
            class Enable: AutoRenewal()
            class Link: AutoRenewal()

            class Switch(val isChecked: Boolean) : AutoRenewal()
        }

        sealed class AutoBoost: Click() {
            class Disable: AutoBoost()
            class Enable: AutoBoost()
            class Content: AutoBoost()
            class Body: AutoBoost()
            class Switch(val isChecked: Boolean) : AutoBoost()
        }

        sealed class ServiceRequest : Click() {
            class Tariff : ServiceRequest()
            class Check : ServiceRequest()
        }
    }

    /**
     * Reports the outcome of sharing: Start, then a per-channel success, error or cancel result.
     */
    sealed class Share : ProductUiAction() {
        class Start : Share()

        sealed class System : Share() {
            class Success: System()
            class Error : System()
        }

        sealed class Vk : Share() {
            class Cancel : Vk()
            class Error : Vk()
            class Success(val isShouldNotify: Boolean) : Vk()
        }

        sealed class Ok : Share() {
            sealed class Post : Ok() {
                class Success: Post()
                class Error: Post()
            }
            class AuthError : Ok()
        }
    }

    sealed class Publish: ProductUiAction() {
        /**
         * Carries the whole Product rather than an id, so the handler has the product data without
         * looking it up.
         */
        class ExcessLimit(val product: Product) : Publish()
    }
}
