/*
 * Converts between JSON and the StoreBlockSingleProduct data classes in both directions. The
 * top-level adapter reads the block's own fields by name and hands each object in item,
 * errosNullable and warnings to a nested adapter. Each nested adapter first reads __typename, then
 * rewinds to the start of that object so another fragment's adapter can read its fields from the
 * same JSON object. Writing mirrors this: __typename, then the fragment's fields, all in one
 * object opened by the obj wrapper.
 */
package com.selmetec.youla.fragment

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

object StoreBlockSingleProductImpl_ResponseAdapter {
  /**
   * Reads the item object in two passes: one for __typename, then one by the product fragment's
   * adapter over the whole object.
   */
  object Item : Adapter<com.selmetec.youla.fragment.StoreBlockSingleProduct.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockSingleProduct.Item {
      var __typename: String? = null
      while (true) {
        // Only __typename is wanted in this pass, so any result other than 0 ends the loop and
        // leaves the rest of the object to the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // Parsed from the rewound position, so fields passed in the first loop are still seen;
      // rewinding relies on the buffered reader that obj(true) in the parent adapter provides.
      val storeBlockProduct = StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct
          .fromJson(reader, customScalarAdapters)
      // missingField throws rather than returning, so an item object with no __typename fails here
      // instead of yielding an Item.
      return com.selmetec.youla.fragment.StoreBlockSingleProduct.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeBlockProduct = storeBlockProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockSingleProduct.Item
    ) {
      // No beginObject here: the obj wrapper opens and closes the object, and this writes
      // __typename before the product fragment adds its fields to that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct.toJson(writer, customScalarAdapters,
          value.storeBlockProduct)
    }
  }

  /**
   * Same two-pass read as Item, with the edit-field error fragment reading each element of the
   * errosNullable list.
   */
  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockSingleProduct.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockSingleProduct.ErrosNullable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // Starts from the rewound start of the error object, so this fragment sees every field in
      // it.
      val storeEditFieldError = StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError
          .fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlockSingleProduct.ErrosNullable(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockSingleProduct.ErrosNullable
    ) {
      // __typename comes first, then the error fragment's fields, inside the object the caller's
      // wrapper opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer,
          customScalarAdapters, value.storeEditFieldError)
    }
  }

  /**
   * Same two-pass read for each warnings element, handing the rewound object to the warning
   * fragment adapter.
   */
  object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockSingleProduct.Warning> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockSingleProduct.Warning {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val storeBlockWarning = StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning
          .fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlockSingleProduct.Warning(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeBlockWarning = storeBlockWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockSingleProduct.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer, customScalarAdapters,
          value.storeBlockWarning)
    }
  }

  /**
   * Reads and writes the block itself; its three object-valued fields go through the nested
   * adapters above.
   */
  object StoreBlockSingleProduct : Adapter<com.selmetec.youla.fragment.StoreBlockSingleProduct> {
    /**
     * selectName returns an index into this list, so this order must match the branch numbers 0 to
     * 7 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "previewTitle",
      "previewDescription",
      "item",
      "errosNullable",
      "actions",
      "warnings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockSingleProduct {
      var id: String? = null
      var type: String? = null
      var previewTitle: String? = null
      var previewDescription: String? = null
      var item: com.selmetec.youla.fragment.StoreBlockSingleProduct.Item? = null
      var errosNullable: List<com.selmetec.youla.fragment.StoreBlockSingleProduct.ErrosNullable>? = null
      var actions: List<String>? = null
      var warnings: List<com.selmetec.youla.fragment.StoreBlockSingleProduct.Warning>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> previewDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the item object so the nested adapter can rewind it; nullable turns
          // a JSON null into a null item.
          4 -> item = Item.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each array element gets its own buffered object, e.g. an array of two error objects
          // yields a two-entry list; a JSON null gives a null list.
          5 ->
              errosNullable = ErrosNullable.obj(true).list().nullable().fromJson(reader,
                  customScalarAdapters)
          // Plain string array with no object wrapper; the list may be null but its elements may
          // not.
          6 -> actions = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 ->
              warnings = Warning.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and type throw through missingField when absent; every other field stays null,
      // including lists whose key never appeared.
      return com.selmetec.youla.fragment.StoreBlockSingleProduct(
        id = id ?: missingField(reader, "id"),
        type = type ?: missingField(reader, "type"),
        previewTitle = previewTitle,
        previewDescription = previewDescription,
        item = item,
        errosNullable = errosNullable,
        actions = actions,
        warnings = warnings
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, emitting JSON null for absent optional values
     * instead of skipping the key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockSingleProduct
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("previewTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewTitle)
      writer.name("previewDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewDescription)
      writer.name("item")
      // The same obj(true), list and nullable chains as in fromJson, so each nested adapter writes
      // inside the object its wrapper opens.
      Item.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("errosNullable")
      ErrosNullable.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.errosNullable)
      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actions)
      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.warnings)
    }
  }
}
