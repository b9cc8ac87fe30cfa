/*
 * Holds a parsed gallery: required id, media list and orientation, an optional badge, and media
 * items that may carry image data.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductGalleryOrientationType
import com.apollographql.apollo.api.Fragment

data class ProductGallery(
  val id: String,
  val badge: Badge?,
  val media: List<Medium>,
  val view: ProductGalleryOrientationType
) : Fragment.Data {
  data class Badge(
    val __typename: String,
    val productBlockBadge: ProductBlockBadge
  )

  data class Medium(
    val __typename: String,
    val blockImage: BlockImage?
  )
}
