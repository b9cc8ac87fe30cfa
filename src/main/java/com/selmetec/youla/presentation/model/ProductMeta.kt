package com.selmetec.youla.presentation.model

// The list-model meta (itself a presentation AdapterItemMeta), so product items of the list-model
// generation can carry it as their meta.
interface ProductMeta : com.selmetec.youla.models.list.AdapterItemMeta {

    /**
     * Adapter item meta that carries the id of its product.
     */
    val productId: String

    /**
     * Meta of a product row built from the local product table or a feed product: what the
     * product page, favorites and the show and click analytics read.
     */
    class Product(
        id: String,
        name: String?,
        canBuy: Boolean,
        val categoryId: String?,
        subcategoryId: String?,
        val ownerId: String?,
        ownerVerified: Boolean,
        val engine: String?,
        val type: String?,
        val linkedId: String?,
        status: Int,
        val promotionType: Int?,
        val price: Long,
        imgUrl: String?,
        val isSold: Boolean,
        val isBlocked: Boolean,
        val isDeleted: Boolean,
        val isArchived: Boolean,
        val isExpiring: Boolean,
        val discountedPrice: Long,
        val discount: Int
    ) : ProductMeta {
        override val productId: String = id
        val productName: String? = name
        val productCanBuy: Boolean = canBuy
        val subCategoryId: String? = subcategoryId
        val ownerIsVerified: Boolean = ownerVerified
        val productStatus: Int = status
        val firstImageUrl: String? = imgUrl

        /**
         * Null when the promotion type is unknown; any non-zero type counts as paid.
         */
        val isPaidAd: Boolean?
            get() = promotionType?.let { it != 0 }
    }

    /**
     * A product tile inside a carousel: the product's own meta together with the carousel's, for
     * the click and favorite analytics of the carousel block.
     */
    class CarouselProduct(
        val productMeta: Product,
        val carouselMeta: CarouselMeta
    ) : ProductMeta {
        override val productId: String = productMeta.productId

        /** Call form of [productId]. */
        fun productId(): String = productId
    }
}
