/*
 * Builds the Apollo selection set for a product list block: the fields it shares with the contacts
 * and gallery-text blocks, a non-null listType, and a nullable items list narrowed to the store
 * block product fragment. Three private lists (items, errors and warnings) are declared before
 * __root so they exist when it is built, and each pairs __typename with one inline fragment.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Product
import com.selmetec.youla.type.StoreBlockProduct
import com.selmetec.youla.type.StoreBlockProductListType
import com.selmetec.youla.type.StoreBlockWarning
import com.selmetec.youla.type.StoreFieldError
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * items is [StoreBlockProduct!] with no outer notNull, so a block may carry a null items list,
 * which differs from an empty one. listType is read alongside it as a non-null enum.
 */
public object StoreBlockProductListSelections {
  /**
   * Each item gets the store block product fields only when its __typename is StoreBlockProduct,
   * the same fragment StoreBlockButtonProductSelections uses for its item.
   */
  private val items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockProduct",
      possibleTypes = listOf("StoreBlockProduct")
    ).selections(StoreBlockProductSelections.__root).build()
  )

  /**
   * Errors are requested under the alias errosNullable, as in the other store block selections, so
   * the response key is errosNullable, not errors.
   */
  private val errosNullable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreFieldError",
      possibleTypes = listOf("StoreFieldError")
    ).selections(StoreEditFieldErrorSelections.__root).build()
  )

  /**
   * Warnings use the shared warning fragment; the list may be null, but its entries may not.
   */
  private val warnings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "StoreBlockWarning",
      possibleTypes = listOf("StoreBlockWarning")
    ).selections(StoreBlockWarningSelections.__root).build()
  )

  /**
   * A list of products chosen by the list type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "previewTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "previewDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "listType",
      type = StoreBlockProductListType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = StoreBlockProduct.type.notNull().list()
    ).selections(items).build(),
    CompiledField.Builder(
      name = "errors",
      type = StoreFieldError.type.notNull().list()
    ).alias("errosNullable").selections(errosNullable).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "warnings",
      type = StoreBlockWarning.type.notNull().list()
    ).selections(warnings).build()
  )
}
