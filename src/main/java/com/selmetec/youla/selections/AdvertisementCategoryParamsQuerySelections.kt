/*
 * Describes the selection tree of a query that reads advert category parameters. It goes from
 * adverts, to categoryParams with the categoryId and subcategoryId variables, to the category
 * identifiers and a list of product fields. No fragments or __typename appear, so every level is
 * read as a single fixed object shape. Lists are declared innermost first because object vals
 * initialise in order.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.AdvCategoryParams
import com.selmetec.youla.type.AdvParamsQuery
import com.selmetec.youla.type.AdvProductField
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AdvertisementCategoryParamsQuerySelections {
  private val productFieldsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "rbAlias",
          type = GraphQLString.type.notNull()
      )
          .build()
  )

  /**
   * Only categoryId is non-null; subcategoryId and siteZoneId may be null. productFields is
   * [AdvProductField!], so the list may be null, but when present none of its elements may be.
   */
  private val categoryFieldsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "categoryId",
          type = GraphQLInt.type.notNull()
      )
          .build(),
      CompiledField.Builder(
          name = "subcategoryId",
          type = GraphQLInt.type
      )
          .build(),
      CompiledField.Builder(
          name = "siteZoneId",
          type = GraphQLInt.type
      )
          .build(),
      CompiledField.Builder(
          name = "productFields",
          type = AdvProductField.type.notNull().list()
      )
          .selections(productFieldsSelections)
          .build()
  )

  /**
   * categoryParams may be null, and its two arguments take their values from operation variables
   * of the same names.
   */
  private val categoryParamsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "categoryParams",
          type = AdvCategoryParams.type
      )
          .arguments(listOf(
              CompiledArgument.Builder(AdvParamsQuery.__categoryParams_categoryId)
                  .value(CompiledVariable("categoryId"))
                  .build(),
              CompiledArgument.Builder(AdvParamsQuery.__categoryParams_subcategoryId)
                  .value(CompiledVariable("subcategoryId"))
                  .build()
          ))
          .selections(categoryFieldsSelections)
          .build()
  )

  /**
   * adverts is a nullable AdvParamsQuery field without arguments, and here it serves only to hold
   * categoryParams.
   */
  private val advertsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "adverts",
          type = AdvParamsQuery.type
      )
          .selections(categoryParamsSelections)
          .build()
  )

  val __root: List<CompiledSelection> = advertsSelections
}
