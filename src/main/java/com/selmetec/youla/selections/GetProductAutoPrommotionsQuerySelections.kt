/*
 * Describes the response shape of a query that loads a product's auto-promotions. The top-level
 * `productAutoPromotions` field takes the `productID` variable and reads its result through the
 * ProductAutoPromotionsSelections fragment, behind a `__typename` check. `__root` exposes that
 * field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductAutoPromotionsSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAutoPromotionsResponse
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object GetProductAutoPrommotionsQuerySelections {
  /**
   * `__typename` lets the response type be matched to `ProductAutoPromotionsResponse` before the
   * fragment's fields are read.
   */
  private val responseFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAutoPromotionsResponse",
      possibleTypes = listOf("ProductAutoPromotionsResponse")
    )
      .selections(
        selections = ProductAutoPromotionsSelections.__root
      )
      .build()
  )

  /**
   * The result type is non-null, so a missing response is an error, not an empty value; the
   * argument takes its value from the `productID` variable at execution.
   */
  private val productAutoPromotionsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("productAutoPromotions",
        ProductAutoPromotionsResponse.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__productAutoPromotions_productID).value(CompiledVariable("productID")).build()
        )
      )
      .selections(
        selections = responseFragmentSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = productAutoPromotionsSelections
}
