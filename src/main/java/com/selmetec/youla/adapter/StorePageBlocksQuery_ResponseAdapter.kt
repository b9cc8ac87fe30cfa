/*
 * Converts the JSON response of the store page blocks query to and from Kotlin objects, passing
 * from Data to Store and then to each entry of pageBlocks. Each page block's kind comes from its
 * __typename. The reader reads that field, rewinds to the start of the block, and lets each
 * matching fragment adapter read the same object again, always ending with the unknown-block
 * fragment. Because of this rewind, PageBlock is wrapped with obj(true), which buffers the object,
 * while Data and Store need no buffering. Writing mirrors reading, and the fragment fields are
 * merged into the block's own object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StorePageBlocksQuery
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
import com.selmetec.youla.fragment.StoreBlockUnknown
import com.selmetec.youla.fragment.StoreBlockUnknownImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object StorePageBlocksQuery_ResponseAdapter {
  object Data : Adapter<StorePageBlocksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StorePageBlocksQuery.Data {
      var _store: StorePageBlocksQuery.Store? = null
      while (true) {
        // selectName returns the index of a name in RESPONSE_NAMES, so 0 means "store". Any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Store is read through the unbuffered obj() because its adapter never rewinds. A JSON
          // null gives a null store.
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "store" never appears, _store stays null and Data is still built, so an absent field
      // and an explicit null give the same result.
      return StorePageBlocksQuery.Data(
        store = _store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StorePageBlocksQuery.Data,
    ) {
      writer.name("store")
      // The nullable() wrapper writes a JSON null when value.store is null, instead of calling the
      // Store adapter.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StorePageBlocksQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("pageBlocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StorePageBlocksQuery.Store {
      var _pageBlocks: List<StorePageBlocksQuery.PageBlock>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so PageBlock.fromJson can rewind inside it. A null
          // list stays null, while the elements themselves are not nullable.
          0 -> _pageBlocks = PageBlock.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return StorePageBlocksQuery.Store(
        pageBlocks = _pageBlocks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StorePageBlocksQuery.Store,
    ) {
      writer.name("pageBlocks")
      // The list is written with the same wrapper chain used for reading, so the output has the
      // same shape the reader expects.
      PageBlock.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.pageBlocks)
    }
  }

  object PageBlock : Adapter<StorePageBlocksQuery.PageBlock> {
    /**
     * The first pass picks only __typename. Every other field of the block is skipped here and
     * left for the fragment adapters after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StorePageBlocksQuery.PageBlock {
      var _storeBlockContacts: StoreBlockContacts? = null
      var _storeBlockText: StoreBlockText? = null
      var _storeBlockProductList: StoreBlockProductList? = null
      var _storeBlockSingleProduct: StoreBlockSingleProduct? = null
      var _storeBlockGalleryText: StoreBlockGalleryText? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException at once, because the typename decides
      // which fragments are read.
      if (_type == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The five type checks are independent, and each names a different type, so at most one of
      // these fragment fields is filled and the rest stay null. For example, a __typename of
      // "StoreBlockText" fills only storeBlockText.
      if (possibleTypes("StoreBlockContacts").evaluate(customScalarAdapters.falseVariables,
            _type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind goes back to the start of the block, so the fragment adapter sees every
        // field, including those the first pass skipped.
        reader.rewind()
        _storeBlockContacts =
            StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("StoreBlockText").evaluate(customScalarAdapters.falseVariables,
            _type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _storeBlockText =
            StoreBlockTextImpl_ResponseAdapter.StoreBlockText.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StoreBlockProductList").evaluate(customScalarAdapters.falseVariables,
            _type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _storeBlockProductList =
            StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.fromJson(reader,
            customScalarAdapters)
      }
      // storeBlockSingleProduct is filled when __typename is "StoreBlockProduct". The type name
      // checked here differs from the field name.
      if (possibleTypes("StoreBlockProduct").evaluate(customScalarAdapters.falseVariables,
            _type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _storeBlockSingleProduct =
            StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("StoreBlockGalleryText").evaluate(customScalarAdapters.falseVariables,
            _type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _storeBlockGalleryText =
            StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.fromJson(reader,
            customScalarAdapters)
      }
      // The unknown-block fragment is read for every block, whatever its type, so
      // storeBlockUnknown is never null.
      reader.rewind()
      val _storeBlockUnknown:
          StoreBlockUnknown = StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.fromJson(reader,
          customScalarAdapters)
      return StorePageBlocksQuery.PageBlock(
        __typename = _type,
        storeBlockContacts = _storeBlockContacts,
        storeBlockText = _storeBlockText,
        storeBlockProductList = _storeBlockProductList,
        storeBlockSingleProduct = _storeBlockSingleProduct,
        storeBlockGalleryText = _storeBlockGalleryText,
        storeBlockUnknown = _storeBlockUnknown
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StorePageBlocksQuery.PageBlock,
    ) {
      // __typename is written first. Then each non-null fragment writes its fields into the same
      // JSON object, and the unknown fragment writes last.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped, so only the fragment chosen while reading adds fields to the
      // output.
      if (value.storeBlockContacts != null) {
        StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.toJson(writer, customScalarAdapters,
            value.storeBlockContacts)
      }
      if (value.storeBlockText != null) {
        StoreBlockTextImpl_ResponseAdapter.StoreBlockText.toJson(writer, customScalarAdapters,
            value.storeBlockText)
      }
      if (value.storeBlockProductList != null) {
        StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.toJson(writer,
            customScalarAdapters, value.storeBlockProductList)
      }
      if (value.storeBlockSingleProduct != null) {
        StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.toJson(writer,
            customScalarAdapters, value.storeBlockSingleProduct)
      }
      if (value.storeBlockGalleryText != null) {
        StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.toJson(writer,
            customScalarAdapters, value.storeBlockGalleryText)
      }
      StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.toJson(writer, customScalarAdapters,
          value.storeBlockUnknown)
    }
  }
}
