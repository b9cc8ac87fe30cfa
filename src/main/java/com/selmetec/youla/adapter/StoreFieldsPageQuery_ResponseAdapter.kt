/*
 * Reads and writes the JSON response of StoreFieldsPageQuery as a chain of nested adapters. Data
 * reads the nullable store object, and Store reads the nullable fieldsPage list. Each FieldsPage
 * entry reads its __typename and then hands the same JSON object to the StoreEditField fragment
 * adapter. The obj() wrappers open and close each JSON object around the inner adapter, and
 * writing follows the same order as reading. Only FieldsPage rewinds the reader, so its elements
 * are buffered by obj(true), while Data and Store read straight from the stream.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreFieldsPageQuery
import com.selmetec.youla.fragment.StoreEditFieldImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * @see [com.selmetec.youla.StoreFieldsPageQuery]
 */
object StoreFieldsPageQuery_ResponseAdapter {

  object Data : Adapter<StoreFieldsPageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsPageQuery.Data {
      var store: com.selmetec.youla.StoreFieldsPageQuery.Store? = null
      while (true) {
        // The else branch ends the loop once selectName reports no further field from
        // RESPONSE_NAMES. If "store" never appears, the variable stays null and Data(null) is
        // returned rather than an error.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreFieldsPageQuery.Data(store)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsPageQuery.Data) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreFieldsPageQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("fieldsPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsPageQuery.Store {
      var fieldsPage: List<com.selmetec.youla.StoreFieldsPageQuery.FieldsPage?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that FieldsPage.fromJson can rewind within it. The
          // wrappers read a nullable list of nullable objects, matching the declared
          // List<FieldsPage?>? type.
          0 -> fieldsPage = FieldsPage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null entries are dropped, while a missing or null list stays null. For example, [a, null,
      // b] becomes [a, b], so toJson later writes the list without those nulls.
      return StoreFieldsPageQuery.Store(fieldsPage?.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsPageQuery.Store) {
      writer.name("fieldsPage")
      FieldsPage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.fieldsPage)
    }
  }

  object FieldsPage : Adapter<StoreFieldsPageQuery.FieldsPage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreFieldsPageQuery.FieldsPage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind returns to the start of the current buffered object, so the fragment adapter can
      // read its own fields, including __typename, which was already consumed above. This depends
      // on the buffering from obj(true) in Store.
      reader.rewind()
      val storeEditField = StoreEditFieldImpl_ResponseAdapter.StoreEditField.fromJson(reader, customScalarAdapters)

      // missingField fails the parse when __typename was absent, so a FieldsPage is never built
      // without it.
      return StoreFieldsPageQuery.FieldsPage(
          __typename = __typename ?: missingField(reader, "__typename"),
          storeEditField = storeEditField
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreFieldsPageQuery.FieldsPage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object after __typename; the obj()
      // wrapper in the caller opens and closes that object.
      StoreEditFieldImpl_ResponseAdapter.StoreEditField.toJson(writer, customScalarAdapters, value.storeEditField)
    }
  }
}
