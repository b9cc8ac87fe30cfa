/*
 * Converts store-blocks GraphQL response JSON to and from StoreBlocksResult objects and their
 * nested blocks. StoreBlocksResult and Block each read only __typename first. They then rewind the
 * reader and hand the whole object to every fragment adapter whose type condition matches, so one
 * JSON object feeds several typed views. OnStoreBlocks reads the blocks array and wraps each
 * element through Block in a buffered object adapter, which is what lets those rewinds work.
 * Writing runs the other way: __typename goes first, then the fields of each non-null fragment,
 * all into the same object.
 */
package com.selmetec.youla.fragment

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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantCompanionReference", "SpellCheckingInspection")
object StoreBlocksResultImpl_ResponseAdapter {
  object StoreBlocksResult : Adapter<com.selmetec.youla.fragment.StoreBlocksResult> {
    /**
     * Only __typename is read directly here; every other field is left for the fragment adapters
     * to read after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StoreBlocksResult {
      // These start as null and stay null unless the matching type branch below runs.
      var typename: kotlin.String? = null
      var onStoreBlocks: com.selmetec.youla.fragment.StoreBlocksResult.OnStoreBlocks? = null
      var validationError: ValidationError? = null
      var invalidStoreData: InvalidStoreData? = null
      while (true) {
        // selectName yields 0 for __typename. Any other result, whether an unlisted name or the
        // end of the object, breaks the loop and leaves the remaining fields unread.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so a missing one throws
      // IllegalStateException here.
      check(typename != null) {
        "__typename was not found"
      }
      // Each check names a single type, so one typename enables at most one of the three branches.
      // For example, "ValidationError" fills only validationError and leaves the other two null,
      // while a typename matching none leaves all three null.
      if (possibleTypes("StoreBlocks").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind() sends the reader back to the start of the object so the fragment adapter sees
        // every field, including those the loop above skipped.
        reader.rewind()
        onStoreBlocks = OnStoreBlocks.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ValidationError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        validationError = ValidationErrorImpl_ResponseAdapter.ValidationError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("InvalidStoreData").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        invalidStoreData = InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
      }
      return com.selmetec.youla.fragment.StoreBlocksResult(
        __typename = typename,
        onStoreBlocks = onStoreBlocks,
        validationError = validationError,
        invalidStoreData = invalidStoreData
      )
    }

    /**
     * No braces are written here; the caller must already have opened the object. The fields of
     * each non-null fragment follow __typename flat in that same object, mirroring how fromJson
     * read them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlocksResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onStoreBlocks != null) {
        StoreBlocksResultImpl_ResponseAdapter.OnStoreBlocks.toJson(writer, customScalarAdapters, value.onStoreBlocks)
      }
      if (value.validationError != null) {
        ValidationErrorImpl_ResponseAdapter.ValidationError.toJson(writer, customScalarAdapters, value.validationError)
      }
      if (value.invalidStoreData != null) {
        InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters, value.invalidStoreData)
      }
    }
  }

  object OnStoreBlocks : Adapter<com.selmetec.youla.fragment.StoreBlocksResult.OnStoreBlocks> {
    val RESPONSE_NAMES: List<String> = listOf(
        "blocks"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StoreBlocksResult.OnStoreBlocks {
      var blocks: List<com.selmetec.youla.fragment.StoreBlocksResult.Block>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Block.fromJson can rewind it. list()
          // reads the JSON array, and nullable() turns a JSON null into a null list instead of
          // failing.
          0 -> blocks = Block.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreBlocksResult.OnStoreBlocks(
        blocks = blocks
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlocksResult.OnStoreBlocks
    ) {
      // The key is always written, even when the list is null, in which case it comes out as JSON
      // null.
      writer.name("blocks")
      Block.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.blocks)
    }
  }

  object Block : Adapter<com.selmetec.youla.fragment.StoreBlocksResult.Block> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.selmetec.youla.fragment.StoreBlocksResult.Block {
      var typename: kotlin.String? = null
      var storeBlockContacts: StoreBlockContacts? = null
      var storeBlockText: StoreBlockText? = null
      var storeBlockProductList: StoreBlockProductList? = null
      var storeBlockSingleProduct: StoreBlockSingleProduct? = null
      var storeBlockGalleryText: StoreBlockGalleryText? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in StoreBlocksResult.fromJson, any name other than __typename ends the loop.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      // Five typed views are tried in turn, and each reads from a freshly rewound reader. The type
      // name "StoreBlockProduct" fills the field storeBlockSingleProduct. For typename
      // "StoreBlockText", only storeBlockText is set and the other four stay null.
      if (possibleTypes("StoreBlockContacts").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockContacts = StoreBlockContactsImpl_ResponseAdapter.StoreBlockContacts.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StoreBlockText").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockText = StoreBlockTextImpl_ResponseAdapter.StoreBlockText.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StoreBlockProductList").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockProductList = StoreBlockProductListImpl_ResponseAdapter.StoreBlockProductList.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StoreBlockProduct").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockSingleProduct = StoreBlockSingleProductImpl_ResponseAdapter.StoreBlockSingleProduct.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StoreBlockGalleryText").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockGalleryText = StoreBlockGalleryTextImpl_ResponseAdapter.StoreBlockGalleryText.fromJson(reader, customScalarAdapters)
      }
      // The unknown view is read for every block, whatever its typename, so storeBlockUnknown is
      // never null. A block whose type matches none of the five checks carries only this view.
      reader.rewind()
      val storeBlockUnknown = StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlocksResult.Block(
        __typename = typename,
        storeBlockContacts = storeBlockContacts,
        storeBlockText = storeBlockText,
        storeBlockProductList = storeBlockProductList,
        storeBlockSingleProduct = storeBlockSingleProduct,
        storeBlockGalleryText = storeBlockGalleryText,
        storeBlockUnknown = storeBlockUnknown
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlocksResult.Block
    ) {
      // Writing mirrors fromJson: __typename first, then each typed view that is present.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
      // This is written without a null check because fromJson always fills storeBlockUnknown.
      StoreBlockUnknownImpl_ResponseAdapter.StoreBlockUnknown.toJson(writer, customScalarAdapters, value.storeBlockUnknown)
    }
  }
}
