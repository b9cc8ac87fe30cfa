/*
 * Selections of the credit button block: a required id, advert url, category and subcategory ids
 * and price, an optional site zone id and an optional list of product fields. price uses the
 * schema's own Long scalar, written with its full package so that it is not taken for Kotlin's
 * Long.
 */
package com.selmetec.youla.fragment.selections

import com.selmetec.youla.type.AdvProductField
import com.selmetec.youla.type.GraphQLInt
import com.selmetec.youla.type.GraphQLString
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object ProductCreditButtonSelections {
  /**
   * Each product field has a required rbAlias, value and slug, all strings; the list holding them
   * may be null, but none of its elements may be.
   */
  private val productFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rbAlias",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "slug",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The credit button block: the advert url and what the credit offer needs to know of the product.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "advertUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "siteZoneId",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "subcategoryId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = com.selmetec.youla.type.Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productFields",
      type = AdvProductField.type.notNull().list()
    ).selections(productFields).build()
  )
}
