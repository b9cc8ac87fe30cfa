/*
 * Converts the disable mutation's response JSON into nested model objects and back, with one
 * adapter object per level: Data holds an optional Wallet, which holds an optional
 * AccountingDocumentsDisable, which must hold a Wallet1. Each fromJson reads the names in its
 * RESPONSE_NAMES and hands each nested object to the next adapter, and each toJson writes the same
 * names in the same order. Wallet1 differs: it reads __typename, rewinds, and passes the whole
 * object to the document management fragment adapter, so its parent wraps it with a buffered
 * obj(true).
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsDisableMutation
import com.selmetec.youla.fragment.DocumentManagementDataImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object AccountingDocumentsDisableMutation_ResponseAdapter {
  object Data : Adapter<AccountingDocumentsDisableMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsDisableMutation.Data {
      var _wallet: AccountingDocumentsDisableMutation.Wallet? = null
      // Loops while selectName matches the one known name (index 0), and any other result ends the
      // loop; if the name repeats, the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Wallet so the JSON object's begin and end are handled around
          // Wallet.fromJson, and nullable() lets a JSON null yield a null wallet instead of
          // failing.
          0 -> _wallet = `Wallet`.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent wallet field leaves _wallet null, which Data accepts, so no missingField error
      // is raised at this level.
      return AccountingDocumentsDisableMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsDisableMutation.Data
    ) {
      writer.name("wallet")
      `Wallet`.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }

  object Wallet : Adapter<AccountingDocumentsDisableMutation.Wallet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsDisableMutation.Wallet {
      var _accountingDocumentsDisable:
          AccountingDocumentsDisableMutation.AccountingDocumentsDisable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountingDocumentsDisable =
              `AccountingDocumentsDisable`.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountingDocumentsDisableMutation.Wallet(
        accountingDocumentsDisable = _accountingDocumentsDisable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsDisableMutation.Wallet
    ) {
      writer.name("accountingDocumentsDisable")
      `AccountingDocumentsDisable`.obj().nullable().toJson(writer, customScalarAdapters,
          value.accountingDocumentsDisable)
    }

    val RESPONSE_NAMES: List<String> = listOf("accountingDocumentsDisable")
  }

  object AccountingDocumentsDisable :
      Adapter<AccountingDocumentsDisableMutation.AccountingDocumentsDisable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsDisableMutation.AccountingDocumentsDisable {
      var _wallet: AccountingDocumentsDisableMutation.Wallet1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the Wallet1 object so that Wallet1.fromJson can call reader.rewind()
          // and read it a second time.
          0 -> _wallet = `Wallet1`.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the two outer levels, wallet is required here: if the loop ended without reading
      // it, missingField throws naming "wallet".
      return AccountingDocumentsDisableMutation.AccountingDocumentsDisable(
        wallet = _wallet ?: throw missingField(reader, "wallet")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsDisableMutation.AccountingDocumentsDisable
    ) {
      writer.name("wallet")
      `Wallet1`.obj(true).toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }

  object Wallet1 : Adapter<AccountingDocumentsDisableMutation.Wallet1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsDisableMutation.Wallet1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the object buffered by the parent's obj(true), so the fragment
      // adapter below reads the same fields from the beginning; without that buffering there is
      // nothing to rewind to.
      reader.rewind()
      val _documentManagementData = DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been parsed, so a missing __typename
      // throws missingField once the fragment adapter has returned.
      return AccountingDocumentsDisableMutation.Wallet1(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        documentManagementData = _documentManagementData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsDisableMutation.Wallet1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter receives the same writer with no name written before it, so its
      // output follows __typename inside the same object.
      DocumentManagementDataImpl_ResponseAdapter.DocumentManagementData.toJson(writer, customScalarAdapters, value.documentManagementData)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
