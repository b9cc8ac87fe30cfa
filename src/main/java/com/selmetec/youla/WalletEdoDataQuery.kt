/*
 * Defines a GraphQL query with no variables that fetches every wallet's id and its edo block: an
 * active flag, optional data holding an operator id and an edo id, and a list of operators with id
 * and title. The overridden Query methods give the Apollo runtime the name, id and document text
 * from the companion object. They also supply an adapter that parses the response JSON into the
 * nested data classes, and a root field built from the generated selections.
 */
package com.selmetec.youla

import com.selmetec.youla.adapter.WalletEdoDataQuery_ResponseAdapter
import com.selmetec.youla.selections.WalletEdoDataQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class WalletEdoDataQuery : Query<WalletEdoDataQuery.Data> {
  /**
   * Equality and hash depend only on the class because the query carries no state, so any two
   * instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == WalletEdoDataQuery::class

  override fun hashCode(): Int = WalletEdoDataQuery::class.hashCode()

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The body is empty because the query declares no variables, so nothing is written to the JSON
   * writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = WalletEdoDataQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selmetec.youla.type.Query.type
  ).selections(WalletEdoDataQuerySelections.__root)
    .build()

  /**
   * wallets may be null, and callers must handle that separately from an empty list.
   */
  data class Data(
    val wallets: List<Wallet>?,
  ) : Query.Data

  data class Wallet(
    val id: String,
    val edo: Edo,
  )

  /**
   * data is nullable while operators is not, so the operator list can be read even when data is
   * absent.
   */
  data class Edo(
    val isActive: Boolean,
    val data: Data1?,
    val operators: List<Operator>,
  )

  /**
   * Named Data1 because Data already names the response root in this class.
   */
  data class Data1(
    val operatorId: String,
    val edoId: String,
  )

  data class Operator(
    val id: String,
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "85132ebcc0e95f1e90536f1533d72bd664e44fa16e72e13af292bf9600ba73ae"

    /**
     * query WalletEdoData {
     *   wallets {
     *     id
     *     edo {
     *       isActive
     *       data {
     *         operatorId
     *         edoId
     *       }
     *       operators {
     *         id
     *         title
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query WalletEdoData { wallets { id edo { isActive data { operatorId edoId } operators { id title } } } }"

    const val OPERATION_NAME: String = "WalletEdoData"
  }
}
