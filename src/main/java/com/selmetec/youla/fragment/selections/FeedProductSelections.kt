/*
 * Defines the selection tree of a feed product fragment for the Apollo runtime. The root list
 * mixes plain scalar fields with object fields, whose sub-selections are the private lists above
 * it. Several of those lists only add __typename and an inline fragment that reuses another
 * fragment's __root, such as ImageSelections or BadgeSelections. Object properties initialize top
 * to bottom, so each helper list is declared before productRootSelections, and that list is
 * declared before __root. In this file, Long names the schema scalar imported from the type
 * package, not kotlin.Long.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.Badge
import com.selmetec.youla.type.Branding
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLFloat
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Image
import com.selmetec.youla.type.Location
import com.selmetec.youla.type.ProductFavorite
import com.selmetec.youla.type.ProductPrice
import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.User
import com.selmetec.youla.type.Long
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object FeedProductSelections {
  /**
   * Selects __typename so the runtime can check the concrete type, then applies BadgeSelections
   * only when that type is Badge. possibleTypes lists Badge alone, so no other type matches.
   */
  private val badgeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Badge",
          possibleTypes = listOf("Badge")
      )
          .selections(BadgeSelections.__root)
          .build()
  )

  /**
   * Plain scalar sub-selection for the required favorite object: whether it is enabled, and the
   * product id it refers to, as a string.
   */
  private val favoriteSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "productId",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Used for each element of images. It follows the same pattern of __typename plus a
   * type-conditioned fragment, reusing ImageSelections.__root for the id, num and url of every
   * Image.
   */
  private val imagesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Image",
          possibleTypes = listOf("Image")
      )
          .selections(ImageSelections.__root)
          .build()
  )

  /**
   * The location field reuses CitySelections.__root under a Location type condition instead of
   * having a selection set of its own.
   */
  private val locationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Location",
          possibleTypes = listOf("Location")
      )
          .selections(CitySelections.__root)
          .build()
  )

  /**
   * Owner data comes from ProductUserSelections.__root, which is applied only when __typename is
   * User.
   */
  private val ownerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "User",
          possibleTypes = listOf("User")
      )
          .selections(ProductUserSelections.__root)
          .build()
  )

  /**
   * Prices arrive both as text and as the Long scalar. discount is the only nullable field here.
   */
  private val priceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "discount",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "origPriceText",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "origPriceLong",
          type = Long.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "realPriceText",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "realPriceLong",
          type = Long.type.notNull()
      ).build()
  )

  /**
   * Sub-selection for the optional branding object. When branding is present, both rating and
   * imageUrl are required.
   */
  private val brandingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "rating",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * The nullable fields here are badge, linkedId, branding and salaryText. All the others carry
   * notNull(), so a null for any of them breaks the declared type. images is a non-null list of
   * non-null Image objects: an empty list is allowed, but null elements are not.
   */
  private val productRootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "badge",
          type = Badge.type
      )
          .selections(badgeSelections)
          .build(),
      CompiledField.Builder(
          name = "category",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "datePublished",
          type = Timestamp.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "deliveryAvailable",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "distanceText",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "favorite",
          type = ProductFavorite.type.notNull()
      )
          .selections(favoriteSelections)
          .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "images",
          type = Image.type.notNull().list().notNull()
      )
          .selections(imagesSelections)
          .build(),
      CompiledField.Builder(
          name = "isVerified",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "linkedId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "location",
          type = Location.type.notNull()
      )
          .selections(locationSelections)
          .build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "owner",
          type = User.type.notNull()
      )
          .selections(ownerSelections)
          .build(),
      CompiledField.Builder(
          name = "paymentAvailable",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "price",
          type = ProductPrice.type.notNull()
      )
          .selections(priceSelections)
          .build(),
      CompiledField.Builder(
          name = "subcategory",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "branding",
          type = Branding.type
      )
          .selections(brandingSelections)
          .build(),
      CompiledField.Builder(
          name = "salaryText",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The only public member; it exposes productRootSelections unchanged.
   */
  val __root: List<CompiledSelection> = productRootSelections
}
