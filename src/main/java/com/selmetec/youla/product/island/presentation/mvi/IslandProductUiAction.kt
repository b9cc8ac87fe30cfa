/*
 * Defines every event the island product screen can raise, as a single type tree under
 * IslandProductUiAction, which is both an IslandProductAction and a UIEvent. Most cases are
 * grouped by nested interfaces such as Click, Share, Gallery and SimilarNativeAdvert, so a handler
 * can match a whole group with an `is` check or pick out one case. Cases carry only the data a
 * handler needs, such as ids, phone numbers, share text or a switch state. Apart from Empty, all
 * cases are plain classes, so each instance is compared by reference and two equal-looking events
 * are never equal.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.permission.Permission
import com.selmetec.youla.product.island.domain.model.CallInfo
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.presentation.model.ProductArg

interface IslandProductUiAction : IslandProductAction, UIEvent {

    /**
     * The only singleton case, so every use shares one instance.
     */
    object Empty : IslandProductUiAction

    class Init(
        val args: ProductArg,
    ) : IslandProductUiAction

    /**
     * Show, Bind, Click and Click.Call.Select are sealed, so a `when` over them in this module can
     * be exhaustive; the other nested interfaces are open.
     */
    sealed interface Show : IslandProductUiAction {
        class AdvertCreditButton : Show
    }

    sealed interface Bind : IslandProductUiAction {
        class AdvertNative : Bind
        class AdvertCreditButton : Bind
    }

    /**
     * Nesting here is only for naming: membership in the Click group comes from the declared
     * supertype, not from the enclosing block.
     */
    sealed interface Click : IslandProductUiAction {
        class Back : Click
        class Favorite : Click
        class ModerationHelp(val url: String) : Click
        class PromotionDiscount : Click
        class Delete(val source: Source.Screen) : Click
        class Abuse : Click
        class Description : Click
        class Statistics : Click
        class Profile(val userId: String) : Click
        class SafeDeal : Click
        class SafeDealInfo : Click
        class Retry : Click
        class BottomSheet : Click
        class NativeAdvertOptionHide : Click
        class Address : Click
        class UpdateApp : Click
        class Order : Click

        /**
         * Declared inside Click but implements IslandProductUiAction directly, so an `is Click`
         * check does not match it.
         */
        class FieldsGroupButtonMore : IslandProductUiAction

        /**
         * Apart from FromToolbar, these cases carry the text and URL picked for one share channel,
         * unlike the top-level Share cases, which report how a share ended.
         */
        interface Share : Click {
            class FromToolbar : Share
            class Copy(val shareText: String, val shareUrl: String) : Share
            class More(val shareText: String, val shareUrl: String) : Share
            class Ok(val shareText: String, val shareUrl: String) : Share
            class Vk(val shareText: String, val shareUrl: String) : Share
        }

        interface Delivery : Click {
            class SafePaymentDetail : Delivery
            class Switch(val isChecked: Boolean) : Delivery
            class Link : Delivery
        }

        interface Call : Click {
            class Confirm(
                val phone: String
            ) : Call
            class Started(
                val phone: String
            ) : Call
            class WriteOrRespond(
                val needToShowRespondPopup: Boolean
            ) : Call
            class GoToSettings : Call
            class TryAgain : Call
            /**
             * Extends Click rather than Call, so `is Call` does not match Mobile or P2P.
             */
            sealed interface Select : Click {
                class Mobile(
                    val phone: String,
                    val info: CallInfo,
                    val product: ProductEntity,
                ) : Select
                class P2P(val action: Action, val product: ProductEntity) : Select
            }
        }

        interface AutoRenewal : Click {
            class Switch(val isChecked: Boolean) : AutoRenewal
            class Enable : AutoRenewal
            class Disable : AutoRenewal
            class Link : AutoRenewal
        }

        /**
         * Check and Tariff implement Click, not ServiceRequest, so matching on ServiceRequest does
         * not catch them.
         */
        interface ServiceRequest : Click {
            class Check : Click
            class Tariff : Click
        }

        /**
         * AutoBoost, Promotion and Button extend IslandProductUiAction directly, so a `when` on
         * Click does not see them.
         */
        interface AutoBoost : IslandProductUiAction {
            class Content : AutoBoost
            class Switch(val isChecked: Boolean) : AutoBoost
            class Body : AutoBoost
            class Enable : AutoBoost
            class Disable : AutoBoost
        }

        /**
         * Every Promotion case carries promotionId, so the handler knows which promotion the event
         * targets.
         */
        interface Promotion : IslandProductUiAction {
            class Content(val promotionId: String) : Promotion
            class Switch(val isChecked: Boolean, val promotionId: String) : Promotion
            class Body(val promotionId: String) : Promotion
            class Enable(val promotionId: String) : Promotion
            class Disable(val promotionId: String) : Promotion
        }

        /**
         * The source defaults to SourceScreen.DEFAULT when the caller passes none.
         */
        class Button(
            val action: ProductActionButton.Action,
            val source: SourceScreen = SourceScreen.DEFAULT
        ) : IslandProductUiAction

        interface ProductCard : Click {
            class FavoriteProductClick(
                val isFavorite: Boolean,
                val productId: String
            ) : ProductCard

            class ProductClick(
                val productId: String
            ) : ProductCard
        }

        interface AdvertCreditButton : Click {
            class Item : AdvertCreditButton
            class AdChoice : AdvertCreditButton
            class Option(val option: RbAdvertisement.Option) : AdvertCreditButton
        }

        interface DeliveryForeign : Click {
            class Item : DeliveryForeign
            class Link : DeliveryForeign
        }
    }

    /**
     * sourceScreen may be null, so handlers must accept a republish that has no source.
     */
    class Republish(val newPrice: Long, val sourceScreen: SourceScreen?) : IslandProductUiAction

    class MakeDeleteProduct(val source: Source.Screen) : IslandProductUiAction

    class HandleTariffCreate : IslandProductUiAction

    class EndCall : IslandProductUiAction

    /**
     * Permissions form a Set, so a permission reported twice counts once.
     */
    class PermissionResult(
        val requestCode: Int,
        val permissions: Set<Permission>
    ) : IslandProductUiAction

    class StopPublishSucceeded(val source: Source.Screen) : IslandProductUiAction

    class RespondToServiceRequest : IslandProductUiAction

    class RespondToVacancy : IslandProductUiAction

    /**
     * delivery is nullable, so a result with no delivery settings is valid input.
     */
    class DeliverySettingsResult(
        val delivery: com.selmetec.youla.data.model.delivery.Delivery?
    ) : IslandProductUiAction

    class DataCommit() : IslandProductUiAction

    interface Check : IslandProductUiAction {
        class AutoRenewal : Check
    }

    /**
     * Defaults to false, so a plain Refresh() leaves the scroll position unchanged.
     */
    class Refresh(val needScrollToTop: Boolean = false) : IslandProductUiAction

    /**
     * These cases report the outcome of a share. Only Vk.Success carries data, a flag named
     * isShouldNotify.
     */
    interface Share : IslandProductUiAction {
        class Start : Share

        interface Ok : Share {
            class AuthError : Ok

            interface Post : Ok {
                class Success : Post
                class Error : Post
            }
        }

        interface System : Share {
            class Success : System
            class Error : System
        }

        interface Vk : Share {
            class Success(val isShouldNotify: Boolean) : Vk
            class Cancel : Vk
            class Error : Vk
        }
    }

    interface SimilarNativeAdvert : IslandProductUiAction {
        /**
         * slotId is typed Any, so the compiler does not check what type of slot key callers pass.
         */
        class Show(val analyticsBannerType: String, val slotId: Any) : SimilarNativeAdvert
        class Bind(val analyticsBannerType: String, val slotId: Any) : SimilarNativeAdvert
        /**
         * Carries both the list position and the ad item, so a handler has each of them.
         */
        class Hide(val position: Int, val item: MtMediationNativeAd) : SimilarNativeAdvert
    }

    interface Gallery : IslandProductUiAction {
        class SelectPhoto(val index: Int, val photos: List<FeatureImage>) : Gallery
        class SnapPhoto(val position: Int) : Gallery
        /**
         * Nested in Gallery but implements IslandProductUiAction directly, so `is Gallery` does
         * not match it.
         */
        class ResultWatch(val position: Int) : IslandProductUiAction
    }

    interface Portfolio : IslandProductUiAction {
        /**
         * Carries the image list with the tapped position, so a handler gets them together.
         */
        class WatchPhoto(val position: Int, val images: List<FeatureImage>) : Portfolio
        class ResultWatch : Portfolio
    }
}
