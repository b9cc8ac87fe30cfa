/*
 * Converts the enable mutation's response JSON into nested model objects and back, with one
 * adapter per level: Data, Wallet, AccountingDocumentsEnable, Wallet1, AccountingDocuments and
 * finally the isActive flag. The two outer levels accept absence or null, while every field from
 * AccountingDocumentsEnable.wallet down is required and throws missingField when absent. For
 * example
 * {"wallet":{"accountingDocumentsEnable":{"wallet":{"accountingDocuments":{"isActive":true}}}}}
 * parses to a chain ending in isActive = true, and toJson writes the same shape back. No level
 * reads a fragment, so every nested object uses unbuffered obj().
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsEnableMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

object AccountingDocumentsEnableMutation_ResponseAdapter {
  object Data : Adapter<AccountingDocumentsEnableMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsEnableMutation.Data {
      var _wallet: AccountingDocumentsEnableMutation.Wallet? = null
      // Reads fields until selectName returns something other than 0, the index of "wallet"; a
      // repeated wallet field replaces the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _wallet = `Wallet`.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response has no wallet, _wallet stays null and Data is built with wallet = null
      // rather than throwing.
      return AccountingDocumentsEnableMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsEnableMutation.Data
    ) {
      writer.name("wallet")
      `Wallet`.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }

  object Wallet : Adapter<AccountingDocumentsEnableMutation.Wallet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsEnableMutation.Wallet {
      var _accountingDocumentsEnable:
          AccountingDocumentsEnableMutation.AccountingDocumentsEnable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an explicit JSON null for accountingDocumentsEnable come back as null,
          // and obj() handles the enclosing braces around the nested adapter.
          0 -> _accountingDocumentsEnable =
              `AccountingDocumentsEnable`.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountingDocumentsEnableMutation.Wallet(
        accountingDocumentsEnable = _accountingDocumentsEnable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsEnableMutation.Wallet
    ) {
      writer.name("accountingDocumentsEnable")
      `AccountingDocumentsEnable`.obj().nullable().toJson(writer, customScalarAdapters,
          value.accountingDocumentsEnable)
    }

    val RESPONSE_NAMES: List<String> = listOf("accountingDocumentsEnable")
  }

  object AccountingDocumentsEnable :
      Adapter<AccountingDocumentsEnableMutation.AccountingDocumentsEnable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsEnableMutation.AccountingDocumentsEnable {
      var _wallet: AccountingDocumentsEnableMutation.Wallet1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), this wallet must be a JSON object; an absent field is reported by
          // missingField below.
          0 -> _wallet = `Wallet1`.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField builds the exception from the reader and the field name, so the error names
      // "wallet" at the reader's current path.
      return AccountingDocumentsEnableMutation.AccountingDocumentsEnable(
        wallet = _wallet ?: throw missingField(reader, "wallet")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsEnableMutation.AccountingDocumentsEnable
    ) {
      writer.name("wallet")
      `Wallet1`.obj().toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }

  object Wallet1 : Adapter<AccountingDocumentsEnableMutation.Wallet1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsEnableMutation.Wallet1 {
      var _accountingDocuments:
          AccountingDocumentsEnableMutation.AccountingDocuments? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountingDocuments =
              `AccountingDocuments`.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The same required rule applies one level down: a response object without
      // accountingDocuments throws instead of producing a Wallet1.
      return AccountingDocumentsEnableMutation.Wallet1(
        accountingDocuments = _accountingDocuments ?: throw
            missingField(reader, "accountingDocuments")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsEnableMutation.Wallet1
    ) {
      writer.name("accountingDocuments")
      `AccountingDocuments`.obj().toJson(writer, customScalarAdapters, value.accountingDocuments)
    }

    val RESPONSE_NAMES: List<String> = listOf("accountingDocuments")
  }

  object AccountingDocuments : Adapter<AccountingDocumentsEnableMutation.AccountingDocuments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountingDocumentsEnableMutation.AccountingDocuments {
      // Boolean? starts as null so that a missing isActive can be detected; a JSON false is still
      // a non-null value and passes the check below.
      var _isActive: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountingDocumentsEnableMutation.AccountingDocuments(
        isActive = _isActive ?: throw missingField(reader, "isActive")
      )
    }

    /**
     * Mirrors fromJson field for field, writing the name and then the value, so once obj() wraps
     * it a parsed object is written back as {"isActive":...}.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccountingDocumentsEnableMutation.AccountingDocuments
    ) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }

    val RESPONSE_NAMES: List<String> = listOf("isActive")
  }
}
