/*
 * Converts StoreBlockButtonProduct to and from JSON through Apollo's Adapter interface. The outer
 * adapter reads id, title and item by name and hands the item object to the Item adapter. The Item
 * adapter reads __typename, rewinds the reader, and then lets the StoreBlockProduct adapter read
 * that same object. Writing follows the same path, so the product's fields land in the item's JSON
 * object next to __typename.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreBlockButtonProductImpl_ResponseAdapter {
  object StoreBlockButtonProduct :
      Adapter<com.selmetec.youla.fragment.StoreBlockButtonProduct> {
    /**
     * The position of each name is the index that selectName returns: 0 is id, 1 is title and 2 is
     * item.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "item")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockButtonProduct {
      var id: String? = null
      var title: String? = null
      var item: com.selmetec.youla.fragment.StoreBlockButtonProduct.Item? = null

      // Any result other than 0 to 2 ends the loop and the object's reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Because of nullable, a JSON null, like a missing key, leaves item as null.
          2 -> item = Item.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and title are required; if either key was absent, missingField reports it instead
      // of building the object.
      return com.selmetec.youla.fragment.StoreBlockButtonProduct(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        item = item
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockButtonProduct
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("item")
      // A null item is written through the nullable wrapper rather than skipped, so the item key
      // is always emitted.
      Item.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<com.selmetec.youla.fragment.StoreBlockButtonProduct.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockButtonProduct.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // The product adapter sees the whole item object, including __typename, so both values come
      // from the same JSON fields.
      val storeBlockProduct =
          StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct.fromJson(reader,
          customScalarAdapters)

      return com.selmetec.youla.fragment.StoreBlockButtonProduct.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeBlockProduct = storeBlockProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreBlockButtonProduct.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the product's fields are emitted flat into the item object
      // instead of under a nested key.
      StoreBlockProductImpl_ResponseAdapter.StoreBlockProduct.toJson(writer, customScalarAdapters,
          value.storeBlockProduct)
    }
  }
}
