/*
 * Reads and writes the JSON response of SendTransactionsToEmailMutation, turning a data object
 * with an optional wallet into nested typed objects and back. Data delegates to Wallet, Wallet
 * delegates to SendTransactions, and SendTransactions reads its __typename before rewinding the
 * same object so that OnWalletSendTransactions can read the wallet field there. Wallet1 then reads
 * that wallet's id. Every fromJson loops on selectName against its RESPONSE_NAMES and stops at the
 * first result other than 0. Every toJson writes the same keys in the same nesting.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SendTransactionsToEmailMutation
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SendTransactionsToEmailMutation_ResponseAdapter {
  object OnWalletSendTransactions : Adapter<SendTransactionsToEmailMutation.OnWalletSendTransactions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendTransactionsToEmailMutation.OnWalletSendTransactions {
      // Stays null until the wallet key is read; if the object ends without that key, missingField
      // throws instead of building a fragment with no wallet.
      var _wallet: SendTransactionsToEmailMutation.Wallet1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wallet1.obj() opens and closes the nested JSON object around Wallet1.fromJson, which
          // reads only the id.
          0 -> _wallet = Wallet1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendTransactionsToEmailMutation.OnWalletSendTransactions(
        wallet = _wallet ?: throw missingField(reader, "wallet")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendTransactionsToEmailMutation.OnWalletSendTransactions
    ) {
      writer.name("wallet")
      Wallet1.obj().toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }

  object SendTransactions : Adapter<SendTransactionsToEmailMutation.SendTransactions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendTransactionsToEmailMutation.SendTransactions {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // Rewinding to the start of this object lets OnWalletSendTransactions read its own field
      // from the same JSON object. This needs a buffered reader, which is why Wallet reads
      // SendTransactions through obj(true).
      reader.rewind()
      // The fragment is parsed whatever __typename holds, so an object with no wallet key fails
      // here with missingField for wallet.
      val onWalletSendTransactions = OnWalletSendTransactions.fromJson(reader, customScalarAdapters)
      return SendTransactionsToEmailMutation.SendTransactions(
        __typename = __typename_ ?: throw missingField(reader, "__typename"),
        onWalletSendTransactions = onWalletSendTransactions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendTransactionsToEmailMutation.SendTransactions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes wallet into the same open object right after __typename, giving the flat shape that
      // fromJson reads back with rewind.
      OnWalletSendTransactions.toJson(writer, customScalarAdapters, value.onWalletSendTransactions)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Wallet : Adapter<SendTransactionsToEmailMutation.Wallet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendTransactionsToEmailMutation.Wallet {
      var _sendTransactions: SendTransactionsToEmailMutation.SendTransactions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the sendTransactions object so the rewind inside
          // SendTransactions.fromJson can re-read it from its first field.
          0 -> _sendTransactions =
              SendTransactions.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendTransactionsToEmailMutation.Wallet(
        sendTransactions = _sendTransactions ?: throw missingField(reader, "sendTransactions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendTransactionsToEmailMutation.Wallet
    ) {
      writer.name("sendTransactions")
      SendTransactions.obj(true).toJson(writer, customScalarAdapters,
          value.sendTransactions)
    }

    val RESPONSE_NAMES: List<String> = listOf("sendTransactions")
  }

  object Wallet1 : Adapter<SendTransactionsToEmailMutation.Wallet1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendTransactionsToEmailMutation.Wallet1 {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object has no id key, missingField throws, so a built Wallet1 always carries an id.
      return SendTransactionsToEmailMutation.Wallet1(
        id = id ?: throw missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendTransactionsToEmailMutation.Wallet1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object Data : Adapter<SendTransactionsToEmailMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendTransactionsToEmailMutation.Data {
      var _wallet: SendTransactionsToEmailMutation.Wallet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null wallet. Because _wallet is passed through
          // without a check, an absent key also leaves Data.wallet null instead of throwing.
          0 -> _wallet =
              Wallet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendTransactionsToEmailMutation.Data(
        wallet = _wallet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendTransactionsToEmailMutation.Data
    ) {
      writer.name("wallet")
      // When wallet is null, nullable() writes a JSON null under the key rather than skipping it.
      Wallet.obj().nullable().toJson(writer, customScalarAdapters, value.wallet)
    }

    val RESPONSE_NAMES: List<String> = listOf("wallet")
  }
}
