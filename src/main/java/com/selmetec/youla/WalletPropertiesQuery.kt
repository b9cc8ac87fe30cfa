/*
 * Describes a GraphQL query with no variables that fetches every wallet with its own fields and
 * its properties, for the Apollo runtime to send and parse. The runtime sends id(), document() and
 * name(), and serializeVariables() adds no variables. It parses the answer with adapter(), and
 * rootField() supplies the selection tree from the data root. The result nests as Data, then each
 * Wallet, then its Properties. The fields of each fragment are held in one object: wallet for
 * Wallet and walletBaseProperties for WalletBaseProperties.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletPropertiesQuery_ResponseAdapter
import com.selmetec.youla.fragment.WalletBaseProperties
import com.selmetec.youla.selections.WalletPropertiesQuerySelections
import com.selmetec.youla.type.WalletPropertiesStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class WalletPropertiesQuery() : Query<WalletPropertiesQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "e02a3aa9c11b2faeaecd467ec135bc03c988cf440f11778a90e9443401a65cb1"

    /**
     * The text carries the query and both fragments it spreads; the Data classes, the response
     * adapter and the selections must keep the same fields, as they parse the answer by these
     * names.
     */
    val OPERATION_DOCUMENT: String =
        "query WalletProperties { wallets { __typename ...Wallet properties { __typename status errors ...WalletBaseProperties } } }  fragment Wallet on Wallet { id balance active status minSum recommendedSum createdAtTimestamp offerUrl properties { status contactEmail } }  fragment WalletBaseProperties on WalletBaseProperties { type name contactName contactPhone contactFax contactEmail contactorName contactorPosition contactorContractType ogrn inn bik kpp bankName bankAccount bankCorrespondentAccount addressZip addressRegion addressCity addressStreet addressHouse actualZip actualCity actualStreet actualHouse mailingZip mailingCity mailingStreet mailingHouse }"

    const val OPERATION_NAME: String = "WalletProperties"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query takes no variables, so nothing is written whatever withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = WalletPropertiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.selmetec.youla.type.Query.type)
          .selections(WalletPropertiesQuerySelections.__root)
          .build()
  }

  /**
   * With no variables, equality rests on class alone: any two instances are equal and share the
   * hash below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * wallets is null when the answer's field is null; the list's elements themselves are not
   * nullable.
   */
  data class Data(
    val wallets: List<Wallet>?
  ) : Query.Data

  data class Wallet(
    val __typename: String,
    val properties: Properties?,
    val wallet: com.selmetec.youla.fragment.Wallet
  )

  /**
   * status parses into the WalletPropertiesStatus enum.
   */
  data class Properties(
    val __typename: String,
    val status: WalletPropertiesStatus,
    val errors: Any,
    val walletBaseProperties: WalletBaseProperties
  )
}
