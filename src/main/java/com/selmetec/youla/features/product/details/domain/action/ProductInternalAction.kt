/*
 * Defines the closed set of internal actions for the product details screen, each a ProductAction
 * subtype, some carrying loaded data and some only marking an event. Nested sealed classes group
 * related steps, such as the loading, loaded and error states of the credit button and native ads,
 * so a `when` over one group can be exhaustive. All types except PromotionButton are plain
 * classes, so two instances with equal fields are not equal by `==`.
 */
package com.selmetec.youla.features.product.details.domain.action

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.adverts.api.domain.NativeAdEvent
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal

sealed class ProductInternalAction : ProductAction() {

    class ProductLoaded(val product: Product) : ProductInternalAction()

    class ProductDeleted : ProductInternalAction()

    class UpdateUi : ProductInternalAction()

    sealed class CreditButton : ProductInternalAction() {
        sealed class Load : CreditButton() {
            /**
             * Besides the advertisement, Loaded keeps the slot id it was loaded for.
             */
            class Loaded(val creditButtonData: RbAdvertisement, val slotId: Int) : Load()
            class Loading : Load()
            class Error : Load()
        }
        class WasShown : CreditButton()
    }

    sealed class Delivery: ProductInternalAction(){
        sealed class Own: Delivery() {
            /**
             * Inside Delivery the simple name refers to this nested sealed class, so the fully
             * qualified name is needed for the data model; the value may be null.
             */
            class Result(val deliveryDto: com.selmetec.youla.data.model.delivery.Delivery?) : Own()
            class Enable: Own()
            class Disable: Own()
        }

        sealed class Someone: Delivery() {
            class Show: Someone()
            class Hide: Someone()
        }
    }


    sealed class NativeAd : ProductInternalAction() {
        sealed class Load : NativeAd() {
            /**
             * MyTarget is the only subtype of Loaded, so a `when` over Loaded has a single branch.
             */
            sealed class Loaded : Load() {

                class MyTarget(
                        val mtNativeBannerAd: MtNativeBannerAd
                ) : Loaded()
            }

            class Loading : Load()
            /**
             * Empty is a sibling of Loaded, so an empty result is not matched by a check for
             * Loaded.
             */
            class Empty : Load()
        }

        class WasShown : NativeAd()
        class TimerCompleted : NativeAd()
        class EventReceived(val nativeAdEvent: NativeAdEvent) : NativeAd()
    }

    sealed class SimilarNativeAd : ProductInternalAction() {
        sealed class Load : SimilarNativeAd() {
            sealed class Loaded : Load() {
                class MyTarget(
                        val mtMediationNativeAd: MtMediationNativeAd
                ) : Loaded()
            }

            class Loading : Load()
        }
    }

    sealed class AutoRenewal : ProductInternalAction() {
        /**
         * Update accepts a null state, unlike AutoBoost.Update, whose state is non-null and which
         * has a separate Clear action instead.
         */
        class Update(val autoRenewal: ProductState.AutoRenewal?) : AutoRenewal()
        class Loaded(val productAutoRenewal: ProductAutoRenewal) : AutoRenewal()
    }

    sealed class AutoBoost : ProductInternalAction() {
        class Update(val autoBoost: ProductState.AutoBoost) : AutoBoost()
        class Loaded(val vasAutoBoostEntity: VasAutoBoostEntity?) : AutoBoost()
        class Clear : AutoBoost()
    }

    sealed class Promotions: ProductInternalAction() {
        class Update(val promotions: List<VasAutoRenewalEntity>?) : Promotions()
    }

    sealed class ServiceRequest: ProductInternalAction() {
        class Respond : ServiceRequest()
    }

    sealed class PromotionDiscount: ProductInternalAction() {
        /**
         * Tooltip, Block and Empty are all Loaded outcomes, while Error sits beside Loaded, so a
         * check for Loaded never matches a failure.
         */
        sealed class Loaded: PromotionDiscount() {
            class Tooltip(
                val iconUrl: String,
                val title: String
            ) : Loaded()

            class Block(
                    val alias: String,
                    val description: String,
                    val iconUrl: String,
                    val title: String
                    ) : Loaded()
            class Empty: Loaded()
        }
        class Error: PromotionDiscount()
    }

    /**
     * PromotionButton is a data class, so two instances with the same text are equal.
     */
    data class PromotionButton(val text: String) : ProductInternalAction()
}
