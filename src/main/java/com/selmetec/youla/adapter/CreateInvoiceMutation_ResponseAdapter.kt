/*
 * Converts the JSON response of the invoice-creating mutation to and from nested typed objects,
 * with one adapter object per nesting level: Data holds wallet, Wallet holds createInvoice,
 * CreateInvoice holds transaction, Transaction holds icon, and Icon holds android. Each fromJson
 * pulls values from the reader by key name and hands nested objects to the next adapter wrapped in
 * obj(). Each toJson writes the same names in a fixed order. Optional levels are wrapped in
 * nullable(), so a JSON null there becomes a Kotlin null. Required fields that never appear raise
 * missingField once their object has been read.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateInvoiceMutation
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.adapter.WalletTransactionStatus_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletTransactionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CreateInvoiceMutation_ResponseAdapter {

  /**
   * Top-level adapter. Because wallet is optional, both {"wallet": null} and an object with no
   * wallet key yield Data(wallet = null).
   */
  public object Data : Adapter<CreateInvoiceMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("wallet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.Data {
      var _wallet: CreateInvoiceMutation.Wallet? = null
      // selectName gives the index of the next key that matches RESPONSE_NAMES, and any index
      // outside the when branches ends the loop. The branch numbers must therefore follow the
      // list's order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _wallet = Wallet.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateInvoiceMutation.Data(
        wallet = _wallet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.Data
    ) {
      writer.name("wallet")
      // obj() writes the braces of Wallet's nested object around its fields, and nullable() writes
      // a JSON null instead when wallet is null.
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  public object Wallet : Adapter<CreateInvoiceMutation.Wallet> {
    public val RESPONSE_NAMES: List<String> = listOf("createInvoice")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.Wallet {
      var _createInvoice: CreateInvoiceMutation.CreateInvoice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the levels above and below it, createInvoice is not wrapped in nullable(). It
          // is required, and a wallet object without it fails at missingField below.
          0 -> _createInvoice = CreateInvoice.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws and names the absent key, so a missing createInvoice aborts reading of
      // the whole response rather than producing a partial Wallet.
      return CreateInvoiceMutation.Wallet(
        createInvoice = _createInvoice ?: missingField(reader, "createInvoice")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.Wallet
    ) {
      writer.name("createInvoice")
      CreateInvoice.obj().toJson(writer, customScalarAdapters, value.createInvoice)
    }
  }

  public object CreateInvoice : Adapter<CreateInvoiceMutation.CreateInvoice> {
    public val RESPONSE_NAMES: List<String> = listOf("transaction")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.CreateInvoice {
      var _transaction: CreateInvoiceMutation.Transaction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transaction = Transaction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateInvoiceMutation.CreateInvoice(
        transaction = _transaction
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.CreateInvoice
    ) {
      writer.name("transaction")
      Transaction.obj().nullable().toJson(writer, customScalarAdapters,
          value.transaction)
    }
  }

  public object Transaction : Adapter<CreateInvoiceMutation.Transaction> {
    /**
     * The position of each name is what the when branches below match on: "status" is 6 and "icon"
     * is 10. Inserting a name means renumbering every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "amount", "createdAt", "billUrlFull",
        "entityPaymentType", "entityId", "status", "number", "type", "subject", "icon")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.Transaction {
      // Every field starts as null, so after the loop a required field that was never read can be
      // told apart from one that was.
      var _id: String? = null
      var _amount: Int? = null
      var _createdAt: Any? = null
      var _billUrlFull: String? = null
      var _entityPaymentType: Int? = null
      var _entityId: String? = null
      var _status: WalletTransactionStatus? = null
      var _number: String? = null
      var _type: WalletTransactionType? = null
      var _subject: String? = null
      var _icon: CreateInvoiceMutation.Icon? = null
      while (true) {
        // Keys may arrive in any order. For the input {"amount": 5, "id": "a"}, the loop sets
        // _amount through branch 1, then _id through branch 0, and stops at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _amount = IntAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is read with AnyAdapter, which keeps whatever JSON value arrives (string,
          // number, map and so on) without converting it to a specific type.
          2 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept a JSON null, and an absent key simply leaves the variable
          // null. This is why these fields have no missingField fallback below.
          3 -> _billUrlFull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _entityPaymentType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Status and type are enum values decoded by their own adapters, and both are required
          // in the constructor call below.
          6 -> _status = WalletTransactionStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _type = WalletTransactionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _icon = Icon.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required: id, amount, createdAt, status and type. If any of them is
      // missing, missingField throws with that field's name. The other six fields may stay null.
      return CreateInvoiceMutation.Transaction(
        id = _id ?: missingField(reader, "id"),
        amount = _amount ?: missingField(reader, "amount"),
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        billUrlFull = _billUrlFull,
        entityPaymentType = _entityPaymentType,
        entityId = _entityId,
        status = _status ?: missingField(reader, "status"),
        number = _number,
        type = _type ?: missingField(reader, "type"),
        subject = _subject,
        icon = _icon
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.Transaction
    ) {
      // Every field is written in RESPONSE_NAMES order, and nullable fields are written as
      // explicit nulls. Output produced here can therefore be read back by fromJson above.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)

      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("billUrlFull")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.billUrlFull)

      writer.name("entityPaymentType")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.entityPaymentType)

      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("status")
      WalletTransactionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("type")
      WalletTransactionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)

      writer.name("icon")
      Icon.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * Both icon and android are optional, so a transaction may carry no icon, an icon whose android
   * is null, or a full Android value with its url.
   */
  public object Icon : Adapter<CreateInvoiceMutation.Icon> {
    public val RESPONSE_NAMES: List<String> = listOf("android")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.Icon {
      var _android: CreateInvoiceMutation.Android? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _android = Android.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateInvoiceMutation.Icon(
        android = _android
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.Icon
    ) {
      writer.name("android")
      Android.obj().nullable().toJson(writer, customScalarAdapters, value.android)
    }
  }

  public object Android : Adapter<CreateInvoiceMutation.Android> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateInvoiceMutation.Android {
      var _url: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url, like createdAt, is kept as an untyped value. It is the only field at this level
          // and it is required.
          0 -> _url = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateInvoiceMutation.Android(
        url = _url ?: missingField(reader, "url")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateInvoiceMutation.Android
    ) {
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
