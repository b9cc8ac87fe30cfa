/*
 * Converts the JSON of a text store block to and from its Kotlin model, including three nested
 * selections whose contents come from separate fragment adapters. Each nested adapter first reads
 * only `__typename`, then calls `reader.rewind()` and passes the same object to a fragment
 * adapter. Rewinding needs a buffered reader, which is why the parent `StoreBlockText` adapter
 * wraps each nested adapter in `obj(true)`. `toJson` writes the fragment fields into the same JSON
 * object as `__typename`, with no extra nesting.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.StoreBlockButtonType
import com.selmetec.youla.type.adapter.StoreBlockButtonType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

internal object StoreBlockTextImpl_ResponseAdapter {
  /**
   * Builds a button item whose page and product parts are each filled only when `__typename`
   * matches that fragment's type condition.
   */
  object ButtonItem : Adapter<com.selmetec.youla.fragment.StoreBlockText.ButtonItem> {
    /**
     * Only the discriminator is listed here, because the fragment adapters read the remaining
     * fields after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockText.ButtonItem {
      var __typename: String? = null
      var storeBlockButtonPage: StoreBlockButtonPage? = null
      var storeBlockButtonProduct: StoreBlockButtonProduct? = null
      // `selectName` returns the index of a matching key in `RESPONSE_NAMES`, and any other result
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent `__typename` throws `IllegalStateException` here, before any fragment is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Given `__typename` "StoreBlockButtonPage", this check passes and the page fragment is
      // parsed, while the product check below fails and leaves `storeBlockButtonProduct` null.
      if (possibleTypes("StoreBlockButtonPage").evaluate(customScalarAdapters.falseVariables,
            __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Returns the reader to the start of the buffered object, so the fragment adapter sees
        // every field, `__typename` included.
        reader.rewind()
        storeBlockButtonPage =
            StoreBlockButtonPageImpl_ResponseAdapter.StoreBlockButtonPage.fromJson(reader,
            customScalarAdapters)
      }

      // This check is independent of the one above, so both fragments, one, or neither may be
      // filled, depending on the possible types.
      if (possibleTypes("StoreBlockButtonProduct").evaluate(customScalarAdapters.falseVariables,
            __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockButtonProduct =
            StoreBlockButtonProductImpl_ResponseAdapter.StoreBlockButtonProduct.fromJson(reader,
            customScalarAdapters)
      }

      return com.selmetec.youla.fragment.StoreBlockText.ButtonItem(
        __typename = __typename!!,
        storeBlockButtonPage = storeBlockButtonPage,
        storeBlockButtonProduct = storeBlockButtonProduct
      )
    }

    /**
     * Writes `__typename` and then the fields of each present fragment as keys of the current
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockText.ButtonItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so the output has only the keys of the fragments that were
      // parsed.
      if (value.storeBlockButtonPage != null) {
        StoreBlockButtonPageImpl_ResponseAdapter.StoreBlockButtonPage.toJson(writer,
            customScalarAdapters, value.storeBlockButtonPage)
      }
      if (value.storeBlockButtonProduct != null) {
        StoreBlockButtonProductImpl_ResponseAdapter.StoreBlockButtonProduct.toJson(writer,
            customScalarAdapters, value.storeBlockButtonProduct)
      }
    }
  }

  /**
   * Unlike `ButtonItem`, this adapter has no type condition, so every element gets a
   * `StoreEditFieldError` fragment.
   */
  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockText.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockText.ErrosNullable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is parsed whatever `__typename` says, after rewinding to the start of the
      // buffered object.
      reader.rewind()
      val storeEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      // `missingField` never returns, so an absent `__typename` fails only after the fragment has
      // already been read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.selmetec.youla.fragment.StoreBlockText.ErrosNullable(
        __typename = __typename!!,
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockText.ErrosNullable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is not null in this model, so its fields are always written after
      // `__typename`.
      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer,
          customScalarAdapters, value.storeEditFieldError)
    }
  }

  /**
   * Follows the same pattern as `ErrosNullable`: read `__typename`, rewind, then parse the
   * `StoreBlockWarning` fragment unconditionally.
   */
  object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockText.Warning> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockText.Warning {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeBlockWarning =
          StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.selmetec.youla.fragment.StoreBlockText.Warning(
        __typename = __typename!!,
        storeBlockWarning = storeBlockWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockText.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer, customScalarAdapters,
          value.storeBlockWarning)
    }
  }

  /**
   * Top-level adapter that maps each response key to its field and enforces the non-null ones.
   */
  object StoreBlockText : Adapter<com.selmetec.youla.fragment.StoreBlockText> {
    /**
     * The order matters: `selectName` returns the position in this list, and the `when` branches
     * in `fromJson` use those indexes, for example 7 for "buttonItem".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "previewTitle",
      "previewDescription",
      "title",
      "description",
      "buttonType",
      "buttonItem",
      "errosNullable",
      "actions",
      "warnings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockText {
      var id: String? = null
      var type: String? = null
      var previewTitle: String? = null
      var previewDescription: String? = null
      var title: String? = null
      var description: String? = null
      var buttonType: StoreBlockButtonType? = null
      var buttonItem: com.selmetec.youla.fragment.StoreBlockText.ButtonItem? = null
      var errosNullable: List<com.selmetec.youla.fragment.StoreBlockText.ErrosNullable>? = null
      var actions: List<String>? = null
      var warnings: List<com.selmetec.youla.fragment.StoreBlockText.Warning>? = null
      // Every field starts as null, so a key that never appears stays null until the
      // required-field checks below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> previewDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> buttonType = StoreBlockButtonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers the nested object, which lets `ButtonItem.fromJson` rewind, and
          // `nullable()` turns a JSON null into a null `buttonItem`.
          7 -> buttonItem = ButtonItem.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // A JSON null gives a null list, while each array element is buffered and parsed
          // separately by `ErrosNullable`.
          8 -> errosNullable = ErrosNullable.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // `"actions": null` gives null, and `["a","b"]` gives `listOf("a", "b")`.
          9 -> actions = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> warnings = Warning.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only `id`, `type`, `title`, `description` and `buttonType` are required, and they are
      // checked in this order, so the first one absent is the one reported.
      if (id == null) {
        missingField(reader, "id")
      }
      if (type == null) {
        missingField(reader, "type")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      if (description == null) {
        missingField(reader, "description")
      }
      if (buttonType == null) {
        missingField(reader, "buttonType")
      }
      // The `!!` assertions cannot fail here, because `missingField` never returns for a null
      // required value.
      return com.selmetec.youla.fragment.StoreBlockText(
        id = id!!,
        type = type!!,
        previewTitle = previewTitle,
        previewDescription = previewDescription,
        title = title!!,
        description = description!!,
        buttonType = buttonType!!,
        buttonItem = buttonItem,
        errosNullable = errosNullable,
        actions = actions,
        warnings = warnings
      )
    }

    /**
     * Writes all eleven keys in `RESPONSE_NAMES` order, and the nullable adapters emit JSON null
     * for absent optional values instead of dropping the key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockText
    ) {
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
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("buttonType")
      StoreBlockButtonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.buttonType)
      writer.name("buttonItem")
      ButtonItem.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buttonItem)
      writer.name("errosNullable")
      ErrosNullable.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errosNullable)
      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actions)
      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.warnings)
    }
  }
}
