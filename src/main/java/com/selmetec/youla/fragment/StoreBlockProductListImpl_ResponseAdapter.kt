/*
 * Converts the GraphQL JSON of a store block product list into its model and back. The main
 * adapter walks the object's fields by index and requires id, type, title and listType. It hands
 * four nullable lists to per-element adapters. Each element adapter (Item, ErrosNullable, Warning)
 * scans for __typename and then rewinds to parse the whole element again with a fragment adapter,
 * which is why every list wraps its element adapter in obj(true). Writing emits every field in a
 * fixed order, nulls included.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.StoreBlockProductListType
import com.selmetec.youla.type.adapter.StoreBlockProductListType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreBlockProductListImpl_ResponseAdapter {
    object StoreBlockProductList : Adapter<com.selmetec.youla.fragment.StoreBlockProductList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductList {
            var id: String? = null
            var type: String? = null
            var previewTitle: String? = null
            var previewDescription: String? = null
            var title: String? = null
            var listType: StoreBlockProductListType? = null
            var items: List<com.selmetec.youla.fragment.StoreBlockProductList.Item>? = null
            var errosNullable: List<com.selmetec.youla.fragment.StoreBlockProductList.ErrosNullable>? = null
            var actions: List<String>? = null
            var warnings: List<com.selmetec.youla.fragment.StoreBlockProductList.Warning>? = null

            // The index from selectName picks the branch, and any result without a branch ends the
            // loop, so these numbers must stay in step with the order of RESPONSE_NAMES.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // previewTitle and previewDescription go through the nullable string adapter,
                    // so a JSON null is kept as null rather than rejected.
                    2 -> previewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> previewDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> listType = StoreBlockProductListType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // Each list may be null as a whole, but its elements may not. obj(true)
                    // buffers each element so its adapter can rewind, list() reads the array, and
                    // nullable() accepts a JSON null for the array.
                    6 -> items = Item.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> errosNullable = ErrosNullable.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    8 -> actions = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    9 -> warnings = Warning.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A required field still null after the scan makes missingField throw, while the six
            // optional ones pass through as null. For example, JSON with id, type and listType but
            // no title fails on title even when every list is present.
            return com.selmetec.youla.fragment.StoreBlockProductList(
              id = id ?: missingField(reader, "id"),
              type = type ?: missingField(reader, "type"),
              previewTitle = previewTitle,
              previewDescription = previewDescription,
              title = title ?: missingField(reader, "title"),
              listType = listType ?: missingField(reader, "listType"),
              items = items,
              errosNullable = errosNullable,
              actions = actions,
              warnings = warnings
            )
        }

        /**
         * Every field is written, nulls included, in the same order as RESPONSE_NAMES, so fromJson
         * can read the output back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductList) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("previewTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewTitle)
            writer.name("previewDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewDescription)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("listType")
            StoreBlockProductListType_ResponseAdapter.toJson(writer, customScalarAdapters, value.listType)
            writer.name("items")
            Item.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
            writer.name("errosNullable")
            ErrosNullable.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errosNullable)
            writer.name("actions")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actions)
            writer.name("warnings")
            Warning.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.warnings)
        }

        /**
         * Adding a name here needs a matching numbered branch in fromJson, or that field is never
         * read.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "type", "previewTitle", "previewDescription", "title", "listType", "items", "errosNullable", "actions", "warnings")
    }

    object Item : Adapter<com.selmetec.youla.fragment.StoreBlockProductList.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductList.Item {
            var __typename: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding goes back to the start of the element, which the buffered obj(true)
            // wrapper allows, so the fragment adapter reads every field. Unlike Node in the edge
            // adapter, this runs for every element whatever its type.
            reader.rewind()
            val storeBlockProduct = StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct.fromJson(reader, customScalarAdapters)

            // The missingField check for __typename runs only here, after the fragment adapter has
            // already parsed the element, so an error from that adapter surfaces first.
            return com.selmetec.youla.fragment.StoreBlockProductList.Item(
              __typename = __typename ?: missingField(reader, "__typename"),
              storeBlockProduct = storeBlockProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductList.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written without a name into the element's open object,
            // right after __typename.
            StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct.toJson(writer, customScalarAdapters, value.storeBlockProduct)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockProductList.ErrosNullable> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductList.ErrosNullable {
            var __typename: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This uses the same rewind-and-reparse as Item, but fills the field-error fragment,
            // so the whole element is read twice.
            reader.rewind()
            val storeEditFieldError = StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader, customScalarAdapters)

            return com.selmetec.youla.fragment.StoreBlockProductList.ErrosNullable(
              __typename = __typename ?: missingField(reader, "__typename"),
              storeEditFieldError = storeEditFieldError
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductList.ErrosNullable) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer, customScalarAdapters, value.storeEditFieldError)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockProductList.Warning> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlockProductList.Warning {
            var __typename: String? = null

            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Warnings follow the same pattern, and any exception from the fragment adapter
            // propagates before __typename is checked.
            reader.rewind()
            val storeBlockWarning = StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader, customScalarAdapters)

            return com.selmetec.youla.fragment.StoreBlockProductList.Warning(
              __typename = __typename ?: missingField(reader, "__typename"),
              storeBlockWarning = storeBlockWarning
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlockProductList.Warning) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Like the other element adapters, the fragment's fields merge into the same object as
            // __typename.
            StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer, customScalarAdapters, value.storeBlockWarning)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
