/*
 * Converts the JSON response of the current-wallet query to and from its Kotlin model. Data reads
 * the walletCurrent object buffered. WalletCurrent reads its __typename first, then rewinds once
 * for each type condition it matches: WalletNotFound is parsed by OnWalletNotFound and Wallet by
 * the Wallet fragment adapter. The model keeps __typename plus one field for each condition, null
 * when that condition did not match, and toJson writes back only the non-null ones into the same
 * object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.fragment.Wallet
import com.selmetec.youla.fragment.WalletImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * @see [com.selmetec.youla.WalletCurrentQuery]
 */
object WalletCurrentQuery_ResponseAdapter {

  object Data : Adapter<com.selmetec.youla.WalletCurrentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("walletCurrent")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletCurrentQuery.Data {
      var walletCurrent: com.selmetec.youla.WalletCurrentQuery.WalletCurrent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers walletCurrent so that WalletCurrent.fromJson can rewind and reread
          // it for each matching type condition.
          0 -> walletCurrent =
              WalletCurrent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.WalletCurrentQuery.Data(walletCurrent = walletCurrent,)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletCurrentQuery.Data,
    ) {
      writer.name("walletCurrent")
      WalletCurrent.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.walletCurrent)
    }
  }

  /**
   * @see [com.selmetec.youla.WalletCurrentQuery.Data.walletCurrent]
   */
  object WalletCurrent : Adapter<com.selmetec.youla.WalletCurrentQuery.WalletCurrent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletCurrentQuery.WalletCurrent {
      // Each stays null unless its type condition below matches __typename.
      var onWalletNotFound:
          com.selmetec.youla.WalletCurrentQuery.OnWalletNotFound? =
          null
      var wallet: Wallet? = null

      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename neither type condition can be evaluated, so parsing stops with an
      // exception rather than through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // evaluate checks __typename against the listed type, also given the false variables and
        // deferred fragment identifiers. For __typename "WalletNotFound" this branch runs and the
        // Wallet branch below does not, leaving wallet null.
        if (possibleTypes("WalletNotFound").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // The first pass already consumed the object, so the reader is rewound before each
          // fragment parse.
          reader.rewind()
          onWalletNotFound = OnWalletNotFound.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("Wallet").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          wallet =
              WalletImpl_ResponseAdapter.Wallet.fromJson(reader,
              customScalarAdapters)
        }

        // When __typename matches neither condition, both fragment fields are null and only
        // __typename is kept.
        return com.selmetec.youla.WalletCurrentQuery.WalletCurrent(__typename = __typename,
            onWalletNotFound = onWalletNotFound, wallet = wallet)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletCurrentQuery.WalletCurrent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only fragments that were parsed are written, and with no field name before them, so their
      // keys merge into the same object as __typename.
      if (value.onWalletNotFound != null) {
        OnWalletNotFound.toJson(writer, customScalarAdapters, value.onWalletNotFound)
      }
      if (value.wallet != null) {
        WalletImpl_ResponseAdapter.Wallet.toJson(writer,
            customScalarAdapters, value.wallet)
      }
    }
  }

  /**
   * @see [com.selmetec.youla.WalletCurrentQuery.WalletCurrent]
   */
  object OnWalletNotFound : Adapter<com.selmetec.youla.WalletCurrentQuery.OnWalletNotFound> {
    val RESPONSE_NAMES: List<String> = listOf("onBoarding")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.selmetec.youla.WalletCurrentQuery.OnWalletNotFound {
      var onBoarding: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> onBoarding = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // onBoarding is required; when it is absent, missingField raises an error that names it.
      return com.selmetec.youla.WalletCurrentQuery.OnWalletNotFound(onBoarding = onBoarding ?: missingField(reader, "onBoarding"),)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.WalletCurrentQuery.OnWalletNotFound,
    ) {
      writer.name("onBoarding")
      StringAdapter.toJson(writer, customScalarAdapters, value.onBoarding)
    }
  }
}
