/*
 * Wraps a ProductItem with promotion data (type, image URLs, optional salary text) and answers
 * every FeedProduct query by delegating to that inner product. Identity, viewed and favourite
 * state, meta and diff checks therefore match the plain product. The two copy methods rebuild only
 * the inner product and keep the promotion fields.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class PromotedProductItem(
    val promotionType: Int,
    val productItem: ProductItem,
    val images: List<String>,
    val salaryText: String? = null
) : FeedProduct {

    /**
     * Only promotion types 1 and 3 give a border. For example, type 2 yields false.
     */
    val hasBorder: Boolean get() = promotionType == 1 || promotionType == 3

    /**
     * The inner copy is cast back to ProductItem so that it fits the productItem parameter of
     * copy.
     */
    override fun copyWithViewed(isViewed: Boolean): PromotedProductItem = copy(productItem = productItem.copyWithViewed(isViewed) as ProductItem)

    override fun copyWithFavInfo(newInfo: FavoriteInfo): PromotedProductItem = copy(productItem = productItem.copyWithFavInfo(newInfo))

    override val id: String get() = productItem.id

    /**
     * The other item is passed through unchanged, so the inner product decides how it compares.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = productItem.contentsTheSame(item)

    override val isViewed: Boolean get() = productItem.isViewed

    override val favInfo: FavoriteInfo get() = productItem.favInfo

    override val meta: AdapterItemMeta get() {
        return productItem.meta
    }

    override fun itemsTheSame(item: AdapterItem): Boolean = productItem.itemsTheSame(item)

    @Deprecated(
        message = "override contentsTheSame to true, when you don't need check contents",
        replaceWith = ReplaceWith(expression = "delete")
    )
    override fun shouldCompareContents(): Boolean = productItem.shouldCompareContents()
}
