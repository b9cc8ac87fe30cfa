/*
 * Describes one GraphQL query for the Apollo runtime and the typed shape of its result. The
 * optional screen list is written out by the variables adapter. Responses are parsed by the
 * response adapter into Data, then CurrentUser, ActiveSeller and Text. The companion holds the id,
 * the query text and the name that id(), document() and name() return. Nearly every level of the
 * result may be null: the active seller, its text list and each entry in that list.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.ActiveSellerBannerTextQuery_ResponseAdapter
import com.selmetec.youla.adapter.ActiveSellerBannerTextQuery_VariablesAdapter
import com.selmetec.youla.selections.ActiveSellerBannerTextQuerySelections
import com.selmetec.youla.type.ActiveSellerScreenType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * The active seller texts of the current user for the given screens. An absent screen sends no
 * variable at all.
 */
data class ActiveSellerBannerTextQuery(
  val screen: Optional<List<ActiveSellerScreenType?>?> = Optional.Absent
) : Query<ActiveSellerBannerTextQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes withDefaultValues on unchanged; this class itself writes nothing.
    ActiveSellerBannerTextQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<ActiveSellerBannerTextQuery.Data> =
      ActiveSellerBannerTextQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, with selections that mirror
   * the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(ActiveSellerBannerTextQuerySelections.__root).build()

  /**
   * currentUser is null for a guest.
   */
  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  data class CurrentUser(
    val __typename: String,
    val activeSeller: ActiveSeller?
  )

  data class ActiveSeller(
    val __typename: String,
    val texts: List<Text?>?
  )

  /**
   * Only title is non-null, but the entries that hold it may be null.
   */
  data class Text(
    val __typename: String,
    val title: String
  )

  companion object {
    const val OPERATION_ID: String =
        "1e82a4a3abe851bf57a708737fd58541adc14f95aa7570a1f1e480838c511e66"

    /**
     * The text is rebuilt on each access. ${'$'} puts a literal dollar sign into the string, so
     * $screen stays a GraphQL variable instead of becoming a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ActiveSellerBannerText(${'$'}screen: [ActiveSellerScreenType]) { currentUser { __typename activeSeller { __typename texts(screen: ${'$'}screen) { __typename title } } } }"

    const val OPERATION_NAME: String = "ActiveSellerBannerText"
  }
}
