/*
 * Converts one JSON object for a store gallery text block into StoreBlockGalleryText and back,
 * using Apollo Kotlin adapters. The top StoreBlockGalleryText adapter reads its plain fields
 * itself and hands each nested object to the Gallery, ButtonItem, ErrosNullable or Warning
 * adapter. Gallery in turn uses the Image adapter for each entry of its list. Image, Warning and
 * ErrosNullable first read only __typename, then rewind the reader so that an adapter in another
 * file re-reads the same object. ButtonItem does the same, but only for the fragment that
 * __typename selects.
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

object StoreBlockGalleryTextImpl_ResponseAdapter {
  object Gallery : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText.Gallery> {
    /**
     * Each name's position in this list is the index that selectName returns for it, so index 0
     * reads position and index 1 reads images; reordering the list without reordering the when
     * branches would send values to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "images"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText.Gallery {
      var position: String? = null
      var images: List<com.selmetec.youla.fragment.StoreBlockGalleryText.Image>? = null
      // Reads fields until selectName returns an index outside the list. If a name appears twice,
      // the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> images =
              Image.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField does not return, so after these checks both variables are non-null and can be
      // passed to the constructor without assertions.
      if (position == null) {
        missingField(reader, "position")
      }
      if (images == null) {
        missingField(reader, "images")
      }
      return com.selmetec.youla.fragment.StoreBlockGalleryText.Gallery(
        position = position,
        images = images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText.Gallery
    ) {
      writer.name("position")
      StringAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("images")
      // Each image goes through obj(true), which buffers the element, because Image.fromJson
      // rewinds the reader and re-reads the element from its start.
      Image.obj(true).list().toJson(writer, customScalarAdapters,
          value.images)
    }
  }

  /**
   * Reads __typename, then fills the image property from the same JSON object through
   * ImageImpl_ResponseAdapter. The result holds both the type name and the fragment's fields.
   */
  object Image : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText.Image {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // every field, including __typename, again. Without rewind it would start after the fields
      // already read here.
      reader.rewind()
      val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has been parsed, so a missing __typename is reported
      // only once the fragment adapter has finished.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StoreBlockGalleryText.Image(
        __typename = __typename,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields directly after __typename, into the same JSON object instead
      // of a nested one, which mirrors how fromJson read them.
      ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Has the same shape as Image: it reads __typename, rewinds, and fills storeBlockWarning from
   * the whole object. The enclosing list adapter must buffer each element with obj(true) for the
   * rewind to work.
   */
  object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText.Warning> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText.Warning {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val storeBlockWarning = StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StoreBlockGalleryText.Warning(
        __typename = __typename,
        storeBlockWarning = storeBlockWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer, customScalarAdapters,
          value.storeBlockWarning)
    }
  }

  /**
   * Has the same shape as Warning, but it parses each object with the StoreEditFieldError fragment
   * adapter.
   */
  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText.ErrosNullable {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val storeEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StoreBlockGalleryText.ErrosNullable(
        __typename = __typename,
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText.ErrosNullable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer, customScalarAdapters, value.storeEditFieldError)
    }
  }

  /**
   * Unlike the other typed adapters, this one parses a fragment only when __typename matches that
   * fragment's type condition. Any fragment that does not match stays null.
   */
  object ButtonItem : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText.ButtonItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText.ButtonItem {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException, not a missing-field error, and it must run before the
      // evaluations below because they need a non-null type name.
      check(__typename != null) {
        "__typename was not found"
      }
      var storeBlockButtonPage: StoreBlockButtonPage? = null
      // evaluate returns true when __typename is in the given set, taking into account the false
      // variables and deferred fragment identifiers carried by customScalarAdapters.
      if (possibleTypes("StoreBlockButtonPage").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each matching branch rewinds separately, so every fragment adapter reads the object from
        // its first field.
        reader.rewind()
        storeBlockButtonPage =
            StoreBlockButtonPageImpl_ResponseAdapter.StoreBlockButtonPage.fromJson(reader,
            customScalarAdapters)
      }
      var storeBlockButtonProduct: StoreBlockButtonProduct? = null
      if (possibleTypes("StoreBlockButtonProduct").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        storeBlockButtonProduct =
            StoreBlockButtonProductImpl_ResponseAdapter.StoreBlockButtonProduct.fromJson(reader,
            customScalarAdapters)
      }
      // For example, __typename "StoreBlockButtonProduct" makes the first evaluation false and the
      // second true. That gives a null storeBlockButtonPage and a filled storeBlockButtonProduct.
      // Any other type name leaves both null and keeps only __typename.
      return com.selmetec.youla.fragment.StoreBlockGalleryText.ButtonItem(
        __typename = __typename,
        storeBlockButtonPage = storeBlockButtonPage,
        storeBlockButtonProduct = storeBlockButtonProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText.ButtonItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so an item that matched neither type is written with
      // __typename alone.
      if (value.storeBlockButtonPage != null) {
        StoreBlockButtonPageImpl_ResponseAdapter.StoreBlockButtonPage.toJson(writer, customScalarAdapters, value.storeBlockButtonPage)
      }
      if (value.storeBlockButtonProduct != null) {
        StoreBlockButtonProductImpl_ResponseAdapter.StoreBlockButtonProduct.toJson(writer, customScalarAdapters, value.storeBlockButtonProduct)
      }
    }
  }

  object StoreBlockGalleryText : Adapter<com.selmetec.youla.fragment.StoreBlockGalleryText> {
    /**
     * The indexes match the when branches below; for example "buttonType" is at index 6 and
     * "gallery" at index 11.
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
      "warnings",
      "gallery"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockGalleryText {
      var id: String? = null
      var type: String? = null
      var previewTitle: String? = null
      var previewDescription: String? = null
      var title: String? = null
      var description: String? = null
      var buttonType: StoreBlockButtonType? = null
      var buttonItem: com.selmetec.youla.fragment.StoreBlockGalleryText.ButtonItem? = null
      var errosNullable: List<com.selmetec.youla.fragment.StoreBlockGalleryText.ErrosNullable>? = null
      var actions: List<String>? = null
      var warnings: List<com.selmetec.youla.fragment.StoreBlockGalleryText.Warning>? = null
      var gallery: com.selmetec.youla.fragment.StoreBlockGalleryText.Gallery? = null
      // Plain strings use StringAdapter, which does not accept JSON null. previewTitle and
      // previewDescription use NullableStringAdapter, which does.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> previewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> previewDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> buttonType = StoreBlockButtonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object because ButtonItem rewinds the reader, possibly
          // twice.
          7 -> buttonItem =
              ButtonItem.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> errosNullable =
              ErrosNullable.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // The list itself may be null, but its elements go through StringAdapter and so must be
          // non-null strings.
          9 -> actions =
              StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> warnings =
              Warning.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here, since the Gallery adapter reads its
          // fields once and never rewinds.
          11 -> gallery = Gallery.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only these six fields are required. A missing previewTitle, previewDescription,
      // buttonItem, errosNullable, actions or warnings is left as null instead.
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
      if (gallery == null) {
        missingField(reader, "gallery")
      }
      return com.selmetec.youla.fragment.StoreBlockGalleryText(
        id = id,
        type = type,
        previewTitle = previewTitle,
        previewDescription = previewDescription,
        title = title,
        description = description,
        buttonType = buttonType,
        buttonItem = buttonItem,
        errosNullable = errosNullable,
        actions = actions,
        warnings = warnings,
        gallery = gallery
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, including nullable ones. Those go through
     * nullable adapters, which can write an explicit JSON null for a null value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockGalleryText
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
      // Uses the same adapter chains as fromJson, so a value written here can be read back by
      // fromJson into the same structure.
      ButtonItem.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buttonItem)
      writer.name("errosNullable")
      ErrosNullable.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.errosNullable)
      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.actions)
      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.warnings)
      writer.name("gallery")
      Gallery.obj().toJson(writer, customScalarAdapters, value.gallery)
    }
  }
}
