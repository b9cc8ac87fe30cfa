/*
 * Describes a GraphQL query for the Apollo client that fetches one store, chosen by a StoreFilter,
 * with its texts and pages. The client sends the document, id and name, and calls
 * serializeVariables to write the input as the $input variable. It then parses the reply through
 * the response adapter into nested Data, Store, Text and Page objects.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.StoreQuery_ResponseAdapter
import com.selmetec.youla.adapter.StoreQuery_VariablesAdapter
import com.selmetec.youla.selections.StoreQuerySelections
import com.selmetec.youla.type.StoreFilter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class StoreQuery(
  val input: StoreFilter
) : Query<StoreQuery.Data> {
  /**
   * Returns the fixed constant from the companion object, kept next to the document it identifies.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = StoreQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, with its selection tree
   * taken from StoreQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selmetec.youla.type.Query.type).selections(StoreQuerySelections.__root).build()

  /**
   * Hands off to the variables adapter, passing withDefaultValues through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    StoreQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * store is nullable, so callers must handle a Data whose store is null.
   */
  data class Data(
    val store: Store?
  ) : Query.Data

  /**
   * Fragment fields such as storeInfo are held as nested objects, and __typename records the
   * concrete schema type of each object.
   */
  data class Store(
    val __typename: String,
    val texts: List<Text>?,
    val pages: List<Page>?,
    val storeInfo: com.selmetec.youla.fragment.StoreInfo
  )

  data class Text(
    val __typename: String,
    val storeInfoTexts: com.selmetec.youla.fragment.StoreInfoTexts
  )

  data class Page(
    val __typename: String,
    val storePage: com.selmetec.youla.fragment.StorePage
  )

  companion object {
    const val OPERATION_ID: String =
        "ee3e8d50c72e24624c604bb0a78041350d68e21e3ecbed6f364089f779625673"

    /**
     * The document defines every fragment the query spreads, either directly or through other
     * fragments, so the server gets complete definitions.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Store(\$input: StoreFilter!) { store(filter: \$input) { __typename ...StoreInfo texts { __typename ...StoreInfoTexts } pages { __typename ...StorePage } } }  fragment Specialization on StoreSpecialization { id title }  fragment Image on Image { id num url }  fragment StoreEditFieldError on StoreFieldError { fieldSlug: field fieldId errorText errorUrl }  fragment StoreBlock on StoreInfo { id userId title description subtitle searchPlaceholder shareLink shareText specialization { __typename ...Specialization } logo { __typename ...Image } images { __typename ...Image } errors { info { __typename ...StoreEditFieldError } } }  fragment StoreInfo on Store { info { __typename ...StoreBlock } counters { rating ratingText ratingMarkCnt ratingMarkText productsActiveCnt productsActiveText followersCnt followersText } subscription { isSubscribed isPushEnabled } blacklistStatus maxPageCnt hasDrafts actions errorCnt }  fragment StoreInfoTexts on StoreText { name value }  fragment StoreEditPageWarning on StorePageWarning { descriptionText }  fragment StorePage on StorePage { id title type actions errorCnt maxBlockCnt errorsNullable: errors { __typename ...StoreEditFieldError } warnings { __typename ...StoreEditPageWarning } }"

    const val OPERATION_NAME: String = "Store"
  }
}
