/*
 * Turns the JSON reply of the paper documents query into its Kotlin classes and back, with one
 * adapter object per level: Data holds the wallet list, each Wallet holds one AccountingDocuments,
 * and its optional data is a Data1 of postal fields. Each fromJson matches fields by name, so they
 * may arrive in any order. It keeps each field in a local and builds the class once the loop ends.
 * Each toJson writes the fields in RESPONSE_NAMES order. Nested levels go through obj(), which
 * opens and closes the inner JSON object around the nested adapter.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PaperDocumentsDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Parses and writes the PaperDocumentsDataQuery response: an optional list of wallets, each with
 * its accounting documents state and optional postal data.
 */
object PaperDocumentsDataQuery_ResponseAdapter {
  object Data : Adapter<PaperDocumentsDataQuery.Data> {
    /**
     * A name's position in this list is the number that selectName returns for it and that the
     * when in fromJson matches, so adding or reordering names means moving the branches with them.
     */
    val RESPONSE_NAMES: List<String> = listOf("wallets")

    /**
     * Only wallets is read, and it is optional: if the loop ends without it, wallets stays null
     * and the parse goes on.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaperDocumentsDataQuery.Data {
      var _wallets: List<PaperDocumentsDataQuery.Wallet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each element is a Wallet object or null, and the whole list
          // may itself be null, so both null and [null, {...}] parse.
          0 -> _wallets = Wallet.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaperDocumentsDataQuery.Data(
        wallets = _wallets
      )
    }

    /**
     * Writes only the wallets name and value; the enclosing object must already be open on writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaperDocumentsDataQuery.Data) {
      writer.name("wallets")
      // A null list is written as JSON null, and null entries as null elements.
      Wallet.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }
  }

  object Wallet : Adapter<PaperDocumentsDataQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "accountingDocuments")

    /**
     * Each field starts as null so that a field that never arrives can be told apart from one that
     * did; a wallet without id reaches the constructor with _id still null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaperDocumentsDataQuery.Wallet {
      var __typename: String? = null
      var _id: String? = null
      var _accountingDocuments: PaperDocumentsDataQuery.AccountingDocuments? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _accountingDocuments = AccountingDocuments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a required field still null stops the parse here with
      // that field's name instead of building a partial wallet.
      return PaperDocumentsDataQuery.Wallet(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        accountingDocuments = _accountingDocuments ?: missingField(reader, "accountingDocuments")
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order; fromJson matches by name, so reading them back
     * does not depend on this order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaperDocumentsDataQuery.Wallet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountingDocuments")
      AccountingDocuments.obj().toJson(writer, customScalarAdapters, value.accountingDocuments)
    }
  }

  object AccountingDocuments : Adapter<PaperDocumentsDataQuery.AccountingDocuments> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "isActive", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaperDocumentsDataQuery.AccountingDocuments {
      var __typename: String? = null
      var _isActive: Boolean? = null
      var _data: PaperDocumentsDataQuery.Data1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // data may be JSON null or absent; in both cases _data stays null, and the constructor
          // takes it without missingField.
          2 -> _data = Data1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isActive is required, so a reply holding only __typename and data fails here.
      return PaperDocumentsDataQuery.AccountingDocuments(
        __typename = __typename ?: missingField(reader, "__typename"),
        isActive = _isActive ?: missingField(reader, "isActive"),
        data = _data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaperDocumentsDataQuery.AccountingDocuments) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("data")
      // A null data is written as an explicit JSON null, not left out.
      Data1.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  object Data1 : Adapter<PaperDocumentsDataQuery.Data1> {
    /**
     * Ten names with positions 0 to 9; for example, city selects 4 and lands in _city.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "surname", "name", "patronymic", "city",
        "zip", "street", "house", "office", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaperDocumentsDataQuery.Data1 {
      var __typename: String? = null
      var _surname: String? = null
      var _name: String? = null
      var _patronymic: String? = null
      var _city: String? = null
      var _zip: String? = null
      var _street: String? = null
      var _house: String? = null
      var _office: String? = null
      var _phone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _surname = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // patronymic is the only optional field here, read with the adapter that accepts JSON
          // null.
          3 -> _patronymic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _zip = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _street = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _house = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _office = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _phone = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nine of the ten fields go through missingField; only patronymic may be absent.
      return PaperDocumentsDataQuery.Data1(
        __typename = __typename ?: missingField(reader, "__typename"),
        surname = _surname ?: missingField(reader, "surname"),
        name = _name ?: missingField(reader, "name"),
        patronymic = _patronymic,
        city = _city ?: missingField(reader, "city"),
        zip = _zip ?: missingField(reader, "zip"),
        street = _street ?: missingField(reader, "street"),
        house = _house ?: missingField(reader, "house"),
        office = _office ?: missingField(reader, "office"),
        phone = _phone ?: missingField(reader, "phone")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaperDocumentsDataQuery.Data1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("surname")
      StringAdapter.toJson(writer, customScalarAdapters, value.surname)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("patronymic")
      // When patronymic is null, this writes JSON null, so the key still appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.patronymic)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("zip")
      StringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("house")
      StringAdapter.toJson(writer, customScalarAdapters, value.house)
      writer.name("office")
      StringAdapter.toJson(writer, customScalarAdapters, value.office)
      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }
}
