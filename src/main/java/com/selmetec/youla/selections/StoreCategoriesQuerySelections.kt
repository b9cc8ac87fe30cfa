/*
 * Describes the fields of the store categories query: store, then allCategories, then a categories
 * list whose items take their fields from the Category fragment. Lists are declared innermost
 * first so that each initializer finds the one it nests. __root exposes the store field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.CategorySelections
import com.selmetec.youla.type.Category
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreCategories
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreCategoriesQuerySelections {
  /**
   * Each category item gets __typename plus the fields of CategorySelections when __typename is
   * "Category".
   */
  private val categorySelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Category", possibleTypes =
      listOf("Category")).selections(CategorySelections.__root).build())

  /**
   * categories is a nullable list of non-null items and takes no arguments.
   */
  private val categoriesSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "categories", type = Category.type.notNull().list())
      .selections(categorySelections)
  .build())

  /**
   * This filter is the whole categoriesFilter variable, separate from the store filter, so the two
   * are set independently.
   */
  private val allCategoriesSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name =
      "allCategories", type = StoreCategories.type)
      .arguments(listOf(
      CompiledArgument.Builder(Store.__allCategories_filter).value(CompiledVariable("categoriesFilter"))
      .build())
      )
      .selections(categoriesSelections)
  .build())

  /**
   * Unlike the queries that build {id: storeId}, this passes the entire input variable as the
   * store filter, so the caller supplies the filter object itself.
   */
  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "store", type = Store.type)
      .arguments(listOf(
      CompiledArgument.Builder(Query.__store_filter).value(
      CompiledVariable("input")).build())
      )
      .selections(allCategoriesSelections)
  .build())

  val __root: List<CompiledSelection> = storeSelections
}
