/*
 * Defines the closed set of UI events the product screen emits. They are grouped into sealed
 * families for clicks, lifecycle, checkbox changes, ad binding and the favorite tooltip, plus a
 * few standalone events. Because every family is sealed, a when over ProductUiEvent or any family
 * can be exhaustive, and adding a subclass breaks such exhaustive when expressions until it is
 * handled. Only PhotoClick is a data class; the rest use identity equality, so two separately
 * created events never compare equal.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.domain.model.attribute.Attribute
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel

sealed class ProductUiEvent : UIEvent {

    /**
     * Click events split into nested sealed groups by screen section, followed by single-action
     * clicks.
     */
    sealed class Click : ProductUiEvent() {

        sealed class Profile : Click() {
            class Verification(val verificationInfoModel: VerificationInfoModel) : Profile()
            class Body(val userId: String) : Profile()
            class Subscribe(val fromTiny: Boolean) : Profile()
            /**
             * UnSubscribe carries no payload, unlike Subscribe.
             */
            class UnSubscribe : Profile()
        }

        sealed class Share : Click() {
            class Ok : Share()
            class Vk : Share()
            class Copy : Share()
            class More : Share()
        }

        sealed class Portfolio : Click() {
            class Photos : Portfolio()
            class Field(val adapterItemMeta: AdapterItemMeta) : Portfolio()
        }

        sealed class Promotion : Click() {
            class AutoRenewal(val adapterItemMeta: AdapterItemMeta) : Promotion()
            class Body(val adapterItemMeta: AdapterItemMeta) : Promotion()
        }

        sealed class DeliveryOwn : Click() {
            class Link : DeliveryOwn()
            /**
             * isChecked holds the switch state reported with the click.
             */
            class Switch(val isChecked: Boolean) : DeliveryOwn()
        }

        sealed class DeliveryForeign : Click() {
            class Item : DeliveryForeign()
            class Link : DeliveryForeign()
        }

        /**
         * position is the coupon's place in the coupons row.
         */
        sealed class Coupon(val position: Int) : Click() {
            /**
             * Every Coupon subtype forwards its position to the parent, so a handler can read
             * position from Coupon without matching the subtype.
             */
            class Action(position: Int) : Coupon(position)
            class Info(position: Int) : Coupon(position)
            class Body(position: Int) : Coupon(position)
        }

        sealed class PublishStrategy : Click() {
            class Offer(val url: String) : PublishStrategy()
            /**
             * TariffInfo carries the popup texts and url itself, so the handler can show them
             * without looking the item up. textType uses the type nested in
             * ProductAdapterItem.PublishStrategy.TariffInfo.
             */
            class TariffInfo(
                val textType: com.selmetec.youla.product.presentation.adapter.ProductAdapterItem.PublishStrategy.TariffInfo.TextType,
                val popupTitle: String,
                val popupDescription: String,
                val url: String
            ) : PublishStrategy()
        }

        sealed class AdCredit : Click() {
            class Item : AdCredit()
            class AdChoice : AdCredit()
        }

        /**
         * As a data class, equality compares both position and the images list.
         */
        data class PhotoClick(val position: Int, val images: List<FeatureImage>) : Click()
        class Description : Click()
        class Address : Click()
        class FieldsButtonMore(val adapterItemMeta: AdapterItemMeta) : Click()
        class LinkClick(val url: String) : Click()
        class Button(val slug: String) : Click()
        class Order : Click()
        class Favorite(val isFavorite: Boolean) : Click()
        class StatisticsButton : Click()
        class AutoRenewal : Click()
        class PartnerLinkButton(val link: String) : Click()
        class SafeDeal : Click()
        /**
         * dialogData may be null, and createSafeDealInfoDialog needs a non-null value, so a
         * handler must check for null before building the popup.
         */
        class SafeDealInfo(val dialogData: SafeDealInfoDialogData?) : Click()
        class PromotionDiscount : Click()
    }

    sealed class Lifecycle : ProductUiEvent() {
        class Start : Lifecycle()
        class Stop : Lifecycle()
        class Destroy : Lifecycle()
    }

    sealed class Check : ProductUiEvent() {
        /**
         * adapterItemMeta identifies which promotion row changed, and isChecked holds its new
         * state.
         */
        class Promotion(
            val adapterItemMeta: AdapterItemMeta,
            val isChecked: Boolean
        ) : Check()

        class AutoRenewal(val isChecked: Boolean) : Check()
    }

    /**
     * Bind events carry no data and only tell which kind of ad block is being bound.
     */
    sealed class Bind : ProductUiEvent() {
        class AdNative : Bind()
        class AdCredit : Bind()
    }

    sealed class FavoriteTooltip : ProductUiEvent() {
        class ClickTarget : FavoriteTooltip()
        class AnimationEnded : FavoriteTooltip()
    }

    class UpdateUi : ProductUiEvent()

    /**
     * LoadFields passes a category together with its attribute list in one event.
     */
    class LoadFields(
        val category: Category,
        val attributes: List<Attribute>,
    ) : ProductUiEvent()

    /**
     * AdOptionHide has no payload, so the handler cannot tell which ad the event refers to.
     */
    class AdOptionHide : ProductUiEvent()
}
