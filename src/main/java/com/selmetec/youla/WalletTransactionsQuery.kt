/*
 * Defines an Apollo GraphQL query that fetches wallet transactions for a required range and sort
 * and an optional filter. Apollo gets the operation id, document text and name from the three
 * constants. Variables are written by the generated variables adapter, and the response JSON is
 * read by the response adapter into the nested data classes. Those classes mirror the selection
 * set, and each "... on Type" fragment becomes an On-prefixed class beside __typename.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletTransactionsQuery_ResponseAdapter
import com.selmetec.youla.adapter.WalletTransactionsQuery_VariablesAdapter
import com.selmetec.youla.selections.WalletTransactionsQuerySelections
import com.selmetec.youla.type.WalletRange
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.WalletTransactionsFilter
import com.selmetec.youla.type.WalletTransactionsSort
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class WalletTransactionsQuery(
  val range: WalletRange,
  val filter: Optional<WalletTransactionsFilter?> = Optional.Absent,
  val sort: WalletTransactionsSort,
) : Query<WalletTransactionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates writing range, filter and sort to the generated adapter, passing this instance and
    // the withDefaultValues flag unchanged.
    WalletTransactionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so the response's root JSON object is read into Data.
   */
  override fun adapter(): Adapter<Data> = WalletTransactionsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field, typed as the schema's Query type, with the full selection
   * tree of this operation.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selmetec.youla.type.Query.type
      )
      .selections(WalletTransactionsQuerySelections.__root)
      .build()

  data class Data(
    val wallets: List<Wallet?>?,
  ) : Query.Data

  data class Wallet(
    val transactions: Transactions?,
  )

  /**
   * onWalletTransactions is non-null, so the WalletTransactions fields are expected on every
   * transactions object, unlike Product's nullable fragment.
   */
  data class Transactions(
    val __typename: String,
    val onWalletTransactions: OnWalletTransactions,
  )

  data class OnWalletTransactions(
    val data: List<Data1?>?,
    val count: Int?,
  )

  /**
   * One transaction entry; createdAt is typed Any, so callers must cast it to the form they
   * expect.
   */
  data class Data1(
    val id: String,
    val type: WalletTransactionType,
    val status: WalletTransactionStatus,
    val amount: Int,
    val subject: String?,
    val entityId: String?,
    val entityPaymentType: Int?,
    val icon: Icon?,
    val product: Product?,
    val createdAt: Any,
    val billUrlFull: String?,
    val history: List<History?>?,
    val number: String?,
  )

  data class Icon(
    val android: Android?,
  )

  data class Android(
    val url: Any,
  )

  /**
   * onWalletPromotionType is null when the product's __typename is not WalletPromotionType.
   */
  data class Product(
    val __typename: String,
    val onWalletPromotionType: OnWalletPromotionType?,
  )

  data class OnWalletPromotionType(
    val alias: String,
    val bonusActionPay: String,
    val description: String,
    val descriptionText: String,
    val descriptionWithoutDuration: String,
    val id: String,
    val mainIcons: MainIcons,
    val name: String,
    val popupIcons: PopupIcons,
    val popupUrl: String,
    val sort: Int,
    val title: String,
  )

  data class MainIcons(
    val __typename: String,
    val onWalletIconSet: OnWalletIconSet,
  )

  data class OnWalletIconSet(
    val and: And,
  )

  data class And(
    val slug: String,
  )

  data class PopupIcons(
    val __typename: String,
    val onWalletIconSet: OnWalletIconSet1,
  )

  /**
   * MainIcons and PopupIcons select the same fields, yet each path gets its own classes, so
   * OnWalletIconSet1 and And1 are separate from OnWalletIconSet and And.
   */
  data class OnWalletIconSet1(
    val and: And1,
  )

  data class And1(
    val slug: String,
  )

  data class History(
    val __typename: String,
    val onWalletTransactionHistory: OnWalletTransactionHistory,
  )

  data class OnWalletTransactionHistory(
    val status: WalletTransactionStatus,
    val time: Any,
    val subject: String?,
  )

  companion object {
    // id() returns this fixed identifier together with the document text, so keep the two in step
    // when editing the query.
    const val OPERATION_ID: String =
        "db52108fa48512417205bc1a287050846dc51a424d4b92ae764d52311a6c37a7"

    // ${'$'} puts a literal dollar sign into the Kotlin string; range and sort are declared
    // non-null with "!", while filter may be null, matching the constructor.
    val OPERATION_DOCUMENT: String
      get() = "query WalletTransactions(${'$'}range: WalletRange!, ${'$'}filter: WalletTransactionsFilter, ${'$'}sort: WalletTransactionsSort!) { wallets { transactions(filter: ${'$'}filter, range: ${'$'}range, sort: ${'$'}sort) { __typename ... on WalletTransactions { data { id type status amount subject entityId entityPaymentType icon { android { url } } product { __typename ... on WalletPromotionType { alias bonusActionPay description descriptionText descriptionWithoutDuration id mainIcons { __typename ... on WalletIconSet { and { slug } } } name popupIcons { __typename ... on WalletIconSet { and { slug } } } popupUrl sort title } } createdAt billUrlFull history { __typename ... on WalletTransactionHistory { status time subject } } number } count } } } }"

    // name() returns this, and it must match the operation name written in the document.
    const val OPERATION_NAME: String = "WalletTransactions"
  }
}
