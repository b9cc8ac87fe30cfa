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
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

public object ProductListSelections {
  /**
   * Both meta fields are nullable strings and may be absent, even though productListMeta itself is
   * non-null.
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
   * url sits outside the fragment, so it is read for every BlockMedia type. BlockImageSelections
   * is added only for BlockImage.
   */
  private val imagesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockImage",
      possibleTypes = listOf("BlockImage")
    ).selections(BlockImageSelections.__root).build()
  )

  /**
   * Same content as badgeBottomSelections, kept as a separate list for each field.
   */
  private val badgeTopSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  private val badgeBottomSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BlockBadge",
      possibleTypes = listOf("BlockTextBadge", "BlockDiscountBadge", "BlockDeliveryBadge")
    ).selections(ProductBlockBadgeSelections.__root).build()
  )

  /**
   * __typename lets the parser confirm ProductCardPrice before applying CardPriceSelections.
   */
  private val priceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCardPrice",
      possibleTypes = listOf("ProductCardPrice")
    ).selections(CardPriceSelections.__root).build()
  )

  /**
   * promotionType is a non-null Int, but searchAnalytics itself may be null.
   */
  private val searchAnalyticsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionType",
      type = CompiledGraphQL._notNull(GraphQLInt.type)
    ).build()
  )

  /**
   * The item id is selected as a String, while the block id uses GraphQLID. The two badges and
   * searchAnalytics are the only nullable fields.
   */
  private val productsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(BlockMedia.type)))
    ).selections(imagesSelections).build(),
    CompiledField.Builder(
      name = "isFavorite",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "canShowFavorites",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "isSafeDeal",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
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
      type = CompiledGraphQL._notNull(ProductCardPrice.type)
    ).selections(priceSelections).build(),
    CompiledField.Builder(
      name = "searchAnalytics",
      type = ProductCardSearchAnalytics.type
    ).selections(searchAnalyticsSelections).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build()
  )

  /**
   * Must stay below the nested lists it references, since object properties initialize in
   * declaration order. products is a non-null list of non-null items: it may be empty but is never
   * null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "productListView",
      type = CompiledGraphQL._notNull(ProductListViewType.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "productListMeta",
      type = CompiledGraphQL._notNull(ProductListBlockMeta.type)
    ).selections(productListMetaSelections).build(),
    CompiledField.Builder(
      name = "products",
      type = CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(ProductListBlockItem.type)))
    ).selections(productsSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
