/*
 * Selections of the product container fragment, nested two levels: the container's blocks are
 * section blocks, and each section's blocks are common screen blocks. The lists are declared
 * innermost first, blocks1, then onProductScreenSectionBlock, then blocks, because each
 * initializer reads the one before it and object properties initialize top to bottom; moving one
 * below its reader would leave that reader holding null.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductScreenBlock
import com.selmetec.youla.type.SectionBlockSeparator
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductContainerSelections {
  /**
   * Inner blocks: __typename decides whether the common block fields apply. They do for each
   * listed concrete type, so a block of an unlisted type, such as a nested section block, gets
   * only its __typename.
   */
  private val blocks1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductScreenBlock",
      possibleTypes = listOf("DeferredBlock", "PortfolioBlock", "ProductAdvertBlock", "ProductAttributesBlock", "ProductAutorenewalBlock", "ProductBoostBlock", "ProductBuyerButtonsBlock", "ProductComplaintBlock", "ProductCreditButtonBlock", "ProductDeliveryBlock", "ProductDeliverySettingsBlock", "ProductDescriptionBlock", "ProductGalleryBlock", "ProductGeoBlock", "ProductListBlock", "ProductListAdvertBlock", "ProductModerationBlock", "ProductOrderBlock", "ProductOwnerBlock", "ProductOwnerButtonsBlock", "ProductPromotionsBlock", "ProductPromotionsBannerBlock", "ProductPublicationInfoBlock", "ProductShareBlock", "ProductStatisticsBlock", "ProductTitleWithPriceBlock")
    ).selections(CommonBlocksSelections.__root).build()
  )

  /**
   * Fields of one section: a required id, title and separator, and its own required list of
   * non-null blocks read with blocks1.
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
   * Outer blocks: only ProductScreenSectionBlock entries get the section fields; any other block
   * type in the container's list carries just its __typename.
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
   * A container of section blocks, each holding common blocks.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "blocks",
      type = ProductScreenBlock.type.notNull().list().notNull()
    ).selections(blocks).build()
  )
}
