/*
 * Lists the Apollo compiled selections for a product list block: its id, view type, title,
 * metadata and a required list of product items. Each item reads an id, name, images, favourite
 * and safe-deal flags, top and bottom badges, a price, optional search analytics and a type
 * string. Polymorphic fields select `__typename` next to a fragment taken from another selection
 * object's `__root`, while plain objects list their scalars directly. Every private list sits
 * above the one that uses it, because object properties initialize in declaration order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.BlockBadge
import com.selmetec.youla.type.BlockMedia
import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLID
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPrice
import com.selmetec.youla.type.ProductCardSearchAnalytics
import com.selmetec.youla.type.ProductListBlockItem
import com.selmetec.youla.type.ProductListBlockMeta
import com.selmetec.youla.type.ProductListViewType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductListSelections {
  /**
   * Both similarity fields are nullable strings, though the productListMeta object itself is
   * required.
   */
  private val productListMetaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simQid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "similarType",
      type = GraphQLString.type
    ).build()
  )

  /**
   * `url` is read on every media item whatever its type, while the BlockImageSelections fields are
   * added only when `__typename` is BlockImage.
   */
  private val imagesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockImage",
      possibleTypes = listOf("BlockImage")
    ).selections(BlockImageSelections.__root).build()
  )

  /**
   * badgeTop and badgeBottom use identical but separate lists. The fragment applies for
   * BlockTextBadge, BlockDiscountBadge or BlockDeliveryBadge.
   */
  private val badgeTopSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  private val badgeBottomSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  /**
   * ProductCardPrice is both the condition and the sole possible type, so a present price always
   * gets the CardPriceSelections fields.
   */
  private val priceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCardPrice",
      possibleTypes = listOf("ProductCardPrice")
    ).selections(CardPriceSelections.__root).build()
  )

  /**
   * searchAnalytics may be null, but when it is present its promotionType must be a non-null Int.
   */
  private val searchAnalyticsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionType",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The item id is selected as a String, while the block id uses the ID scalar. Images, the three
   * flags, price and type are required; the two badges and searchAnalytics may be null.
   */
  private val productsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = BlockMedia.type.notNull().list().notNull()
    ).selections(imagesSelections).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canShowFavorites",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSafeDeal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "badgeTop",
      type = BlockBadge.type
    ).selections(badgeTopSelections).build(),
    CompiledField.Builder(
      name = "badgeBottom",
      type = BlockBadge.type
    ).selections(badgeBottomSelections).build(),
    CompiledField.Builder(
      name = "price",
      type = ProductCardPrice.type.notNull()
    ).selections(priceSelections).build(),
    CompiledField.Builder(
      name = "searchAnalytics",
      type = ProductCardSearchAnalytics.type
    ).selections(searchAnalyticsSelections).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * products is `[ProductListBlockItem!]!`: the list and every entry are required, so an empty
   * list is valid but a null item is not.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productListView",
      type = ProductListViewType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productListMeta",
      type = ProductListBlockMeta.type.notNull()
    ).selections(productListMetaSelections).build(),
    CompiledField.Builder(
      name = "products",
      type = ProductListBlockItem.type.notNull().list().notNull()
    ).selections(productsSelections).build()
  )

  /**
   * Returns the same stored list on each read.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
