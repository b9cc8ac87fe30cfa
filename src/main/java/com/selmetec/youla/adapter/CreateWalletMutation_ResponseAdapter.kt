/*
 * Converts the JSON response of CreateWalletMutation to and from its generated classes through
 * four nested adapters: Data holds wallet, Wallet holds create, Create holds another wallet, and
 * Wallet1 reads __typename and then the Wallet fragment from the same object. Only the outer
 * wallet is nullable; create and the inner wallet are required, so an absent key reaches
 * missingField. For example {"wallet":null} yields Data(wallet = null), while {"wallet":{}} leaves
 * _create null in Wallet.fromJson and fails there. Each fromJson loop stops as soon as selectName
 * returns something other than 0. toJson mirrors the same names and nesting.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateWalletMutation
import com.selmetec.youla.fragment.WalletImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

public object CreateWalletMutation_ResponseAdapter {
  public object Data : Adapter<CreateWalletMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("wallet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWalletMutation.Data {
      var _wallet: CreateWalletMutation.Wallet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper lets a JSON null for wallet become a null field instead of an
          // error.
          0 -> _wallet = Wallet.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateWalletMutation.Data(
        wallet = _wallet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateWalletMutation.Data,
    ) {
      writer.name("wallet")
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  public object Wallet : Adapter<CreateWalletMutation.Wallet> {
    public val RESPONSE_NAMES: List<String> = listOf("create")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWalletMutation.Wallet {
      var _create: CreateWalletMutation.Create? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // create is not wrapped in nullable(), unlike the outer wallet, and the missingField
          // check below rejects an absent key.
          0 -> _create = Create.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateWalletMutation.Wallet(
        create = _create ?: missingField(reader, "create")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateWalletMutation.Wallet,
    ) {
      writer.name("create")
      Create.obj().toJson(writer, customScalarAdapters, value.create)
    }
  }

  public object Create : Adapter<CreateWalletMutation.Create> {
    public val RESPONSE_NAMES: List<String> = listOf("wallet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWalletMutation.Create {
      var _wallet: CreateWalletMutation.Wallet1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the inner wallet object so Wallet1.fromJson can rewind it and read
          // it a second time for the fragment.
          0 -> _wallet = Wallet1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateWalletMutation.Create(
        wallet = _wallet ?: missingField(reader, "wallet")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateWalletMutation.Create,
    ) {
      writer.name("wallet")
      Wallet1.obj(true).toJson(writer, customScalarAdapters, value.wallet)
    }
  }

  public object Wallet1 : Adapter<CreateWalletMutation.Wallet1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateWalletMutation.Wallet1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Must run after rewind: the fragment adapter reads the buffered object again from its
      // start, while __typename was taken in the loop above.
      val wallet = WalletImpl_ResponseAdapter.Wallet.fromJson(reader, customScalarAdapters)
      // A missing __typename ends in missingField rather than a Wallet1 with an empty type name.
      return CreateWalletMutation.Wallet1(
        __typename = __typename ?: missingField(reader, "__typename"),
        wallet = wallet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateWalletMutation.Wallet1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the same object as __typename, with no extra nesting,
      // matching how fromJson read them back from one object.
      WalletImpl_ResponseAdapter.Wallet.toJson(writer, customScalarAdapters, value.wallet)
    }
  }
}
