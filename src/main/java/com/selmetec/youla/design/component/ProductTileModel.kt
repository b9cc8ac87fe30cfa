package com.selmetec.youla.design.component

import android.widget.ImageView
import com.selmetec.youla.design.util.TransformMeta

/**
 * Product tile model.
 * @param name product name.
 * @param price product price.
 * @param oldPrice product old price.
 * @param productImage callback which set to product image.
 * @param isPaymentIconVisible is icon of availability of payment visible.
 * @param isVerifiedIconVisible is icon of product verification visible.
 * @param isFavoriteIconVisible is favorite icon visible.
 * @param favoriteImage callback which set to favorite image.
 * @param favoriteContentDescription favorite image description.
 * @param distanceBadge distance.
 * @param discountBadgeText discount text. If we pass `null` discount badge disappears.
 * @param isBordered is component bordered.
 */
class ProductTileModel(
   val name: String,
   val price: String,
   val oldPrice: String,
   val productImage: ((ImageView, TransformMeta?) -> Unit)?,
   val isPaymentIconVisible: Boolean = false,
   val isVerifiedIconVisible: Boolean = false,
   val isFavoriteIconVisible: Boolean = false,
   val favoriteImage: ((ImageView, TransformMeta?) -> Unit)? = null,
   val favoriteContentDescription: String = "",
   val distanceBadge: DistanceBadgeComponentModel? = null,
   val discountBadgeText: String? = null,
   val isBordered: Boolean = false,
)
