/*
 * Holds one immutable snapshot of a product screen: the product itself, the ad, credit-button,
 * promotion, promocode and cover data gathered for it, and an Items block of display models built
 * for the screen's rows. Several names appear twice. The top-level AutoBoost, AutoRenewal,
 * CreditButton, NativeAd, SimilarNativeAd and Promotions carry loaded source data, while the same
 * names inside Items carry display fields such as texts, icons and checked flags. Every type here
 * is a data class or has value equality, so two states with the same content compare equal, and
 * copy() produces the next state.
 */
package com.selmetec.youla.product.domain

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Product
import com.selmetec.youla.models.domain.VasAutoRenewalStatus
import com.selmetec.youla.models.domain.VasType
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.nativead.MtMediationNativeAd
import com.selmetec.youla.nativead.MtNativeBannerAd
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.product.domain.model.PublishStrategyEntity
import com.selmetec.youla.product.domain.model.defaultPublishStrategyEntity
import com.selmetec.youla.product.presentation.add_product.AddProductViewState
import com.selmetec.youla.promocodes.domain.PromocodesData

/**
 * Only isMyProduct, initialData, previousSource and productId are required, so a state can exist
 * before anything is loaded. Every other field starts empty: null, an empty Items, or the defaults
 * below.
 */
data class ProductState(
        val isMyProduct: Boolean,
        val initialData: InitialData,
        val previousSource: Source,
        val productId: String,
        val items: Items = Items(),
        val stateChangesCounter: Long = Long.MIN_VALUE,
        val autoBoost: AutoBoost? = null,
        val autoRenewal: AutoRenewal? = null,
        val creditButton: CreditButton? = null,
        val promocodes: List<PromocodesData>? = null,
        val nativeAd: NativeAd? = null,
        val product: Product? = null,
        val selectedPromocode: PromocodesData? = null,
        val promotions: Promotions? = null,
        val similarNativeAd: SimilarNativeAd? = null,
        val productCover: ProductCover? = null,
        val publishStrategy: PublishStrategyEntity = defaultPublishStrategyEntity
) {

    /**
     * Tracks only the product field. A state can report loaded while ads, promotions or promocodes
     * are still null.
     */
    fun isLoaded() = product != null

    @Deprecated(
            message = "Use \"product: Product?\"",
            replaceWith = ReplaceWith("product")
    )
    /**
     * Casts rather than converts. A null product gives null, but a Product that is not a
     * ProductEntity makes this getter throw ClassCastException.
     */
    val productEntity: ProductEntity?
        get() = product as ProductEntity?

    data class Items(
            val autoBoost: AutoBoost? = null,
            val autoRenewal: AutoRenewal? = null,
            val creditButton: CreditButton? = null,
            val deliveryOwn: Delivery.Own? = null,
            val deliverySomeone: Delivery.Someone? = null,
            val description: Description? = null,
            val makeDiscount: MakeDiscount? = null,
            val nativeAd: NativeAd? = null,
            val promocodes: Promocodes? = null,
            val promotionDiscountBlock: PromotionDiscountBlock? = null,
            val promotions: Promotions? = null,
            val promotionButton: PromotionButtonItem? = null,
            val serviceRequest: ServiceRequest? = null,
            val share: Share? = null,
            val similarNativeAd: SimilarNativeAd? = null,
            val publishStrategy: PublishStrategy? = null
    ) {

        // offerState and infoState may be null, but buttonState is always present, so the publish
        // button has a state whenever this item exists.
        data class PublishStrategy(
                val offerState: OfferState?,
                val infoState: AddProductViewState.InfoState?,
                val buttonState: ButtonState
        ) {

            data class ButtonState(
                    val isPaid: Boolean,
                    val text: String?
            )

            data class OfferState(
                    val url: String,
                    val text: CharSequence?
            )
        }

        data class AutoBoost(
                val isEnabled: Boolean,
                val isChecked: Boolean,
                val status: String,
                val iconUrl: String?
        )

        data class Description(
                val text: String
        )

        data class MakeDiscount(
                val text: String
        )

        // Stateless marker: any instance equals any other
        class ServiceRequest {
            private val stringValue = "ServiceRequest()"

            override fun equals(other: Any?) = this === other || other is ServiceRequest

            /**
             * Hashes the fixed string, so every instance has the same hash, which matches the
             * type-only equals above.
             */
            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }

        data class Promocodes(
                val promocodes: List<Promocode>
        ) {

            /**
             * isChecked marks this promocode as chosen. The top-level selectedPromocode holds the
             * chosen source entry separately.
             */
            data class Promocode(
                    val background: BgColor,
                    val isChecked: Boolean,
                    val button: String,
                    val date: String,
                    val imageUrl: String,
                    val title: String
            ) {

                data class BgColor(
                        @ColorInt val from: Int,
                        @ColorInt val to: Int
                )
            }

        }

        // Has no Empty case, unlike the top-level NativeAd, so an empty ad slot here can only be
        // expressed as a null nativeAd row.
        sealed class NativeAd {

            data class MyTarget(
                    val mtNativeBannerAd: MtNativeBannerAd
            ) : NativeAd()

            class Loading : NativeAd() {
                private val stringValue = "Loading()"

                /**
                 * Two Loading instances are always equal: identical references pass at once, and
                 * otherwise the runtime classes must match. A null other has a null javaClass and
                 * fails the check.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this !== other) {
                        if (Loading::class.java != other?.javaClass) return false
                    }
                    return true
                }

                /**
                 * Items.NativeAd.Loading and ProductState.NativeAd.Loading both hash "Loading()",
                 * so they share a hash code yet are not equal, because their classes differ.
                 */
                override fun hashCode() = stringValue.hashCode()

                override fun toString() = stringValue
            }
        }

        sealed class CreditButton {

            /**
             * hasAdChoiceOptions is a plain flag for the row. The advertisement object itself
             * stays in the top-level CreditButton.Loaded.
             */
            data class Loaded(
                    val title: String,
                    val description: String?,
                    val image: String,
                    val hasAdChoiceOptions: Boolean
            ) : CreditButton()

            class Loading : CreditButton() {
                private val stringValue = "Loading()"

                override fun equals(other: Any?): Boolean {
                    if (this !== other) {
                        if (Loading::class.java != other?.javaClass) return false
                    }
                    return true
                }

                override fun hashCode() = stringValue.hashCode()

                override fun toString() = stringValue
            }
        }

        data class AutoRenewal(
                val isChecked: Boolean,
                val description: String,
                val statusDescription: String
        )

        data class PromotionButtonItem(
                val title: String
        )

        data class Promotions(
                val promotions: List<Promotion>
        ) {

            /**
             * The three auto-renewal flags are separate, so a switch can be visible but disabled,
             * or checked but disabled.
             */
            data class Promotion(
                    val isAutoRenewalChecked: Boolean,
                    val isAutoRenewalEnabled: Boolean,
                    val isAutoRenewalVisible: Boolean,
                    val isStatusIconVisible: Boolean,
                    val progress: Progress,
                    val id: String,
                    val status: String,
                    val title: String,
                    val iconUrl: String?
            ) {

                /**
                 * Both cases carry max and progress, so a consumer can read the amount uniformly.
                 * Only Color also names a colour resource.
                 */
                sealed class Progress {

                    data class Color(
                            @ColorRes val colorRes: Int,
                            val max: Int,
                            val progress: Int
                    ) : Progress()

                    data class Stripes(
                            val max: Int,
                            val progress: Int
                    ) : Progress()
                }
            }

        }

        data class PromotionDiscountBlock(
                val alias: String,
                val description: String,
                val iconUrl: String,
                val title: String
        )

        sealed class Delivery {

            /**
             * isChecked is a nullable Boolean, giving three cases: null (no checked state), true,
             * and false.
             */
            data class Own(
                    val description: CharSequence,
                    @DrawableRes val iconRes: Int,
                    val link: String,
                    val title: String,
                    val isChecked: Boolean?
            ) : Delivery()

            data class Someone(
                    val hasBadge: Boolean,
                    val link: String,
                    val title: String,
                    val description: String?
            ) : Delivery()

        }

        // Uses the same type-only equality and fixed hash as Loading, so any Share equals any
        // other Share.
        class Share {
            private val stringValue = "Share()"

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (Share::class.java != other?.javaClass) return false
                }
                return true
            }

            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }

        data class SimilarNativeAd(
                val items: List<Item>
        ) {

            sealed class Item {

                data class MyTarget(
                        val mtMediationNativeAd: MtMediationNativeAd
                ) : Item()
            }
        }
    }

    /**
     * The source side of the ad slot. Loaded is itself sealed, so a when over NativeAd must cover
     * Loaded (or each of its subclasses), Loading and Empty.
     */
    sealed class NativeAd {

        sealed class Loaded : NativeAd() {

            /**
             * Two separate flags: wasShown records that the ad was shown, and showEventWasSent
             * records that the matching event went out. Each can change through copy() without
             * reloading the ad.
             */
            data class MyTarget(
                    val showEventWasSent: Boolean,
                    val wasShown: Boolean,
                    val mtNativeBannerAd: MtNativeBannerAd
            ) : Loaded()
        }

        class Loading : NativeAd() {
            private val stringValue = "Loading()"

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (Loading::class.java != other?.javaClass) return false
                }
                return true
            }

            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }

        /**
         * Empty, unlike a null nativeAd, marks an ad slot that has finished with no ad, as opposed
         * to one that has not started.
         */
        class Empty : NativeAd() {
            private val stringValue = "Empty()"

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (Empty::class.java != other?.javaClass) return false
                }
                return true
            }

            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }
    }

    sealed class CreditButton {

        /**
         * slotId travels with the advertisement, and wasShown can be flipped through copy()
         * without reloading the data.
         */
        data class Loaded(
                val wasShown: Boolean,
                val creditButtonData: RbAdvertisement,
                val slotId: Int
        ) : CreditButton()

        class Loading : CreditButton() {
            private val stringValue = "Loading()"

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (Loading::class.java != other?.javaClass) return false
                }
                return true
            }

            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }

        /**
         * Differs from a null creditButton in the same way NativeAd.Empty differs from a null
         * nativeAd.
         */
        class Empty : CreditButton() {
            private val stringValue = "Empty()"

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    if (Empty::class.java != other?.javaClass) return false
                }
                return true
            }

            override fun hashCode() = stringValue.hashCode()

            override fun toString() = stringValue
        }

    }

    /**
     * Each entry wraps one mediation ad. MyTarget is the only Item case, so every list entry is a
     * MyTarget.
     */
    data class SimilarNativeAd(
            val items: List<Item>
    ) {
        sealed class Item {

            data class MyTarget(
                    val mtMediationNativeAd: MtMediationNativeAd
            ) : Item()
        }
    }

    /**
     * Name and price are kept as plain strings, available before the full product loads.
     */
    data class InitialData(
            val name: String,
            val price: String
    )

    /**
     * Holds more than Items.AutoBoost (isActive, the formatted date and the name), while the
     * display item adds its own isChecked flag.
     */
    data class AutoBoost(
            val isEnabled: Boolean,
            val isActive: Boolean,
            val dateFullFormatted: String,
            val name: String,
            val status: String,
            val iconUrl: String?
    )

    data class AutoRenewal(
            val isChecked: Boolean,
            val description: String,
            val statusDescription: String
    )

    data class Promotions(
            val promotions: List<Promotion>
    ) {

        /**
         * Pairs each paid service type with its auto-renewal status. This list is the source form,
         * and Items.Promotions holds its display form.
         */
        data class Promotion(
                val vasAutoRenewalStatus: VasAutoRenewalStatus,
                val vasType: VasType
        )
    }

    /**
     * Holds the cover images as a list. An empty list is a valid value, distinct from a null
     * productCover.
     */
    data class ProductCover(
            val images: List<FeatureImage>
    )
}
