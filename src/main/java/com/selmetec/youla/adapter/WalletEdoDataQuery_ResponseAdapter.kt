/*
 * Converts the JSON response of WalletEdoDataQuery to and from its Kotlin model, with one adapter
 * object per nested type. Data holds a list of Wallet, each Wallet holds one Edo, and each Edo
 * holds an optional Data1 and a list of Operator. Parsing walks down that chain: each fromJson
 * matches keys against its own RESPONSE_NAMES and hands nested objects to the next adapter wrapped
 * by obj(), while toJson writes the same keys in a fixed order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletEdoDataQuery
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

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
object WalletEdoDataQuery_ResponseAdapter {
  // Data

  object Data : Adapter<WalletEdoDataQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * key on, so reordering this list without changing the branches would swap fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("wallets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataQuery.Data {
      var _wallets: List<WalletEdoDataQuery.Wallet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wallets are read as a nullable list of nullable wallet objects, so both a null list
          // and null entries inside it are accepted.
          0 -> _wallets = Wallet.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      // filterNotNull drops null entries while a null list stays null; for example [w1, null, w2]
      // becomes [w1, w2], so the model never holds null wallets.
      return WalletEdoDataQuery.Data(
        wallets = _wallets?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletEdoDataQuery.Data) {
      writer.name("wallets")
      Wallet.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }
  }

  // Wallet

  object Wallet : Adapter<WalletEdoDataQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("id", "edo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataQuery.Wallet {
      var _id: String? = null
      var _edo: WalletEdoDataQuery.Edo? = null
      // Each field variable starts null and is filled only when its key is met, so a key absent
      // from the object leaves it null; any selectName result other than a listed index ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _edo = Edo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and edo are required: if either never appeared, missingField is called with the reader
      // and the field name instead of building the Wallet.
      return WalletEdoDataQuery.Wallet(
        id = _id ?: missingField(reader, "id"),
        edo = _edo ?: missingField(reader, "edo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletEdoDataQuery.Wallet) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("edo")
      Edo.obj().toJson(writer, customScalarAdapters, value.edo)
    }
  }

  // Edo

  object Edo : Adapter<WalletEdoDataQuery.Edo> {
    val RESPONSE_NAMES: List<String> = listOf("isActive", "data", "operators")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataQuery.Edo {
      var _active: Boolean? = null
      var _data: WalletEdoDataQuery.Data1? = null
      var _operators: List<WalletEdoDataQuery.Operator>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // data is read through a nullable adapter and is not checked afterwards, so an absent or
          // null data yields an Edo with data = null.
          1 -> _data = Data1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Operators are read as a list of objects without nullable(), unlike the wallets list,
          // so each entry is expected to be an object.
          2 -> _operators = Operator.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isActive and operators are required and go to missingField when absent; an empty operators
      // list is still accepted.
      return WalletEdoDataQuery.Edo(
        isActive = _active ?: missingField(reader, "isActive"),
        data = _data,
        operators = _operators ?: missingField(reader, "operators")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletEdoDataQuery.Edo) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("data")
      // data is written through the nullable adapter, so a null data comes out as an explicit JSON
      // null rather than being omitted.
      Data1.obj().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("operators")
      Operator.obj().list().toJson(writer, customScalarAdapters, value.operators)
    }
  }

  // Data1

  object Data1 : Adapter<WalletEdoDataQuery.Data1> {
    val RESPONSE_NAMES: List<String> = listOf("operatorId", "edoId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataQuery.Data1 {
      var _operatorId: String? = null
      var _edoId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _operatorId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _edoId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WalletEdoDataQuery.Data1(
        operatorId = _operatorId ?: missingField(reader, "operatorId"),
        edoId = _edoId ?: missingField(reader, "edoId")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletEdoDataQuery.Data1) {
      writer.name("operatorId")
      StringAdapter.toJson(writer, customScalarAdapters, value.operatorId)
      writer.name("edoId")
      StringAdapter.toJson(writer, customScalarAdapters, value.edoId)
    }
  }

  // Operator

  object Operator : Adapter<WalletEdoDataQuery.Operator> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletEdoDataQuery.Operator {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each Operator needs both id and title; a missing one stops building the list through
      // missingField.
      return WalletEdoDataQuery.Operator(
        id = _id ?: missingField(reader, "id"),
        title = _title ?: missingField(reader, "title")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletEdoDataQuery.Operator) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
