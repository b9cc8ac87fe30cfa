/*
 * Converts the JSON response of WalletDocumentsQuery into its Kotlin data classes and back, with
 * one adapter object per nested selection. Reading goes Data → Wallet → Documents →
 * OnWalletDocuments → Data1 → OnWalletDocument, and each level builds the next from obj(),
 * nullable() and list() wrappers. Documents and Data1 first read __typename, then rewind the
 * reader and pass the same object to their fragment adapter. For that reason their callers wrap
 * them with obj(true), which buffers the object so it can be read twice. Writing mirrors this: the
 * fragment fields go into the same JSON object as __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletDocumentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WalletDocumentsQuery_ResponseAdapter {
    object Data : Adapter<WalletDocumentsQuery.Data> {
        /**
         * selectName returns the position of a matched key in this list, so the order of names
         * must match the branch numbers in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("wallets")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.Data {
            var _wallets: List<WalletDocumentsQuery.Wallet?>? = null

            // Keys missing from RESPONSE_NAMES get no branch here, and the loop exits as soon as
            // selectName returns such a value at the end of the object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Reads a nullable list of nullable wallet objects; a null or absent field
                    // leaves _wallets null without any missingField error.
                    0 -> _wallets = Wallet.obj().nullable().list().nullable()
                      .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // filterNotNull drops null entries, so [w1, null, w2] becomes [w1, w2], while a null
            // list stays null.
            return WalletDocumentsQuery.Data(
              wallets = _wallets?.filterNotNull()
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.Data) {
          writer.name("wallets")
          Wallet.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.wallets)
        }
    }

    object Wallet : Adapter<WalletDocumentsQuery.Wallet> {
        val RESPONSE_NAMES: List<String> = listOf("documents")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.Wallet {
            var _documents: WalletDocumentsQuery.Documents? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the documents object, because Documents.fromJson rewinds
                    // the reader and reads the same object a second time.
                    0 -> _documents = Documents.obj(true).nullable()
                      .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return WalletDocumentsQuery.Wallet(
              documents = _documents
            )
          }

        /**
         * Only the key and value are written here; Wallet.obj() in the Data adapter opens and
         * closes the surrounding object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.Wallet) {
          writer.name("documents")
          Documents.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.documents)
        }
    }

    object Documents : Adapter<WalletDocumentsQuery.Documents> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.Documents {
            var __typename: String? = null

            // Only __typename is picked out in this first pass; the fragment's keys are read after
            // the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the buffered object so OnWalletDocuments can read years,
            // count and data from it; this depends on the obj(true) wrapper used by Wallet.
            reader.rewind()
            // The fragment is parsed whatever value __typename holds.
            val onWalletDocuments = OnWalletDocuments.fromJson(reader, customScalarAdapters)

            // If __typename was never seen, missingField raises an error instead of returning a
            // partial object.
            return WalletDocumentsQuery.Documents(
              __typename = __typename ?: missingField(reader, "__typename"),
              onWalletDocuments = onWalletDocuments
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.Documents) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment's fields are written into the same JSON object as __typename, with no
          // extra nesting.
          OnWalletDocuments.toJson(writer, customScalarAdapters, value.onWalletDocuments)
        }
    }

    object OnWalletDocuments : Adapter<WalletDocumentsQuery.OnWalletDocuments> {
        val RESPONSE_NAMES: List<String> = listOf("years", "count", "data")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.OnWalletDocuments {
            var _years: List<Int>? = null
            var _count: Int? = null
            var _data: List<WalletDocumentsQuery.Data1?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list itself may be null, but each element goes straight to IntAdapter
                    // with no nullable() wrapper, so elements are expected to be non-null.
                    0 -> _years = IntAdapter.list().nullable()
                      .fromJson(reader, customScalarAdapters)
                    // A null or absent count both leave _count null with no error.
                    1 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Each element is buffered with obj(true) because Data1 rewinds; null elements
                    // are removed later by filterNotNull.
                    2 -> _data = Data1.obj(true).nullable().list().nullable()
                      .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return WalletDocumentsQuery.OnWalletDocuments(
              years = _years,
              count = _count,
              data = _data?.filterNotNull()
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.OnWalletDocuments) {
          writer.name("years")
          IntAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.years)

          writer.name("count")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)

          writer.name("data")
          Data1.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.data)
        }
    }

    object Data1 : Adapter<WalletDocumentsQuery.Data1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.Data1 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is the same two-pass read as Documents: once __typename is found, the buffered
            // element is rewound and parsed again as OnWalletDocument.
            reader.rewind()
            val onWalletDocument = OnWalletDocument.fromJson(reader, customScalarAdapters)

            return WalletDocumentsQuery.Data1(
              __typename = __typename ?: missingField(reader, "__typename"),
              onWalletDocument = onWalletDocument
            )
          }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.Data1) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          OnWalletDocument.toJson(writer, customScalarAdapters, value.onWalletDocument)
        }
    }

    object OnWalletDocument : Adapter<WalletDocumentsQuery.OnWalletDocument> {
        val RESPONSE_NAMES: List<String> = listOf("date", "name", "urlFull", "pdf")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDocumentsQuery.OnWalletDocument {
            var _date: Any? = null
            var _name: String? = null
            var _urlFull: String? = null
            var _pdf: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // AnyAdapter keeps whatever JSON value arrives for date, such as a string,
                    // number, map or list, without converting it to a date type.
                    0 -> _date = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _urlFull = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _pdf = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four fields are required: if any key was not seen, its local stays null and
            // missingField raises an error for the whole element.
            return WalletDocumentsQuery.OnWalletDocument(
              date = _date ?: missingField(reader, "date"),
              name = _name ?: missingField(reader, "name"),
              urlFull = _urlFull ?: missingField(reader, "urlFull"),
              pdf = _pdf ?: missingField(reader, "pdf")
            )
          }

        /**
         * These fields are written inside the object that Data1.obj(true) opens, at the same level
         * as __typename written by Data1.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDocumentsQuery.OnWalletDocument) {
        writer.name("date")
          AnyAdapter.toJson(writer, customScalarAdapters, value.date)

        writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("urlFull")
          StringAdapter.toJson(writer, customScalarAdapters, value.urlFull)

        writer.name("pdf")
          StringAdapter.toJson(writer, customScalarAdapters, value.pdf)
        }
    }
}
