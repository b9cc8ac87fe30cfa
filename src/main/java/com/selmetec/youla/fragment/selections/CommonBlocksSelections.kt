/*
 * Builds the selection set for a polymorphic product-page block. It reads __typename and then
 * holds one inline fragment per concrete block type, 26 in all. When a response object arrives,
 * Apollo compares its __typename with each fragment's possibleTypes and applies the fields of the
 * matching fragment, taken from the __root list of the paired selections object. Each fragment
 * lists exactly one possible type, equal to its type condition, and no two conditions repeat. So
 * at most one fragment matches a given block, and its fields join __typename.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Reading each paired object's __root while this list is built forces those objects to initialize
 * first. The first access to CommonBlocksSelections therefore builds the 26 block selection lists
 * it refers to, and it holds them afterwards rather than rebuilding them.
 */
public object CommonBlocksSelections {
  /**
   * __typename comes first and is non-null because fragment matching depends on it. A block whose
   * type name matches none of the listed types yields only __typename and no other fields. To add
   * a block type, add a fragment that uses the exact schema type name both as typeCondition and as
   * the sole possibleTypes entry; a name that differs from the server's type name never matches.
   * Some pairings do not share a name, for example ProductAdvertBlock reads
   * ProductNativeAdvertSelections, PortfolioBlock reads ProductPortfolioSelections and
   * DeferredBlock reads ProductDeferredSelections, so go by the pairing written here.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductCreditButtonBlock",
          possibleTypes = listOf(
              "ProductCreditButtonBlock"
          )
      ).selections(ProductCreditButtonSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductDeliveryBlock",
          possibleTypes = listOf(
              "ProductDeliveryBlock"
          )
      ).selections(ProductDeliverySelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductDescriptionBlock",
          possibleTypes = listOf(
              "ProductDescriptionBlock"
          )
      ).selections(ProductDescriptionSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductGalleryBlock",
          possibleTypes = listOf(
              "ProductGalleryBlock"
          )
      ).selections(ProductGallerySelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductGeoBlock",
          possibleTypes = listOf(
              "ProductGeoBlock"
          )
      ).selections(ProductGeoSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductOwnerBlock",
          possibleTypes = listOf(
              "ProductOwnerBlock"
          )
      ).selections(ProductOwnerSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductTitleWithPriceBlock",
          possibleTypes = listOf(
              "ProductTitleWithPriceBlock"
          )
      ).selections(ProductTitleWithPriceSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductAdvertBlock",
          possibleTypes = listOf(
              "ProductAdvertBlock"
          )
      ).selections(ProductNativeAdvertSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductListBlock",
          possibleTypes = listOf(
              "ProductListBlock"
          )
      ).selections(ProductListSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductAttributesBlock",
          possibleTypes = listOf(
              "ProductAttributesBlock"
          )
      ).selections(ProductAttributeBlockSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductAutorenewalBlock",
          possibleTypes = listOf(
              "ProductAutorenewalBlock"
          )
      ).selections(ProductBlockAutoRenewalSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductBoostBlock",
          possibleTypes = listOf(
              "ProductBoostBlock"
          )
      ).selections(ProductBoostBlockSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductPromotionsBlock",
          possibleTypes = listOf(
              "ProductPromotionsBlock"
          )
      ).selections(ProductPromotionsBlockSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductStatisticsBlock",
          possibleTypes = listOf(
              "ProductStatisticsBlock"
          )
      ).selections(ProductStatisticsBlockSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductDeliverySettingsBlock",
          possibleTypes = listOf(
              "ProductDeliverySettingsBlock"
          )
      ).selections(ProductDeliverySettingsBlockSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductOrderBlock",
          possibleTypes = listOf(
              "ProductOrderBlock"
          )
      ).selections(ProductOrderSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductShareBlock",
          possibleTypes = listOf(
              "ProductShareBlock"
          )
      ).selections(ProductShareSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductComplaintBlock",
          possibleTypes = listOf(
              "ProductComplaintBlock"
          )
      ).selections(ProductComplaintSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PortfolioBlock",
          possibleTypes = listOf(
              "PortfolioBlock"
          )
      ).selections(ProductPortfolioSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductBuyerButtonsBlock",
          possibleTypes = listOf(
              "ProductBuyerButtonsBlock"
          )
      ).selections(ProductBuyerButtonsSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductPromotionsBannerBlock",
          possibleTypes = listOf(
              "ProductPromotionsBannerBlock"
          )
      ).selections(ProductPromotionsBannerSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductOwnerButtonsBlock",
          possibleTypes = listOf(
              "ProductOwnerButtonsBlock"
          )
      ).selections(ProductOwnerButtonsSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductPublicationInfoBlock",
          possibleTypes = listOf(
              "ProductPublicationInfoBlock"
          )
      ).selections(ProductPublicationInfoSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductModerationBlock",
          possibleTypes = listOf(
              "ProductModerationBlock"
          )
      ).selections(ProductModerationSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DeferredBlock",
          possibleTypes = listOf(
              "DeferredBlock"
          )
      ).selections(ProductDeferredSelections.__root
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProductListAdvertBlock",
          possibleTypes = listOf(
              "ProductListAdvertBlock"
          )
      ).selections(ProductListAdvertSelections.__root
      ).build()
  )

  /**
   * Exposes the list read-only; callers receive the same instance each time, built once when the
   * object first initializes.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
