/*
 * Defines the Apollo GraphQL query that fetches a store's category list, selected by two filter
 * objects. Apollo sends the text, id and name from document, id and name, and writes the two
 * constructor values as JSON variables through serializeVariables. The response is parsed by
 * adapter into the chain Data, Store, AllCategories and a list of Category, each wrapping the
 * shared Category fragment. rootField gives the same selection tree, rooted at the schema's Query
 * type.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreCategoriesQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreCategoriesQuery_VariablesAdapter
import com.selmetec.youla.selections.StoreCategoriesQuerySelections
import com.selmetec.youla.type.StoreCategoriesFilter
import com.selmetec.youla.type.StoreFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class StoreCategoriesQuery(
  val input: StoreFilter,
  val categoriesFilter: StoreCategoriesFilter,
) : Query<StoreCategoriesQuery.Data> {
  /**
   * Store, allCategories and categories are all nullable, so callers must handle a null at any
   * level before reaching the list.
   */
  data class Data(
    val store: Store?,
  ) : Query.Data

  data class Store(
    val allCategories: AllCategories?,
  )

  data class AllCategories(
    val categories: List<Category>?,
  )

  /**
   * __typename is read because the document asks for it before spreading ...Category; the
   * fragment's fields are parsed into the nested category value.
   */
  data class Category(
    val __typename: String,
    val category: com.selmetec.youla.fragment.Category,
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both filters are declared non-null in the document, so they are always written;
    // withDefaultValues is passed through unchanged.
    StoreCategoriesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StoreCategoriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selmetec.youla.type.Query.type)
      .selections(StoreCategoriesQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "8cd3bac068f0a6dbd3941867f7d41d1d0135a737423878a4f844d1d3cd721e5e"

    const val OPERATION_NAME: String = "StoreCategories"

    // The text carries the Category and Icon fragments after the operation, since the query's
    // selections depend on them.
    val OPERATION_DOCUMENT: String
      get() = "query StoreCategories(${'$'}input: StoreFilter!, ${'$'}categoriesFilter: StoreCategoriesFilter!) { store(filter: ${'$'}input) { allCategories(filter: ${'$'}categoriesFilter) { categories { __typename ...Category } } } }  fragment Icon on CategoryIcon { url { android } }  fragment Category on Category { id parentId level title slug slugSEO order isFakeCategory distanceDefault levelOrder excludePresentations { type } paymentAvailable icon { __typename ...Icon } }"
  }
}
