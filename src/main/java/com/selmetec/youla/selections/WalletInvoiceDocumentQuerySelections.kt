/*
 * Builds the selection for a single root field, walletInvoiceDocument, which returns a required
 * string. Its one argument, the Query.__walletInvoiceDocument_id definition, takes its value from
 * the operation variable transactionId, and __root returns this one-field list.
 */
package com.selmetec.youla.selections

import com.selmetec.youla.type.GraphQLString
import com.selmetec.youla.type.Query
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull

public object WalletInvoiceDocumentQuerySelections {
  private val invoiceDocumentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "walletInvoiceDocument",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__walletInvoiceDocument_id
      ).value(CompiledVariable("transactionId")
      ).build()
    )).build()
  )

  public val __root: List<CompiledSelection>
    get() = invoiceDocumentSelections
}
