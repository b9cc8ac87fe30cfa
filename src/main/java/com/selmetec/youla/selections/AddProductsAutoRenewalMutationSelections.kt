/*
 * Describes the addAutoRenewals mutation as a static tree of Apollo compiled selections. The root
 * field takes the productIDs variable and, for each returned ProductAutoRenewalResponse, reads
 * __typename plus the shared fragment selections. Object vals initialise top to bottom, so each
 * inner list is declared before the list that nests it.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ProductAutoRenewalResponseSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Mutation
import com.selmetec.youla.type.ProductAutoRenewalResponse
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AddProductsAutoRenewalMutationSelections {
  /**
   * Reading __typename lets each object be matched against the fragment's possibleTypes, and only
   * ProductAutoRenewalResponse qualifies.
   */
  private val autoRenewalResponseSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "ProductAutoRenewalResponse",
          possibleTypes = listOf("ProductAutoRenewalResponse")
      )
          .selections(ProductAutoRenewalResponseSelections.__root)
          .build()
  )

  /**
   * The type reads as [ProductAutoRenewalResponse!]!, so neither the list nor any element may be
   * null.
   */
  private val addAutoRenewalsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addAutoRenewals",
          type = ProductAutoRenewalResponse.type.notNull().list().notNull()
      )
          .arguments(listOf(
              CompiledArgument.Builder(Mutation.__addAutoRenewals_productIDs)
                  .value(CompiledVariable("productIDs"))
                  .build()
          ))
          .selections(autoRenewalResponseSelections)
          .build()
  )

  val __root: List<CompiledSelection> = addAutoRenewalsSelections
}
