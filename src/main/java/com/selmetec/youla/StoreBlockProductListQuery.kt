/*
 * Defines one Apollo GraphQL query that fetches one page of a store's block product list, along
 * with the model classes for its reply. The three constructor values are written as the
 * operation's variables by the variables adapter. The response adapter reads the JSON reply into
 * the nested Data, Store and BlockProductList tree. Each edge, meta and pageInfo object keeps its
 * __typename next to a fragment model, so the fragments named in the document must stay in step
 * with these classes and the adapters.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreBlockProductListQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreBlockProductListQuery_VariablesAdapter
import com.selmetec.youla.fragment.ChangeProductFiltersMeta
import com.selmetec.youla.fragment.EmptyCategoriesMeta
import com.selmetec.youla.fragment.EmptyProductsMeta
import com.selmetec.youla.fragment.MessageMeta
import com.selmetec.youla.fragment.StoreBlockProductListEdge
import com.selmetec.youla.fragment.StoreBlockProductListPageInfo
import com.selmetec.youla.selections.StoreBlockProductListQuerySelections
import com.selmetec.youla.type.StoreProductsListSearchParams
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The document marks all three variables with ! as required, so none of these properties is
 * nullable.
 */
data class StoreBlockProductListQuery(
  val storeId: String,
  val params: StoreProductsListSearchParams,
  val after: String
) : Query<StoreBlockProductListQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes the query itself and withDefaultValues to the variables adapter unchanged, so this
    // query class does no writing of its own.
    StoreBlockProductListQuery_VariablesAdapter.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues
    )
  }

  override fun adapter(): Adapter<Data> = StoreBlockProductListQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Query type, and its selections mirror the
   * document text below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selmetec.youla.type.Query.type
    )
      .selections(StoreBlockProductListQuerySelections.__root)
      .build()

  /**
   * store and blockProductList are both nullable, so a caller has to check each one before it can
   * reach pageInfo.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  data class Store(
    val blockProductList: BlockProductList?
  )

  /**
   * Both the edges list and each item in it may be null, but pageInfo is always present.
   */
  data class BlockProductList(
    val edges: List<Edge?>?,
    val meta: Meta?,
    val pageInfo: PageInfo
  )

  /**
   * The fragment is spread on the edge's own type, so storeBlockProductListEdge is non-null.
   */
  data class Edge(
    val __typename: String,
    val storeBlockProductListEdge: StoreBlockProductListEdge
  )

  /**
   * __typename decides which fragment property is filled. A MessageMeta reply fills only
   * messageMeta and leaves the other three null.
   */
  data class Meta(
    val __typename: String,
    val messageMeta: MessageMeta?,
    val changeProductFiltersMeta: ChangeProductFiltersMeta?,
    val emptyProductsMeta: EmptyProductsMeta?,
    val emptyCategoriesMeta: EmptyCategoriesMeta?
  )

  data class PageInfo(
    val __typename: String,
    val storeBlockProductListPageInfo: StoreBlockProductListPageInfo
  )

  companion object {
    /**
     * Returned by id().
     */
    const val OPERATION_ID: String =
        "e65590da162515abb444c3bf91992aa3ef243c31376ebe2e96d3b8098a736f01"

    /**
     * The operation comes first and every fragment it spreads is appended after it, including
     * nested ones such as FeedProduct, Image and Badge.
     */
    val OPERATION_DOCUMENT: String = "query StoreBlockProductList(\$storeId: String!, \$params: StoreProductsListSearchParams!, \$after: Cursor!) { " +
        "store(filter: { id: \$storeId } ) { " +
        "blockProductList(after: \$after, params: \$params) { " +
        "edges { __typename ...StoreBlockProductListEdge } " +
        "meta { __typename ...MessageMeta ...ChangeProductFiltersMeta ...EmptyProductsMeta ...EmptyCategoriesMeta } " +
        "pageInfo { __typename ...StoreBlockProductListPageInfo } " +
        "} } } " +
        " fragment Badge on Badge { title colorBackground colorText } " +
        " fragment Image on Image { id num url } " +
        " fragment City on Location { city cityName } " +
        " fragment ProductUser on User { id } " +
        " fragment FeedProduct on Product { badge { __typename ...Badge } category datePublished deliveryAvailable distanceText favorite { enabled productId } id images { __typename ...Image } isVerified linkedId location { __typename ...City } name owner { __typename ...ProductUser } paymentAvailable price { discount origPriceText origPriceLong realPriceText realPriceLong } subcategory type branding { rating imageUrl } salaryText } " +
        " fragment StoreBlockProductListEdge on StoreBlockProductListEdge { node { __typename ...FeedProduct } offset } " +
        " fragment MessageMeta on MessageMeta { title message } " +
        " fragment ChangeProductFiltersMeta on ChangeProductFiltersMeta { title message } " +
        " fragment EmptyProductsMeta on EmptyProductsMeta { title message } " +
        " fragment EmptyCategoriesMeta on EmptyCategoriesMeta { title message } " +
        " fragment StoreBlockProductListPageInfo on StoreBlockProductListPageInfo { count endCursor hasNextPage }"

    /**
     * Must equal the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "StoreBlockProductList"
  }
}
