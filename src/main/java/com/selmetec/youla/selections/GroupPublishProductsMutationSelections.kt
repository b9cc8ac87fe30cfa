/*
 * Describes the response shape of a mutation that publishes a group of products. The
 * `tariffProducts` namespace field holds a `publish` call that takes the `productIDs` variable. It
 * returns a result with a header, text, action text and action type, which is enough to show a
 * message and choose a follow-up action. Each private list wraps the one above it, up to `__root`.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.TariffProductsMutation
import com.selmetec.youla.type.TariffProductsPublishResult
import com.selmetec.youla.type.TariffProductsPublishResultActionType
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

object GroupPublishProductsMutationSelections {
  /**
   * All four result fields are non-null, so a result missing any of them is a malformed response;
   * `actionType` is an enum type.
   */
  private val publishResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("header", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("text", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("actionText", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("actionType", TariffProductsPublishResultActionType.type.notNull()).build()
  )

  /**
   * `publish` is non-null inside the namespace, and its only input is the `productIDs` variable.
   */
  private val publishSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("publish", TariffProductsPublishResult.type.notNull())
      .arguments(
        listOf(
          CompiledArgument.Builder(TariffProductsMutation.__publish_productIDs).value(CompiledVariable("productIDs")).build()
        )
      )
      .selections(
        selections = publishResultSelections
      )
      .build()
  )

  /**
   * Unlike `publish`, the namespace field is nullable, so a null here means there is no publish
   * result at all.
   */
  private val tariffProductsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("tariffProducts", TariffProductsMutation.type)
      .selections(
        selections = publishSelections
      )
      .build()
  )

  val __root: List<CompiledSelection> = tariffProductsSelections
}
