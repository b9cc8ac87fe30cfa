/*
 * Builds the Apollo selection tree for the product screen from the leaves up: blocks1 feeds the
 * section-block list, which feeds blocks, and blocks, widgets and price feed __root alongside the
 * screen's scalar fields. When a response is read, top-level blocks are narrowed to section
 * blocks, and a section's inner blocks are narrowed again to common or container blocks. Every
 * private list must be declared before the list that uses it, since object properties initialize
 * in source order.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLBoolean
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductCardPrice
import com.selmetec.youla.type.ProductScreenBlock
import com.selmetec.youla.type.ProductScreenWidget
import com.selmetec.youla.type.SectionBlockSeparator
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Among the fields of __root, only widgets and nextCursor are nullable; blocks, price and the
 * remaining scalars are declared non-null.
 */
public object ProductScreenSelections {
  /**
   * A section's inner blocks. If an element's __typename is one of the 26 listed concrete types,
   * the ProductScreenBlock fragment applies the common block fields. If it is
   * ProductScreenContainerBlock, the container fields apply instead, since that type is not in the
   * first list. A nested ProductScreenSectionBlock matches neither fragment and gets only its
   * __typename.
   */
  private val blocks1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductScreenBlock",
      possibleTypes = listOf("DeferredBlock", "PortfolioBlock", "ProductAdvertBlock", "ProductAttributesBlock", "ProductAutorenewalBlock", "ProductBoostBlock", "ProductBuyerButtonsBlock", "ProductComplaintBlock", "ProductCreditButtonBlock", "ProductDeliveryBlock", "ProductDeliverySettingsBlock", "ProductDescriptionBlock", "ProductGalleryBlock", "ProductGeoBlock", "ProductListBlock", "ProductListAdvertBlock", "ProductModerationBlock", "ProductOrderBlock", "ProductOwnerBlock", "ProductOwnerButtonsBlock", "ProductPromotionsBlock", "ProductPromotionsBannerBlock", "ProductPublicationInfoBlock", "ProductShareBlock", "ProductStatisticsBlock", "ProductTitleWithPriceBlock")
    ).selections(CommonBlocksSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductScreenContainerBlock",
      possibleTypes = listOf("ProductScreenContainerBlock")
    ).selections(ProductContainerSelections.__root).build()
  )

  /**
   * Fields of one section block. blocks is [ProductScreenBlock!]!, so neither the list nor any
   * entry may be null, though the list may be empty.
   */
  private val onProductScreenSectionBlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "separator",
      type = SectionBlockSeparator.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "blocks",
      type = ProductScreenBlock.type.notNull().list().notNull()
    ).selections(blocks1).build()
  )

  /**
   * Top-level blocks select only the ProductScreenSectionBlock fragment. Any other block type at
   * this level yields just its __typename, so the common block fields arrive only through a
   * section's inner blocks.
   */
  private val blocks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductScreenSectionBlock",
      possibleTypes = listOf("ProductScreenSectionBlock")
    ).selections(onProductScreenSectionBlock).build()
  )

  /**
   * Each widget is narrowed by __typename to either the navbar or the footer price fragment. The
   * widgets field is [ProductScreenWidget!], so the whole list may be null while its entries may
   * not.
   */
  private val widgets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductNavbarWidget",
      possibleTypes = listOf("ProductNavbarWidget")
    ).selections(ProductNavbarSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPriceWidget",
      possibleTypes = listOf("ProductPriceWidget")
    ).selections(ProductFooterPriceSelections.__root).build()
  )

  /**
   * The non-null price object is read through the shared card price fragment, in the same way as
   * productCardPrice in ProductTitleWithPriceSelections.
   */
  private val price: List<CompiledSelection> = listOf(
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
   * The product screen: its section blocks, the navbar and price widgets and the product's own fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blocks",
      type = ProductScreenBlock.type.notNull().list().notNull()
    ).selections(blocks).build(),
    CompiledField.Builder(
      name = "widgets",
      type = ProductScreenWidget.type.notNull().list()
    ).selections(widgets).build(),
    CompiledField.Builder(
      name = "isOwner",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSubscribed",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nextCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subcategoryId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFreeDeliveryAvailable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPromoted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canBuy",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ownerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = ProductCardPrice.type.notNull()
    ).selections(price).build()
  )
}
