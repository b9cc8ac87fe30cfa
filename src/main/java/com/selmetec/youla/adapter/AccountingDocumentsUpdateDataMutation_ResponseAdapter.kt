/*
 * Converts the response of the accounting-documents update mutation to and from its nested Kotlin
 * types along the chain Data → wallet → accountingDocumentsUpdateData → wallet →
 * accountingDocuments → isActive. At each level, obj() enters and leaves the JSON object and then
 * hands the reader to the adapter for the next level. The two outer levels go through nullable(),
 * so a JSON null there gives a null property. The three inner levels are required and fail through
 * missingField when the field is absent. toJson writes the same chain top-down, one named field
 * per level.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AccountingDocumentsUpdateDataMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountingDocumentsUpdateDataMutation_ResponseAdapter {
  object AccountingDocuments : Adapter<AccountingDocumentsUpdateDataMutation.AccountingDocuments> {
    val RESPONSE_NAMES: List<String> = listOf("isActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountingDocumentsUpdateDataMutation.AccountingDocuments {
      var isActive: Boolean? = null
      // Only index 0, which is isActive in RESPONSE_NAMES, assigns a value; any other result of
      // selectName ends the loop.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField does not return, so after this check isActive is non-null. A response of {}
      // therefore fails here rather than giving a default false.
      if (isActive == null) {
        missingField(reader, "isActive")
      }
      return AccountingDocumentsUpdateDataMutation.AccountingDocuments(
        isActive = isActive
      )
    }

    /**
     * Writes only the name and the value; the braces around them come from the obj() wrapper that
     * Wallet1 uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountingDocumentsUpdateDataMutation.AccountingDocuments) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }

  /**
   * The mutation result: its wallet is required, unlike the outer wallet read by Data.
   */
  object AccountingDocumentsUpdateData : Adapter<AccountingDocumentsUpdateDataMutation.AccountingDocumentsUpdateData> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountingDocumentsUpdateDataMutation.AccountingDocumentsUpdateData {
      var wallet: AccountingDocumentsUpdateDataMutation.Wallet1? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses Wallet1 rather than Wallet, because the inner wallet holds
          // accountingDocuments while the outer one holds accountingDocumentsUpdateData.
          0 -> wallet = Wallet1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (wallet == null) {
        missingField(reader, "wallet")
      }
      return AccountingDocumentsUpdateDataMutation.AccountingDocumentsUpdateData(
        wallet = wallet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountingDocumentsUpdateDataMutation.AccountingDocumentsUpdateData) {
      writer.name("wallet")
      Wallet1.obj().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  /**
   * Root of the response. It has no missingField check of its own, so a missing or null wallet
   * just leaves the property null.
   */
  object Data : Adapter<AccountingDocumentsUpdateDataMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountingDocumentsUpdateDataMutation.Data {
      var wallet: AccountingDocumentsUpdateDataMutation.Wallet? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null Wallet before Wallet's fromJson would see it.
          0 -> wallet = Wallet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountingDocumentsUpdateDataMutation.Data(
        wallet = wallet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountingDocumentsUpdateDataMutation.Data) {
      writer.name("wallet")
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  /**
   * Outer wallet. A wallet object without accountingDocumentsUpdateData, for example {}, gives a
   * Wallet whose accountingDocumentsUpdateData is null.
   */
  object Wallet : Adapter<AccountingDocumentsUpdateDataMutation.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("accountingDocumentsUpdateData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountingDocumentsUpdateDataMutation.Wallet {
      var accountingDocumentsUpdateData: AccountingDocumentsUpdateDataMutation.AccountingDocumentsUpdateData? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountingDocumentsUpdateData = AccountingDocumentsUpdateData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AccountingDocumentsUpdateDataMutation.Wallet(
        accountingDocumentsUpdateData = accountingDocumentsUpdateData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountingDocumentsUpdateDataMutation.Wallet) {
      writer.name("accountingDocumentsUpdateData")
      AccountingDocumentsUpdateData.obj().nullable().toJson(writer, customScalarAdapters, value.accountingDocumentsUpdateData)
    }
  }

  /**
   * Inner wallet returned by the update. It must carry accountingDocuments, which is checked after
   * the loop in the same way as isActive.
   */
  object Wallet1 : Adapter<AccountingDocumentsUpdateDataMutation.Wallet1> {
    val RESPONSE_NAMES: List<String> = listOf("accountingDocuments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountingDocumentsUpdateDataMutation.Wallet1 {
      var accountingDocuments: AccountingDocumentsUpdateDataMutation.AccountingDocuments? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accountingDocuments = AccountingDocuments.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (accountingDocuments == null) {
        missingField(reader, "accountingDocuments")
      }
      return AccountingDocumentsUpdateDataMutation.Wallet1(
        accountingDocuments = accountingDocuments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountingDocumentsUpdateDataMutation.Wallet1) {
      writer.name("accountingDocuments")
      AccountingDocuments.obj().toJson(writer, customScalarAdapters, value.accountingDocuments)
    }
  }
}
