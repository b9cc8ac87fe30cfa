/*
 * Sealed tree of actions raised inside the product feature, grouped by concern, from product load
 * and ads to delivery, promotions, promocodes and service requests. Nested sealed levels let a
 * when match a whole group, such as any NativeAd.Load, or a single leaf. Most leaves are plain
 * classes, so two instances never compare equal.
 */
package com.selmetec.youla.product.domain.action

import com.selmetec.youla.models.Product
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.MtNativeBannerAd
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.product.data.auto_renewal.ProductAutoRenewalDto
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.presentation.add_product.AddProductViewState
import com.selmetec.youla.promocodes.domain.PromocodesData

sealed class ProductInternalAction : ProductAction() {

    class ProductLoaded(val product: Product) : ProductInternalAction()

    class UpdateUi : ProductInternalAction()

    class ProductDeleted : ProductInternalAction()

    sealed class NativeAd : ProductInternalAction() {
        /**
         * Loading, then either Empty or a Loaded leaf carrying the ad; Loaded has only MyTarget,
         * so matching Loaded means MyTarget.
         */
        sealed class Load : NativeAd() {
            class Loading : Load()
            class Empty : Load()
            sealed class Loaded : Load() {
                class MyTarget(val mtNativeBannerAd: MtNativeBannerAd) : Loaded()
            }
        }

        class EventReceived(val nativeAdEvent: NativeAdEvent) : NativeAd()

        class WasShown() : NativeAd()

        class TimerCompleted() : NativeAd()
    }

    /**
     * Unlike NativeAd, similar-ad loading has no Empty stage and no event, shown or timer actions.
     */
    sealed class SimilarNativeAd : ProductInternalAction() {
        sealed class Load() : SimilarNativeAd() {
            class Loading() : Load()
            sealed class Loaded() : Load() {
                class MyTarget(val mtMediationNativeAd: MtMediationNativeAd) : Loaded()
            }
        }
    }

    sealed class CreditButton : ProductInternalAction() {
        sealed class Load() : CreditButton() {
            class Loading() : Load()
            class Error() : Load()
            /**
             * The advertisement arrives with its slot id; Error carries no cause, so failure
             * details do not travel in this action.
             */
            class Loaded(val creditButtonData: RbAdvertisement, val slotId: Int) : Load()
        }

        class WasShown() : CreditButton()
    }

    sealed class Delivery : ProductInternalAction() {
        sealed class Someone : Delivery() {
            class Show() : Someone()

            class Hide() : Someone()
        }

        sealed class Own : Delivery() {
            class Enable() : Own()

            class Disable() : Own()

            /**
             * Fully qualified because the bare name Delivery would resolve to the enclosing sealed
             * action class here, not the model; null is allowed.
             */
            class Result(val deliveryDto: com.selmetec.youla.models.delivery.Delivery?) : Own()
        }
    }

    sealed class AutoBoost : ProductInternalAction() {
        class Clear() : AutoBoost()

        class Loaded(val vasAutoBoostEntity: VasAutoBoostEntity?) : AutoBoost()

        class Update(val autoBoost: ProductState.AutoBoost) : AutoBoost()
    }

    sealed class PublishStrategy : ProductInternalAction() {
        /**
         * offer is nullable while offerUrl is required, so a Loaded can hold a url with no offer.
         */
        class Loaded(
                val publishStrategy: PublishStrategyEntity,
                val offer: CharSequence?,
                val offerUrl: String,
                val infoState: AddProductViewState.InfoState
        ) : PublishStrategy()
    }

    sealed class Promotions : ProductInternalAction() {
        /**
         * Nullable list, so null and an empty list are distinct payloads.
         */
        class Update(val promotions: List<VasAutoRenewalEntity>?) : Promotions()
    }

    sealed class AutoRenewal : ProductInternalAction() {
        class Loaded(val productAutoRenewalDto: ProductAutoRenewalDto) : AutoRenewal()

        class Update(val autoRenewal: ProductState.AutoRenewal?) : AutoRenewal()
    }

    sealed class Promocodes : ProductInternalAction() {
        class Load() : Promocodes()

        class Loaded(val promocodes: List<PromocodesData>) : Promocodes()

        class UpdateSelected(val promocode: PromocodesData?) : Promocodes()
    }

    sealed class PromotionDiscount : ProductInternalAction() {
        class Error() : PromotionDiscount()

        /**
         * Empty sits under Loaded, so it is a completed load with nothing to show, kept apart from
         * Error.
         */
        sealed class Loaded : PromotionDiscount() {
            class Tooltip(val iconUrl: String, val title: String) : Loaded()

            class Block(
                    val alias: String,
                    val description: String,
                    val iconUrl: String,
                    val title: String,
            ) : Loaded()

            class Empty() : Loaded()
        }
    }

    /**
     * The only data class here: equal text means equal actions, and toString prints the text.
     */
    data class PromotionButton(val text: String) : ProductInternalAction()

    sealed class ServiceRequest : ProductInternalAction() {
        class Respond : ServiceRequest()
    }
}
