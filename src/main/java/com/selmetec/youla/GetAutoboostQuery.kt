/*
 * Describes the getAutoboost GraphQL query, built from a single product id. Its variables adapter
 * serializes that id, and the response adapter parses the reply into Data. The nullable
 * autoBoostSingle in Data carries __typename together with the SchedulerTask fragment. The query
 * and the fragment definition are sent as one document string.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.GetAutoboostQuery_ResponseAdapter
import com.selmetec.youla.adapter.GetAutoboostQuery_VariablesAdapter
import com.selmetec.youla.fragment.SchedulerTask
import com.selmetec.youla.selections.GetAutoboostQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetAutoboostQuery(
  val productID: kotlin.String
) : Query<GetAutoboostQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAutoboostQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(GetAutoboostQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean) {
    GetAutoboostQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val autoBoostSingle: AutoBoostSingle?
  ) : Query.Data

  /**
   * The fragment's fields arrive as one SchedulerTask object next to __typename instead of as
   * separate properties.
   */
  data class AutoBoostSingle(
    val __typename: kotlin.String,
    val schedulerTask: SchedulerTask
  )

  companion object {
    const val OPERATION_ID: String =
        "4efb60b0247c1820b44286f321e02083808af8ec3fb8ee031490394a208d155e"

    /**
     * The fragment definition follows the query in the same string, because the server gets only
     * this text and needs the fragment defined there.
     */
    val OPERATION_DOCUMENT: String = """
    query getAutoboost(${'$'}productID: ID!) { autoBoostSingle(productID: ${'$'}productID) { __typename ...SchedulerTask } }  fragment SchedulerTask on SchedulerTask { id isActive type createdAtTs startAtTs endAtTs updatedAtTs lastLaunchStatus launchFreq nextLaunchAtTs weekdays }
    """.trimIndent()

    /**
     * Matches the lower-case operation name in the document exactly.
     */
    const val OPERATION_NAME: String = "getAutoboost"
  }
}
