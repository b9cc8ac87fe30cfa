/*
 * Converts the WalletInvoiceDocumentQuery response, whose only field is the string
 * walletInvoiceDocument, to and from its model.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletInvoiceDocumentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
object WalletInvoiceDocumentQuery_ResponseAdapter {
  // Data

  object Data : Adapter<WalletInvoiceDocumentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("walletInvoiceDocument")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletInvoiceDocumentQuery.Data {
      var _walletInvoiceDocument: String? = null
      // The loop keeps reading until selectName returns something other than 0, storing the string
      // whenever the key walletInvoiceDocument is met.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _walletInvoiceDocument = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field is required: if the key never appeared, the variable stays null and missingField
      // is called instead of yielding Data.
      return WalletInvoiceDocumentQuery.Data(
        walletInvoiceDocument = _walletInvoiceDocument ?: missingField(reader, "walletInvoiceDocument")
      )
    }

    /**
     * Writing emits just the name and the string value; no beginObject or endObject is called
     * here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletInvoiceDocumentQuery.Data) {
      writer.name("walletInvoiceDocument")
      StringAdapter.toJson(writer, customScalarAdapters, value.walletInvoiceDocument)
    }
  }
}
