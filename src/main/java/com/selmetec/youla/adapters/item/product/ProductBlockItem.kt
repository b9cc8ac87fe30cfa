/*
 * Holds one product's display fields as an immutable adapter entry. Entries are matched by
 * stableId in itemsTheSame, then compared field by field in contentsTheSame, and copyWithFavInfo
 * returns a copy whose new favorite state contentsTheSame reports as a change.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ViewType

data class ProductBlockItem(
   val name: String,
   private val localId: Long,
   val price: String,
   val oldPrice: String?,
   val priceContentDesc: String,
   val discountBadgePrice: String?,
   val datePublication: String,
   val imageUrl: String,
   val badge: Badge,
   val showPayment: Boolean,
   val showVerified: Boolean,
   val isBordered: Boolean,
   override val favInfo: FavoriteInfo,
   override val meta: ProductMeta
) : AdapterItem, FavInfoModel {

   /**
    * This is computed once per instance from localId's hash. Because it is declared in the body,
    * data-class equals leaves it out, and copy computes it again.
    */
   override val stableId: Long = ViewType.generateStableId(this, localId.hashCode())

   override val id: String
      get() = meta.productId

   /**
    * If the item is another type, the safe cast yields null, so the result is false.
    */
   override fun itemsTheSame(item: AdapterItem): Boolean =
      (item as? ProductBlockItem)?.stableId == stableId

   override fun contentsTheSame(item: AdapterItem): Boolean =
      this == item

   override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductBlockItem =
      copy(favInfo = newInfo)

   override fun shouldCompareContents(): Boolean = true
}
