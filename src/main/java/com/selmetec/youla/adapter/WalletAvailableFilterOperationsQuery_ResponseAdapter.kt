/*
 * Converts the JSON response of the wallet available-filter-operations query to and from its
 * Kotlin model, with one adapter object for each nested level. Parsing starts at Data, which hands
 * each element of "wallets" to Wallet. Wallet hands "transactions" to Transactions, which reads
 * __typename and then rewinds so OnWalletTransactions can read "operations" from the same object.
 * Operation and PaymentType then read each operation and its payment types. Every fromJson
 * collects known keys into locals until selectName stops matching, then builds the model and
 * raises through missingField for any required key it never saw. Every toJson writes the fields
 * back in the order the parser lists them.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.type.WalletTransactionPaymentType
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.adapter.WalletTransactionPaymentType_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletTransactionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery]
 */
object WalletAvailableFilterOperationsQuery_ResponseAdapter {

  object Data : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Data> {
    /**
     * Keys Data.fromJson recognises; the index selectName returns picks the when branch, so this
     * list's order must match the branch numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf("wallets")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.Data {
      // Stays null when the "wallets" key never appears, so the model then gets a null list rather
      // than an empty one.
      var wallets: List<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet?>? = null
      while (true) {
        // Keys are matched by their position in RESPONSE_NAMES, and any other result ends the
        // loop, after which the collected values are used.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be JSON null; each non-null element is read as a
          // nested object by Wallet.
          0 -> wallets =
            Wallet.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null elements are dropped here, so [w1, null, w2] becomes [w1, w2], while a missing or
      // null list stays null.
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.Data(wallets = wallets?.filterNotNull(),)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.Data,
    ) {
      // A null list is written as JSON null, through the same adapter chain the read path uses.
      writer.name("wallets")
      Wallet.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery.Data.wallets]
   */
  object Wallet : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("transactions")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet {
      var transactions:
          com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the transactions object, which Transactions.fromJson needs because
          // it rewinds the reader to parse the object a second time.
          0 -> transactions =
              Transactions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet(transactions = transactions,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet,
    ) {
      writer.name("transactions")
      Transactions.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.transactions)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery.Wallet.transactions]
   */
  object Transactions : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions> {
    /**
     * Only __typename is read in the first pass; operations is left to OnWalletTransactions after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding to the start of the buffered object lets OnWalletTransactions scan the same keys
      // again, which works only because Wallet reads this object with obj(true). The fragment is
      // parsed whatever __typename holds, so its operations are null when that key is absent.
      reader.rewind()
      val onWalletTransactions =
          OnWalletTransactions.fromJson(reader, customScalarAdapters)

      // __typename is required and raises through missingField when absent, while
      // onWalletTransactions is always a non-null object.
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions(__typename =
      __typename ?: missingField(reader, "__typename"), onWalletTransactions = onWalletTransactions)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before the fragment, so its operations key lands in the same JSON
      // object as __typename, mirroring how it was read.
      OnWalletTransactions.toJson(writer, customScalarAdapters, value.onWalletTransactions)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery.Transactions]
   */
  object OnWalletTransactions : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.OnWalletTransactions> {
    val RESPONSE_NAMES: List<String> = listOf("operations")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.OnWalletTransactions {
      var operations:
          List<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list as a whole may be null, but no nullable() wraps Operation.obj(), so its
          // elements may not be.
          0 -> operations =
              Operation.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.OnWalletTransactions(operations =
      operations,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.OnWalletTransactions,
    ) {
      writer.name("operations")
      Operation.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.operations)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery.OnWalletTransactions.operations]
   */
  object Operation : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation> {
    /**
     * Four keys, matched by index 0 to 3 in the when below and written by toJson in the same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("isEnabled", "name", "paymentTypes", "type")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation {
      var isEnabled: Boolean? = null
      var name: String? = null
      var paymentTypes:
          List<com.selmetec.youla.WalletAvailableFilterOperationsQuery.PaymentType>? = null
      var type: WalletTransactionType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Optional as a list, but each payment type inside it must be a non-null object.
          2 -> paymentTypes =
            PaymentType.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> type = WalletTransactionType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // isEnabled, name and type are required and fail through missingField when absent;
      // paymentTypes alone may stay null.
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation(isEnabled = isEnabled ?: missingField(reader, "isEnabled"),
          name = name ?: missingField(reader, "name"), paymentTypes = paymentTypes, type = type ?: missingField(reader, "type"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation,
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("paymentTypes")
      PaymentType.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.paymentTypes)
      writer.name("type")
      WalletTransactionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletAvailableFilterOperationsQuery.Operation]
   */
  object PaymentType : Adapter<com.selmetec.youla.WalletAvailableFilterOperationsQuery.PaymentType> {
    /**
     * Here the order is name, isEnabled, paymentType, unlike Operation's list, and both the when
     * branches and toJson follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "isEnabled", "paymentType")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletAvailableFilterOperationsQuery.PaymentType {
      var name: String? = null
      var isEnabled: Boolean? = null
      var paymentType: WalletTransactionPaymentType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> paymentType = WalletTransactionPaymentType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: for example, an entry without paymentType fails here even
      // after name and isEnabled were read.
      return com.selmetec.youla.WalletAvailableFilterOperationsQuery.PaymentType(name = name ?: missingField(reader, "name"),
          isEnabled = isEnabled ?: missingField(reader, "isEnabled"), paymentType = paymentType ?: missingField(reader, "paymentType"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletAvailableFilterOperationsQuery.PaymentType,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("paymentType")
      WalletTransactionPaymentType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.paymentType)
    }
  }
}
