/*
 * Carries the same product fields and diff contract as the block entry, plus a private distance.
 * Matching uses stableId, change detection uses data-class equality, and favorite updates go
 * through copyWithFavInfo.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ViewType

data class ProductListItem(
   val name: String,
   private val localId: Long,
   val price: String,
   val oldPrice: String?,
   val discountBadgePrice: String?,
   val imageUrl: String,
   val badge: Badge,
   val datePublication: String,
   private val distance: String,
   val showPayment: Boolean,
   val showVerified: Boolean,
   val isBordered: Boolean,
   override val favInfo: FavoriteInfo,
   override val meta: ProductMeta
) : AdapterItem, FavInfoModel {

   /**
    * Long.hashCode XORs the high and low 32 bits, so a localId of 5 gives 5.
    */
   override val stableId: Long = ViewType.generateStableId(this, localId.hashCode())

   override val id: String
      get() = meta.productId

   override fun itemsTheSame(item: AdapterItem): Boolean =
      (item as? ProductListItem)?.stableId == stableId

   /**
    * Equality covers every constructor property, including the private localId and distance, but
    * not stableId.
    */
   override fun contentsTheSame(item: AdapterItem): Boolean =
      this == item

   override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductListItem =
      copy(favInfo = newInfo)

   override fun shouldCompareContents(): Boolean = true
}
