/*
 * Immutable data holders for a product-list fragment result: one list with its view type, title
 * and metadata, holding nested products that carry images, badges, price and optional analytics.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductListViewType
import com.apollographql.apollo.api.Fragment

data class ProductList(
  val id: String,
  val productListView: ProductListViewType,
  val title: String,
  val productListMeta: ProductListMeta,
  val products: List<Product>
) : Fragment.Data {
  data class ProductListMeta(
    val simQid: String?,
    val similarType: String?
  )

  /**
   * Badges and search analytics are nullable, so consumers must handle products without them,
   * while price is always present.
   */
  data class Product(
    val id: String,
    val name: String,
    val images: List<Image>,
    val isFavorite: Boolean,
    val canShowFavorites: Boolean,
    val isSafeDeal: Boolean,
    val badgeTop: BadgeTop?,
    val badgeBottom: BadgeBottom?,
    val price: Price,
    val searchAnalytics: SearchAnalytics?,
    val type: String
  )

  data class Price(
    val __typename: String,
    val cardPrice: CardPrice
  )

  /**
   * BadgeTop and BadgeBottom have identical fields but stay separate types.
   */
  data class BadgeTop(
    val __typename: String,
    val productBlockBadge: ProductBlockBadge
  )

  data class BadgeBottom(
    val __typename: String,
    val productBlockBadge: ProductBlockBadge
  )

  data class SearchAnalytics(
    val promotionType: Int
  )

  data class Image(
    val __typename: String,
    val url: String,
    val blockImage: BlockImage?
  )
}
