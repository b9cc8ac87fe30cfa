/*
 * Holds the immutable state of a product details screen. Loaded domain data (the product, ad,
 * credit-button, promotion and cover sources) sits beside an Items bundle of display-ready models
 * that mirror several of those types in slimmer form. Every nested type has value equality: data
 * classes compare by field, and the stateless marker classes compare by exact class. As a result,
 * two states built from the same inputs compare equal even when their marker instances are
 * different objects. stateChangesCounter is a constructor property, so it takes part in the
 * generated equals, and two states that differ only in it are unequal.
 */
package com.selmetec.youla.features.product.details.domain

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.domain.MtNativeBannerAd
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.features.product.details.domain.model.PublishStrategyEntity
import com.selmetec.youla.features.product.details.domain.model.defaultPublishStrategyEntity
import com.selmetec.youla.models.domain.VasAutoRenewalStatus
import com.selmetec.youla.models.domain.VasType

/**
 * Only isMyProduct, initialData, previousSource and productId are required. Every other property
 * defaults to null, an empty Items, Long.MIN_VALUE or defaultPublishStrategyEntity, so a freshly
 * created state shows only the initial name and price.
 */
data class ProductState constructor(
    val isMyProduct: Boolean,
    val initialData: InitialData,
    val previousSource: Source,
    val productId: String,
    val items: Items = Items(),
    val stateChangesCounter: Long = Long.MIN_VALUE,
    val autoBoost: AutoBoost? = null,
    val autoRenewal: AutoRenewal? = null,
    val creditButton: CreditButton? = null,
    val nativeAd: NativeAd? = null,
    val product: Product? = null,
    val promotions: Promotions? = null,
    val similarNativeAd: SimilarNativeAd? = null,
    val productCover: ProductCover? = null,
    val publishStrategy: PublishStrategyEntity = defaultPublishStrategyEntity
) {
    /**
     * Only product decides this, so a loaded state can still have null ads, promotions, cover and
     * the other optional blocks.
     */
    val isLoaded: Boolean get() = product != null

    @Deprecated(
        message = "Use \"product: Product?\"",
        replaceWith = ReplaceWith("product")
    )
    /**
     * The cast lets a null product through as null, but a non-null Product that is not a
     * ProductEntity throws ClassCastException on read.
     */
    val productEntity: ProductEntity?
        get() = product as ProductEntity?

    data class InitialData(
        val name: String,
        val price: String
    )

    /**
     * Items.AutoBoost keeps a smaller field set than this one, without dateFullFormatted and name,
     * and with isChecked where this one has isActive.
     */
    data class AutoBoost(
        val isEnabled: Boolean,
        val isActive: Boolean,
        val dateFullFormatted: String,
        val name: String,
        val status: String,
        val iconUrl: String?,
    )

    data class AutoRenewal(
        val isChecked: Boolean,
        val description: String,
        val statusDescription: String
    )

    /**
     * Models the ad slot as Empty, Loading or Loaded, so callers can tell "no ad" apart from "ad
     * pending".
     */
    sealed class NativeAd {
        // Empty is a class rather than an object, so many instances may exist, and equality must
        // not depend on identity.
        class Empty : NativeAd() {
            private val name = "Empty()"

            // equal to any other instance of exactly this class
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing javaClass rejects subclasses and null, since null?.javaClass yields
                // null, which never equals a Class.
                return Empty::class.java == other?.javaClass
            }

            /**
             * The hash comes from the constant name string, so all equal instances share one hash
             * code, as the equals contract requires.
             */
            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        class Loading : NativeAd() {
            private val name = "Loading()"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return Loading::class.java == other?.javaClass
            }

            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        // MyTarget is the only loaded variant; showEventWasSent and wasShown record two separate
        // flags alongside the banner.
        sealed class Loaded : NativeAd() {
            data class MyTarget(
                val showEventWasSent: Boolean,
                val wasShown: Boolean,
                val mtNativeBannerAd: MtNativeBannerAd
            ) : Loaded()
        }
    }

    /**
     * Uses the same Empty, Loading and Loaded pattern as NativeAd, with the same exact-class
     * equality on the stateless variants.
     */
    sealed class CreditButton {
        class Empty : CreditButton() {
            private val name = "Empty()"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return Empty::class.java == other?.javaClass
            }

            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        class Loading : CreditButton() {
            private val name = "Loading()"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return Loading::class.java == other?.javaClass
            }

            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        /**
         * Besides wasShown, carries the advertisement payload and the integer slotId it was loaded
         * for.
         */
        data class Loaded(
            val wasShown: Boolean,
            val creditButtonData: RbAdvertisement,
            val slotId: Int
        ) : CreditButton()
    }

    /**
     * Raw promotion entries pair an auto-renewal status with a VAS type; the Items.Promotions
     * counterpart holds the derived display fields.
     */
    data class Promotions(
        val promotions: List<Promotion>
    ) {
        data class Promotion(
            val vasAutoRenewalStatus: VasAutoRenewalStatus,
            val vasType: VasType
        )
    }

    /**
     * The list may hold several MyTarget mediation ads; an empty list and a null property are
     * different states.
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
     * Each null property means that block is absent from the display bundle, so the default
     * Items() holds no blocks at all.
     */
    data class Items(
        val autoBoost: AutoBoost? = null,
        val autoRenewal: AutoRenewal? = null,
        val creditButton: CreditButton? = null,
        val deliveryOwn: Delivery.Own? = null,
        val deliverySomeone: Delivery.Someone? = null,
        val description: Description? = null,
        val makeDiscount: MakeDiscount? = null,
        val nativeAd: NativeAd? = null,
        val promotionDiscountBlock: PromotionDiscountBlock? = null,
        val promotions: Promotions? = null,
        val promotionButton: PromotionButtonItem? = null,
        val serviceRequest: ServiceRequest? = null,
        val share: Share? = null,
        val similarNativeAd: SimilarNativeAd? = null
    ) {
        data class AutoBoost(
            val isEnabled: Boolean,
            val isChecked: Boolean,
            val status: String,
            val iconUrl: String?,
        )

        data class AutoRenewal(
            val isChecked: Boolean,
            val description: String,
            val statusDescription: String
        )

        /**
         * Unlike the outer CreditButton, this one has no Empty variant; absence is expressed by a
         * null Items.creditButton instead.
         */
        sealed class CreditButton {
            class Loading : CreditButton() {
                private val name = "Loading()"

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    return Loading::class.java == other?.javaClass
                }

                override fun hashCode(): Int = name.hashCode()

                override fun toString(): String = name
            }

            /**
             * Holds only text, an image string and the hasAdChoiceOptions flag, not the
             * advertisement or slot id of the outer Loaded.
             */
            data class Loaded(
                val title: String,
                val description: String?,
                val image: String,
                val hasAdChoiceOptions: Boolean
            ) : CreditButton()
        }

        sealed class Delivery {
            /**
             * isChecked is nullable, giving three states: checked, unchecked and null.
             */
            data class Own(
                val description: CharSequence,
                @DrawableRes val iconRes: Int,
                val link: String,
                val title: String,
                val isChecked: Boolean?,
            ) : Delivery()

            data class Someone(
                val link: String,
                val title: String,
                val description: String?,
                val badge: Badge?,
            ) : Delivery()

            /**
             * Badge does not extend Delivery; it is only nested here and used by Someone.
             */
            data class Badge(
                @ColorRes val colorResId: Int,
                val text: String
            )
        }

        data class Description(
            val text: String
        )

        data class MakeDiscount(
            val text: String,
        )

        /**
         * Has only Loading and MyTarget; an empty slot is again a null Items.nativeAd.
         */
        sealed class NativeAd {
            class Loading : NativeAd() {
                private val name = "Loading()"

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    return Loading::class.java == other?.javaClass
                }

                override fun hashCode(): Int = name.hashCode()

                override fun toString(): String = name
            }

            data class MyTarget(
                val mtNativeBannerAd: MtNativeBannerAd,
            ) : NativeAd()
        }

        data class PromotionButtonItem(
            val title: String
        )

        data class PromotionDiscountBlock(
            val alias: String,
            val description: String,
            val iconUrl: String,
            val title: String
        )

        data class Promotions(
            val promotions: List<Promotion>
        ) {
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
                 * A promotion's progress is drawn either with a color resource or as stripes; both
                 * carry max and progress integers.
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

        /**
         * Stateless marker whose presence alone signals the block.
         */
        class ServiceRequest {
            private val name = "ServiceRequest()"

            /**
             * The is-check would also accept subclasses, but the class is final by Kotlin default.
             * It therefore behaves like the exact-class check in Share: any two instances are
             * equal.
             */
            override fun equals(other: Any?): Boolean = this === other || other is ServiceRequest

            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        /**
         * Another stateless marker with the same constant-name hashCode and toString.
         */
        class Share {
            private val name = "Share()"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return Share::class.java == other?.javaClass
            }

            override fun hashCode(): Int = name.hashCode()

            override fun toString(): String = name
        }

        /**
         * Display counterpart of the outer SimilarNativeAd with the same single MyTarget item
         * type.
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
    }

    /**
     * The images list comes straight from FeatureImage models, and an empty list is distinct from
     * a null productCover.
     */
    data class ProductCover(
        val images: List<FeatureImage>
    )
}
