package com.selmetec.youla.models.list

import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.entity.PromotionEntity
import com.selmetec.youla.presentation.model.CarouselMeta
import org.json.JSONObject

/**
 * Each subclass needs a distinct metaId: -6000, -6001, -6003, -6006, -6007 and -6008 are taken.
 */
sealed class YAdapterItemMeta(override val metaId: Int) : AdapterItemMeta {

    /**
     * Does not extend YAdapterItemMeta; as an item meta it has the empty kind.
     */
    class CreditButtonMeta(val link: String,
                           val showPixelLink: List<String>,
                           val clickPixelLink: List<String>,
                           val infoMessage: String?) : AdapterItemMeta

    class CardPromotionItemMeta(val promotion: PromotionEntity) : YAdapterItemMeta(-6003)

    data class AdMobMeta(val bannerType: String) : YAdapterItemMeta(-6006)

    /**
     * The meta object of the bundles response, kept for the bundles row.
     */
    data class Bundle(val meta: JSONObject?) : YAdapterItemMeta(-6001)

    data class  SubscriptionGroupMeta(val ownerId: String,
                                      val carouselMeta: CarouselMeta
    ) : YAdapterItemMeta(-6007)

    /**
     * Metas of product cards; productId() is the call form of the product id.
     */
    sealed class ProductMeta(metaId: Int) : YAdapterItemMeta(metaId) {
        abstract fun productId(): String

        /**
         * A product of the similar-products list under a chat.
         */
        data class ChatSimilar(
                val productId: String,
                val productType: String,
                val ownerId: String,
                val name: String
        ) : ProductMeta(-6008) {
            override fun productId(): String = productId
        }
    }

    /**
     * A single shared instance that uses META_EMPTY as its id.
     */
    object EmptyMeta : YAdapterItemMeta(META_EMPTY)

    /**
     * The caller supplies metaId, so it must not clash with the fixed ids.
     */
    data class RecommendedSellerMeta(
            override val metaId: Int,
            val seller: LocalUser,
            val ownerId: String,
            val productId: String,
            val categoryId: String,
            val subCategoryId: String
    ) : YAdapterItemMeta(metaId)
}
