/*
 * Describes one paged GraphQL query for a store's products: the three constructor values become
 * the query variables, and the nested data classes mirror the shape of the response. The Apollo
 * runtime uses document(), id() and name() to identify the operation. It uses serializeVariables
 * to write the variables and adapter() to parse the response into Data. For the next page, a
 * caller builds a new instance with pageInfo.endCursor as after, while pageInfo.hasNextPage is
 * true.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreProductsQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreProductsQuery_VariablesAdapter
import com.selmetec.youla.fragment.ChangeProductFiltersMeta
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.selections.StoreProductsQuerySelections
import com.selmetec.youla.type.StoreFilter
import com.selmetec.youla.type.StoreProductsSearchParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class StoreProductsQuery(
  val input: StoreFilter,
  val inputProducts: StoreProductsSearchParams,
  val after: String
) : Query<StoreProductsQuery.Data> {

  companion object {
    /**
     * Returned by id() and paired with OPERATION_DOCUMENT, so changing the query text without this
     * value breaks that pairing.
     */
    const val OPERATION_ID: String =
        "288bf180d425f33282be9a93293ff7e89338b20cc7b8624e8a69548ccb1690dc"

    const val OPERATION_NAME: String = "StoreProducts"

    /**
     * All three variables are declared non-null, so every request must supply them; after is sent
     * as the schema's Cursor type, carried here as a String.
     */
    val OPERATION_DOCUMENT: String
      get() = "query StoreProducts(\$input: StoreFilter!, \$inputProducts: StoreProductsSearchParams!, \$after: Cursor!) { store(filter: \$input) { allProducts(params: \$inputProducts, after: \$after) { edges { __typename ... on StoreProductsEdge { offset analytics { __typename ...ProductAnalytics } node { __typename ...FeedProduct } } } meta { __typename ...ChangeProductFiltersMeta } pageInfo { hasNextPage endCursor analytics { searchId serpId sid engine } } } } }  fragment ProductAnalytics on ProductAnalytics { engine promotionType isArchived isBlocked isDeleted isExpiring isSold archiveMode blockMode soldMode }  fragment Badge on Badge { title colorBackground colorText }  fragment Image on Image { id num url }  fragment City on Location { city cityName }  fragment ProductUser on User { id }  fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText }  fragment ChangeProductFiltersMeta on ChangeProductFiltersMeta { title message }"
  }

  /**
   * The response adapter reads the JSON object into Data; obj() wraps it as an object adapter.
   */
  override fun adapter(): Adapter<Data> = StoreProductsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named data and typed as the schema's Query, and carries the selection tree
   * built in StoreProductsQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selmetec.youla.type.Query.type
  )
      .selections(selections = StoreProductsQuerySelections.__root)
      .build()

  /**
   * Writing input, inputProducts and after is delegated to the variables adapter, with
   * withDefaultValues passed through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = StoreProductsQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)


  data class Data(
    val store: Store?
  ) : Query.Data

  data class Store(
    val allProducts: AllProducts?
  )

  data class AllProducts(
    val edges: List<Edge?>?,
    val meta: Meta?,
    val pageInfo: PageInfo
  )

  /**
   * Fields selected through the inline fragment on StoreProductsEdge sit under onStoreProductsEdge
   * rather than on Edge itself.
   */
  data class Edge(
    val __typename: String,
    val onStoreProductsEdge: OnStoreProductsEdge
  )

  data class OnStoreProductsEdge(
    val offset: Int,
    val analytics: Analytics,
    val node: Node?
  )

  /**
   * Wraps the ProductAnalytics fragment; __typename is kept next to it because the query selects
   * it.
   */
  data class Analytics(
    val __typename: String,
    val productAnalytics: ProductAnalytics
  )

  data class Node(
    val __typename: String,
    val feedProduct: FeedProduct?
  )

  data class Meta(
    val __typename: String,
    val changeProductFiltersMeta: ChangeProductFiltersMeta?
  )

  /**
   * endCursor is the value to pass as after for the next page; when hasNextPage is false, no
   * further request is needed.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String,
    val analytics: Analytics1
  )

  /**
   * Holds plain selected fields rather than a fragment; the suffix keeps it apart from the
   * edge-level Analytics class.
   */
  data class Analytics1(
    val searchId: String,
    val serpId: String,
    val sid: String,
    val engine: Int
  )
}
