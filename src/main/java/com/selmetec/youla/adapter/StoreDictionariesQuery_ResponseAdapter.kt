/*
 * Converts the JSON response of the store dictionaries query into nested StoreDictionariesQuery
 * objects, and writes those objects back as JSON. Data holds an optional Store. Store holds lists
 * of Text and BlockType plus an optional Dictionaries, whose Actions holds lists of Page and
 * Block. Each fromJson collects known fields by index from selectName until it yields another
 * value, then builds the object; absent nullable fields stay null. The four list element types
 * read __typename, rewind the reader and hand the same object to a shared fragment adapter, which
 * is why their lists are wrapped with obj(true).
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreDictionariesQuery
import com.selmetec.youla.fragment.StoreActionImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreBlockTypeImpl_ResponseAdapter
import com.selmetec.youla.fragment.StoreInfoTextsImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreDictionariesQuery_ResponseAdapter {
  object Data : Adapter<StoreDictionariesQuery.Data> {
    /**
     * Order matters: selectName returns the position in this list, and the when branches match
     * that position (0 is store).
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Data {
      var store: StoreDictionariesQuery.Store? = null

      // Runs until selectName returns an index not handled below; a missing store key leaves store
      // null rather than failing.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreDictionariesQuery.Data(
        store = store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Data
    ) {
      // Only the field name and value are written here; whoever invokes this adapter opens and
      // closes the enclosing object, as the obj() wrapper does for nested objects.
      writer.name("store")
      // A null store is written as JSON null instead of being omitted.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreDictionariesQuery.Store> {
    /**
     * Indices 0, 1 and 2 in this list map to texts, blockTypes and dictionaries in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("texts", "blockTypes", "dictionaries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Store {
      var texts: List<StoreDictionariesQuery.Text>? = null
      var blockTypes: List<StoreDictionariesQuery.BlockType>? = null
      var dictionaries: StoreDictionariesQuery.Dictionaries? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Text.fromJson can rewind and read it a second time
          // for the fragment.
          0 -> texts = Text.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> blockTypes = BlockType.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // Dictionaries is read only once, so its obj() wrapper needs no buffering.
          2 -> dictionaries = Dictionaries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreDictionariesQuery.Store(
        texts = texts,
        blockTypes = blockTypes,
        dictionaries = dictionaries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Store
    ) {
      // Fields are written in this fixed order whatever order they arrived in, and null lists are
      // emitted as JSON null.
      writer.name("texts")
      Text.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.texts)
      writer.name("blockTypes")
      BlockType.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.blockTypes)
      writer.name("dictionaries")
      Dictionaries.obj().nullable().toJson(writer, customScalarAdapters, value.dictionaries)
    }
  }

  object Text : Adapter<StoreDictionariesQuery.Text> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Text {
      // Stays null if the key is absent, which makes missingField below throw.
      var _typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Parses the same object again from its start and picks out the fragment's own fields; the
      // result is stored beside __typename.
      val storeInfoTexts = StoreInfoTextsImpl_ResponseAdapter.StoreInfoTexts.fromJson(reader,
          customScalarAdapters)

      // __typename is required: if the object had none, missingField throws instead of a Text
      // being built.
      return StoreDictionariesQuery.Text(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeInfoTexts = storeInfoTexts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Text
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended into the same JSON object after __typename, with no
      // nested wrapper.
      StoreInfoTextsImpl_ResponseAdapter.StoreInfoTexts.toJson(writer, customScalarAdapters, value.storeInfoTexts)
    }
  }

  object BlockType : Adapter<StoreDictionariesQuery.BlockType> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.BlockType {
      // Same pattern as Text: read __typename, rewind, then let the block type fragment adapter
      // parse the object.
      var _typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val storeBlockType =
          StoreBlockTypeImpl_ResponseAdapter.StoreBlockType.fromJson(reader,
          customScalarAdapters)

      return StoreDictionariesQuery.BlockType(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeBlockType = storeBlockType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.BlockType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment fields into the current object, so the output stays flat like the
      // response it was read from.
      StoreBlockTypeImpl_ResponseAdapter.StoreBlockType.toJson(writer, customScalarAdapters,
          value.storeBlockType)
    }
  }

  object Dictionaries : Adapter<StoreDictionariesQuery.Dictionaries> {
    val RESPONSE_NAMES: List<String> = listOf("actions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Dictionaries {
      // Left null when the response omits actions or sends null for it.
      var actions: StoreDictionariesQuery.Actions? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> actions = Actions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreDictionariesQuery.Dictionaries(
        actions = actions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Dictionaries
    ) {
      writer.name("actions")
      Actions.obj().nullable().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  object Actions : Adapter<StoreDictionariesQuery.Actions> {
    /**
     * Index 0 is page and 1 is block; both are lists whose items are parsed through StoreAction.
     */
    val RESPONSE_NAMES: List<String> = listOf("page", "block")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Actions {
      var page: List<StoreDictionariesQuery.Page>? = null
      var block: List<StoreDictionariesQuery.Block>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each page item is buffered so Page.fromJson can rewind it; a null list stays null,
          // while an empty array becomes an empty list.
          0 -> page = Page.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> block = Block.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreDictionariesQuery.Actions(
        page = page,
        block = block
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Actions
    ) {
      // page and block are always written, in this order, with null for absent lists.
      writer.name("page")
      Page.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.page)
      writer.name("block")
      Block.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.block)
    }
  }

  object Page : Adapter<StoreDictionariesQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Page {
      var _typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Page and Block share the StoreAction fragment adapter, so a change to that fragment
      // affects both lists.
      val storeAction = StoreActionImpl_ResponseAdapter.StoreAction.fromJson(reader,
          customScalarAdapters)

      // Throws via missingField when __typename was not present in the object.
      return StoreDictionariesQuery.Page(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeAction = storeAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreActionImpl_ResponseAdapter.StoreAction.toJson(writer, customScalarAdapters,
          value.storeAction)
    }
  }

  object Block : Adapter<StoreDictionariesQuery.Block> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreDictionariesQuery.Block {
      var _typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated __typename key overwrites the value read earlier.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Runs after rewind, so it sees the block object from its first key, including keys this
      // loop passed over.
      val storeAction = StoreActionImpl_ResponseAdapter.StoreAction.fromJson(reader,
          customScalarAdapters)

      return StoreDictionariesQuery.Block(
        __typename = _typename ?: missingField(reader, "__typename"),
        storeAction = storeAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreDictionariesQuery.Block
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written after __typename so the block item's fields sit next to it in one object.
      StoreActionImpl_ResponseAdapter.StoreAction.toJson(writer, customScalarAdapters,
          value.storeAction)
    }
  }
}
