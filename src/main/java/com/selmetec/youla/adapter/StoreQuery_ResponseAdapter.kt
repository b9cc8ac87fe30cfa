/*
 * Converts the JSON response of the store query to and from Kotlin objects. Data holds an optional
 * store, whose texts and pages lists hold Text and Page entries. Store, Text and Page each read
 * their own fields in a first pass, rewind to the start of the same object, and let a fragment
 * adapter (StoreInfo, StoreInfoTexts or StorePage) read it again. That is why all three are read
 * through obj(true), which buffers the object so the rewind can work. A missing __typename is
 * passed to missingField instead of building the object. Writing emits the same fields, and the
 * fragment adds its own fields to the same object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreQuery
import com.selmetec.youla.fragment.StoreInfo
import com.selmetec.youla.fragment.StoreInfoImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreInfoTexts
import com.selmetec.youla.fragment.StoreInfoTextsImpl_ResponseAdapter
import com.selmetec.youla.fragment.StorePage
import com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreQuery_ResponseAdapter {
  object Data : Adapter<StoreQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreQuery.Data {
      var _store: StoreQuery.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Store rewinds, so here it needs the buffered obj(true) wrapper, unlike Store in the
          // page blocks query.
          0 -> _store = Store.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreQuery.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreQuery.Data,
    ) {
      writer.name("store")
      Store.obj(true).nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Page : Adapter<StoreQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreQuery.Page {
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has already consumed the object, so StorePage would see nothing without
      // this rewind. After it, StorePage reads the object from the start, including __typename.
      reader.rewind()
      val storePage:
          StorePage = StorePageImpl_ResponseAdapter.StorePage.fromJson(reader, customScalarAdapters)
      // _type is checked only after the fragment has been read, so a missing __typename is
      // reported after StorePage has parsed the whole object.
      return StoreQuery.Page(
        __typename = _type ?: missingField(reader, "__typename"),
        storePage = storePage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreQuery.Page,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StorePageImpl_ResponseAdapter.StorePage.toJson(writer, customScalarAdapters, value.storePage)
    }
  }

  object Store : Adapter<StoreQuery.Store> {
    /**
     * Indices 0, 1 and 2 match the when branches below, and any other selectName result ends the
     * loop through the loop label.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "texts", "pages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreQuery.Store {
      var _type: String? = null
      var _texts: List<StoreQuery.Text>? = null
      var _pages: List<StoreQuery.Page>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _texts = Text.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _pages = Page.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // StoreInfo reads the whole store object again from its start, alongside the texts and pages
      // already taken in the first pass.
      reader.rewind()
      val storeInfo:
          StoreInfo = StoreInfoImpl_ResponseAdapter.StoreInfo.fromJson(reader, customScalarAdapters)
      return StoreQuery.Store(
        __typename = _type ?: missingField(reader, "__typename"),
        texts = _texts,
        pages = _pages,
        storeInfo = storeInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreQuery.Store,
    ) {
      // Fields are written in this order: __typename, texts, pages, then the StoreInfo fragment's
      // fields in the same object. Null lists are written as JSON null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("texts")
      Text.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.texts)
      writer.name("pages")
      Page.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.pages)
      StoreInfoImpl_ResponseAdapter.StoreInfo.toJson(writer, customScalarAdapters, value.storeInfo)
    }
  }

  object Text : Adapter<StoreQuery.Text> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreQuery.Text {
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This follows the same rewind-then-fragment pattern as Page, with StoreInfoTexts reading
      // the text entry again from its start.
      reader.rewind()
      val storeInfoTexts:
          StoreInfoTexts = StoreInfoTextsImpl_ResponseAdapter.StoreInfoTexts.fromJson(reader,
          customScalarAdapters)
      return StoreQuery.Text(
        __typename = _type ?: missingField(reader, "__typename"),
        storeInfoTexts = storeInfoTexts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StoreQuery.Text,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before the fragment, which adds its own named fields to this text
      // entry's object.
      StoreInfoTextsImpl_ResponseAdapter.StoreInfoTexts.toJson(writer, customScalarAdapters,
          value.storeInfoTexts)
    }
  }
}
