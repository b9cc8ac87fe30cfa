/*
 * Wraps a product card with a promotion type, a list of image URLs and an optional salary text.
 * Id, meta, favorite and viewed state, and diffing are all read from the inner card, so the extra
 * fields take no part in list comparison.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

data class PromotedProductItem(
    val promotionType: Int,
    val productItem: ProductItem,
    val images: List<String>,
    val salaryText: String? = null
) : ViewedProductItem, FavInfoModel {

    // Only promotion types 1 and 3 draw a border.
    val hasBorder: Boolean get() = promotionType == 1 || promotionType == 3

    /**
     * Keeps the wrapper and its promotion fields, and replaces only the inner card's favorite
     * info.
     */
    override fun copyWithFavInfo(newInfo: FavoriteInfo) =
        this.copy(productItem = productItem.copyWithFavInfo(newInfo))

    override val id: String get() = this.productItem.id
    override val meta: AdapterItemMeta get() = this.productItem.meta
    override val favInfo: FavoriteInfo get() = this.productItem.favInfo
    override val isViewed: Boolean get() = this.productItem.isViewed
    override fun itemsTheSame(item: AdapterItem): Boolean = this.productItem.itemsTheSame(item)
    override fun contentsTheSame(item: AdapterItem): Boolean = this.productItem.contentsTheSame(item)
    /**
     * Returns the inner card's copy, so the promotion type, images and salary text are not part of
     * the result.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem =
        this.productItem.copyWithViewed(isViewed)

    @Deprecated(message = "override contentsTheSame to true, when you don't need check contents", replaceWith = ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean = this.productItem.shouldCompareContents()

    // promotion types 1 and 3 are drawn with a border
    @JvmName("getHasBorderCall")
    fun getHasBorder(): Boolean {
        // The JvmName annotation renames this method on the JVM, so it does not clash with the
        // getter generated for hasBorder.
        return promotionType == 1 || promotionType == 3
    }
}
