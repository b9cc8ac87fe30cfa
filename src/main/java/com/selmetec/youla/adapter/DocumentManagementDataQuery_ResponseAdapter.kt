/*
 * Converts the JSON response of the document-management query into DocumentManagementDataQuery
 * objects and back. Data reads the optional "wallets" array and reads each element through Wallet.
 * Wallet takes __typename, rewinds, and passes the same element to the DocumentManagementData
 * fragment adapter. That rewind is possible because Data reads each element with obj(true), the
 * buffered form.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.DocumentManagementDataQuery
import com.selmetec.youla.fragment.DocumentManagementDataImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DocumentManagementDataQuery_ResponseAdapter {
  object Data: Adapter<DocumentManagementDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DocumentManagementDataQuery.Data {
      var _wallets: List<DocumentManagementDataQuery.Wallet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the outside in, giving a nullable list of nullable
          // buffered objects, so both a null array and null elements are accepted.
          0 -> _wallets = Wallet.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null elements are dropped, so [w1, null, w2] becomes [w1, w2]. A missing or null array
      // stays null rather than becoming an empty list.
      return DocumentManagementDataQuery.Data(
         wallets = _wallets?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DocumentManagementDataQuery.Data) {
      writer.name("wallets")
      Wallet.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }
  }

  object Wallet: Adapter<DocumentManagementDataQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DocumentManagementDataQuery.Wallet {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, the fragment adapter would start where the loop stopped and could miss
      // the element's fields.
      reader.rewind()
      val documentManagementData = DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.fromJson(reader, customScalarAdapters)
      return DocumentManagementDataQuery.Wallet(
        __typename = __typename ?: missingField(reader, "__typename"),
        documentManagementData = documentManagementData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DocumentManagementDataQuery.Wallet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same element object, right after __typename.
      DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.toJson(writer, customScalarAdapters, value.documentManagementData)
    }
  }
}
