package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Fragment

/*
 * App feed product fields
 *
 * Fields:
 *         badge - Product badge
 *         category - Product category id
 *         datePublished - Product publication date
 *         deliveryAvailable - Product delivery flag
 *         distanceText - Product distance text
 *         favorite - Product favorite params
 *         id - Product id
 *         images - Product images
 *         isVerified - Verified flag
 *         linkedId - Linked product id
 *         location - Product location
 *         name - Product name
 *         owner - Product owner
 *         paymentAvailable - Product payment flag
 *         price - Product price
 *         subcategory - Product subcategory id
 *         type - Product type
 *         branding - Product branding
 *         salaryText - Product salary text
 */
data class FeedProduct(
    val badge: Badge?,
    val category: Int,
    val datePublished: Long,
    val deliveryAvailable: Boolean,
    val distanceText: String,
    val favorite: Favorite,
    val id: String,
    val images: List<Image>,
    val isVerified: Boolean,
    val linkedId: String?,
    val location: Location,
    val name: String,
    val owner: Owner,
    val paymentAvailable: Boolean,
    val price: Price,
    val subcategory: Int,
    val type: String,
    val branding: Branding?,
    val salaryText: String?
) : Fragment.Data {
  /**
   * Like Location, Image and Badge, this pairs the GraphQL __typename with a reused fragment
   * instead of copying its fields.
   */
  data class Owner(
    val __typename: String,
    val productUser: ProductUser
  )

  data class Location(
    val __typename: String,
    val city: City
  )

  /**
   * The fragment type is fully qualified because, inside FeedProduct, the simple name Image
   * resolves to this nested class itself.
   */
  data class Image(
    val __typename: String,
    val image: com.selmetec.youla.fragment.Image
  )

  /**
   * Fully qualified for the same reason: Badge here would refer to this nested wrapper, not the
   * fragment it holds.
   */
  data class Badge(
    val __typename: String,
    val badge: com.selmetec.youla.fragment.Badge
  )

  data class Branding(
    val rating: Double,
    val imageUrl: String
  )

  data class Favorite(
    val enabled: Boolean,
    val productId: String
  )

  data class Price(
    val discount: Int?,
    val origPriceText: String,
    val origPriceLong: Long,
    val realPriceText: String,
    val realPriceLong: Long
  )
}
