/*
 * Reads and writes the JSON response of StoreModerationErrorsListQuery, descending from Data to
 * the nullable store, its nullable pages list, and each page's nullable blocks list. Each Page
 * reads its own __typename and blocks, then rewinds and passes the same object to the StorePage
 * fragment adapter. Each Block reads __typename first and uses it to pick which of five typed
 * fragment adapters also read the object; it always reads the StoreBlockUnknown fragment as well.
 * Page and Block rewind the reader, so both are wrapped with obj(true) to be buffered, and writing
 * visits fields and fragments in the same order as reading.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreModerationErrorsListQuery
import com.selmetec.youla.fragment.StoreBlockContacts
import com.selmetec.youla.fragment.StoreBlockContactsImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockGalleryText
import com.selmetec.youla.fragment.StoreBlockGalleryTextImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockProductList
import com.selmetec.youla.fragment.StoreBlockProductListImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockSingleProduct
import com.selmetec.youla.fragment.StoreBlockSingleProductImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockText
import com.selmetec.youla.fragment.StoreBlockTextImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockUnknownImpl_ResponseAdapter
import com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * @see [com.selmetec.youla.StoreModerationErrorsListQuery]
 */
object StoreModerationErrorsListQuery_ResponseAdapter {

  object Data : Adapter<StoreModerationErrorsListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreModerationErrorsListQuery.Data {
      var store: com.selmetec.youla.StoreModerationErrorsListQuery.Store? = null
      while (true) {
        // The else branch ends the loop when no further wanted field is reported, and an absent
        // store leaves the result as Data(null).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreModerationErrorsListQuery.Data(store)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreModerationErrorsListQuery.Data) {
      writer.name("store")
      // The name is written even when value.store is null, so the output then holds "store": null.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreModerationErrorsListQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("pages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreModerationErrorsListQuery.Store {
      var pages: List<com.selmetec.youla.StoreModerationErrorsListQuery.Page?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each page because Page.fromJson rewinds. Null pages survive this
          // read and are removed just below.
          0 -> pages = Page.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null pages, so [p1, null, p2] becomes [p1, p2]; a missing or null list
      // stays null.
      return StoreModerationErrorsListQuery.Store(pages?.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreModerationErrorsListQuery.Store) {
      writer.name("pages")
      Page.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.pages)
    }
  }

  object Page : Adapter<StoreModerationErrorsListQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreModerationErrorsListQuery.Page {
      var __typename: String? = null
      var blocks: List<com.selmetec.youla.StoreModerationErrorsListQuery.Block?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The loop accepts blocks before or after __typename. Each Block element is buffered
          // because Block.fromJson rewinds several times.
          1 -> blocks = Block.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding to the start of the buffered page lets the StorePage fragment read any field it
      // needs, even ones already consumed above.
      reader.rewind()
      val storePage = StorePageImpl_ResponseAdapter.StorePage.fromJson(reader, customScalarAdapters)

      // A missing __typename fails the parse through missingField. Null blocks are dropped the
      // same way as null pages.
      return StoreModerationErrorsListQuery.Page(
          __typename = __typename ?: missingField(reader, "__typename"),
          blocks = blocks?.filterNotNull(),
          storePage = storePage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreModerationErrorsListQuery.Page) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("blocks")
      Block.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.blocks)

      // Fragment fields are written into the same page object after __typename and blocks, not as
      // a nested object.
      StorePageImpl_ResponseAdapter.StorePage.toJson(writer, customScalarAdapters, value.storePage)
    }
  }

  object Block : Adapter<StoreModerationErrorsListQuery.Block> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreModerationErrorsListQuery.Block {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five typed fragments start null and stay null unless __typename matches their type
      // below.
      var storeBlockContacts: StoreBlockContacts? = null
      var storeBlockText: StoreBlockText? = null
      var storeBlockProductList: StoreBlockProductList? = null
      var storeBlockSingleProduct: StoreBlockSingleProduct? = null
      var storeBlockGalleryText: StoreBlockGalleryText? = null

      // __typename must be known before any fragment is chosen. If it is absent, the read ends
      // with this exception rather than a missingField error.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Each check tests __typename against a single type name through
      // possibleTypes(...).evaluate. On a match, the reader rewinds to the start of the buffered
      // block and the fragment reads the whole object. For example, __typename "StoreBlockText"
      // fills only storeBlockText and leaves the other four null.
      if (possibleTypes("StoreBlockContacts").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockContacts = StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("StoreBlockText").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockText = StoreBlockTextImpl_ResponseAdapter.StoreBlockText.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("StoreBlockProductList").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockProductList = StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.fromJson(reader, customScalarAdapters)
      }

      // The type name checked here is "StoreBlockProduct", while the result goes into
      // storeBlockSingleProduct.
      if (possibleTypes("StoreBlockProduct").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockSingleProduct = StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("StoreBlockGalleryText").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockGalleryText = StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.fromJson(reader, customScalarAdapters)
      }

      // The unknown-block fragment is read for every block, whatever its __typename, so a block
      // matching none of the five types still yields a value.
      reader.rewind()
      val storeBlockUnknown = StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.fromJson(reader, customScalarAdapters)

      return StoreModerationErrorsListQuery.Block(
          __typename = __typename,
          storeBlockContacts = storeBlockContacts,
          storeBlockText = storeBlockText,
          storeBlockProductList = storeBlockProductList,
          storeBlockSingleProduct = storeBlockSingleProduct,
          storeBlockGalleryText = storeBlockGalleryText,
          storeBlockUnknown = storeBlockUnknown
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreModerationErrorsListQuery.Block) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Only fragments that are non-null are written, each into the same block object after
        // __typename. For a value built by fromJson, at most one typed fragment is set, so the
        // output carries that fragment's fields followed by those of the unknown-block fragment.
        if (value.storeBlockContacts != null) {
          StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.toJson(writer, customScalarAdapters, value.storeBlockContacts)
        }
        if (value.storeBlockText != null) {
          StoreBlockTextImpl_ResponseAdapter.StoreBlockText.toJson(writer, customScalarAdapters, value.storeBlockText)
        }
        if (value.storeBlockProductList != null) {
          StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.toJson(writer, customScalarAdapters, value.storeBlockProductList)
        }
        if (value.storeBlockSingleProduct != null) {
          StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.toJson(writer, customScalarAdapters, value.storeBlockSingleProduct)
        }
        if (value.storeBlockGalleryText != null) {
          StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.toJson(writer, customScalarAdapters, value.storeBlockGalleryText)
        }
      
        // storeBlockUnknown is written unconditionally, matching fromJson, which always reads it.
        StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.toJson(writer, customScalarAdapters, value.storeBlockUnknown)
    }
  }
}
