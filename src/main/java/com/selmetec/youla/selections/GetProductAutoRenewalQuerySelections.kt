/*
 * Describes the response shape of a query that loads a product's auto-renewal settings. The
 * top-level `productAutoRenewal` field takes a product id variable and reads its non-null result
 * through the ProductAutoRenewalResponseSelections fragment, behind a `__typename` check. `__root`
 * exposes that single field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductAutoRenewalResponseSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.ProductAutoRenewalResponse
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object GetProductAutoRenewalQuerySelections {
  /**
   * `__typename` lets the response type be matched to `ProductAutoRenewalResponse` before the
   * fragment applies.
   */
  private val responseFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAutoRenewalResponse",
      possibleTypes = listOf("ProductAutoRenewalResponse")
    )
      .selections(
        selections = ProductAutoRenewalResponseSelections.__root
      )
      .build()
  )

  /**
   * The schema argument is `productID`, but its value comes from a variable spelled `productId`,
   * so the operation must declare the variable under that exact case.
   */
  private val productAutoRenewalSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("productAutoRenewal", ProductAutoRenewalResponse.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.__productAutoRenewal_productID).value(CompiledVariable("productId")).build()
        )
      )
      .selections(
        selections = responseFragmentSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = productAutoRenewalSelections
}
