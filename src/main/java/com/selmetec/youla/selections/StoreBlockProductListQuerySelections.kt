/*
 * Describes the fields fetched by the store block product list query: store, then
 * blockProductList, then that connection's edges, meta and pageInfo. Each object pairs __typename
 * with a fragment whose fields live in another selections object, so this file fixes only the
 * nesting and the arguments. Lists are declared innermost first because each initializer reads
 * lists declared above it. __root exposes the store field.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.fragment.selections.ChangeProductFiltersMetaSelections
import com.selmetec.youla.fragment.selections.EmptyCategoriesMetaSelections
import com.selmetec.youla.fragment.selections.EmptyProductsMetaSelections
import com.selmetec.youla.fragment.selections.MessageMetaSelections
import com.selmetec.youla.fragment.selections.StoreBlockProductListEdgeSelections
import com.selmetec.youla.fragment.selections.StoreBlockProductListPageInfoSelections
import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Meta
import com.selmetec.youla.type.Query
import com.selmetec.youla.type.Store
import com.selmetec.youla.type.StoreBlockProductListConnection
import com.selmetec.youla.type.StoreBlockProductListEdge
import com.selmetec.youla.type.StoreBlockProductListPageInfo
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

public object StoreBlockProductListQuerySelections {
  /**
   * Each edge carries __typename so that it can be matched to the StoreBlockProductListEdge
   * fragment. An edge with any other __typename gets only __typename.
   */
  private val edgeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreBlockProductListEdge",
      possibleTypes = listOf("StoreBlockProductListEdge")).selections(StoreBlockProductListEdgeSelections.__root).build())

  /**
   * meta can be one of several types, so one fragment per type sits under a single __typename.
   * When __typename is "EmptyProductsMeta", only EmptyProductsMetaSelections applies and the other
   * three are skipped. A type not listed here yields just __typename.
   */
  private val metaSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "MessageMeta",
      possibleTypes = listOf("MessageMeta")).selections(MessageMetaSelections.__root).build(),
      CompiledFragment.Builder(typeCondition = "ChangeProductFiltersMeta",
      possibleTypes = listOf("ChangeProductFiltersMeta")).selections(ChangeProductFiltersMetaSelections.__root).build(),
      CompiledFragment.Builder(typeCondition = "EmptyProductsMeta",
      possibleTypes = listOf("EmptyProductsMeta")).selections(EmptyProductsMetaSelections.__root).build(),
      CompiledFragment.Builder(typeCondition = "EmptyCategoriesMeta",
      possibleTypes = listOf("EmptyCategoriesMeta")).selections(EmptyCategoriesMetaSelections.__root).build())

  /**
   * pageInfo follows the same __typename-plus-fragment pattern, with a single possible type.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "StoreBlockProductListPageInfo",
      possibleTypes = listOf("StoreBlockProductListPageInfo")).selections(StoreBlockProductListPageInfoSelections.__root).build())

  /**
   * edges is a nullable list of non-null edges, meta is nullable, and pageInfo is non-null,
   * matching the wrappers on each type.
   */
  private val connectionSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "edges", type =
      StoreBlockProductListEdge.type.notNull().list())
      .selections(edgeSelections)
      .build(),
      CompiledField.Builder(name = "meta", type = Meta.type)
      .selections(metaSelections)
      .build(),
      CompiledField.Builder(name = "pageInfo", type =
      StoreBlockProductListPageInfo.type.notNull())
      .selections(pageInfoSelections)
  .build())

  /**
   * after and params come from operation variables of those names. With the Apollo normalized
   * cache, arguments are part of a field's identity, so a different after value is stored as a
   * separate blockProductList entry.
   */
  private val blockProductListSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(name =
      "blockProductList", type = StoreBlockProductListConnection.type)
      .arguments(listOf(
      CompiledArgument.Builder(Store.__blockProductList_after).value(
      CompiledVariable("after")).build(),
      CompiledArgument.Builder(Store.__blockProductList_params).value(
      CompiledVariable("params")).build())
      )
      .selections(connectionSelections)
  .build())

  /**
   * The filter argument is an object literal whose id field is bound to the storeId variable, so
   * callers pass a bare id rather than a whole filter object.
   */
  private val storeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(name =
      "store", type = Store.type)
      .arguments(listOf(
      CompiledArgument.Builder(Query.__store_filter).value(mapOf<String, Any?>("id" to
      CompiledVariable("storeId"))).build())
      )
      .selections(blockProductListSelections)
  .build())

  /**
   * This is the outermost list, a single store field, and the member other code reads.
   */
  val __root: List<CompiledSelection> = storeSelections
}
