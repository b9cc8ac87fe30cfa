/*
 * Converts the JSON of a product attribute block to and from its Kotlin model, field by field,
 * with one adapter object per nested type. The block adapter hands each list element to the
 * Attribute or AttributesByGroup adapter, and the attribute adapters hand the attribute's own
 * fields to AttributeImpl_ResponseAdapter. Reading loops over the object's names until none of the
 * listed ones remains, then checks the required fields. Writing emits names in the same order as
 * RESPONSE_NAMES. The attribute adapters rewind the reader, so they are always wrapped with
 * obj(true), which buffers the object first.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductAttributeBlockImpl_ResponseAdapter {
  object ProductAttributeBlock : Adapter<com.selmetec.youla.fragment.ProductAttributeBlock> {

    /**
     * The position of a name in this list is the index selectName returns and picks the when
     * branch that reads it, so reordering it without the branches mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "defaultQuantity",
        "attributes", "attributesByGroups")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAttributeBlock {
      var id: String? = null
      var title: String? = null
      var defaultQuantity: Int? = null
      var attributes: List<com.selmetec.youla.fragment.ProductAttributeBlock.Attribute>? = null
      var attributesByGroups: List<com.selmetec.youla.fragment.ProductAttributeBlock.AttributesByGroup>? = null
      while (true) {
        // Names not in RESPONSE_NAMES are skipped by the reader. Any result outside 0 to 4 means
        // no listed name is left, and that ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> defaultQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that the Attribute adapter can rewind it.
          3 -> attributes = Attribute.obj(true).list().fromJson(reader, customScalarAdapters)
          // attributesByGroups is the only nullable field here and has no missingField check. For
          // example, {"id":"a","title":"T","defaultQuantity":1,"attributes":[]} yields a block
          // whose attributesByGroups is null.
          4 -> attributesByGroups = AttributesByGroup.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // missingField does not return, so each check that passes leaves the value known to be
            // non-null for the constructor call. An empty attributes list [] is not null and
            // passes.
            if (id == null) {
              missingField(reader, "id")
            }
            if (title == null) {
              missingField(reader, "title")
            }
            if (defaultQuantity == null) {
              missingField(reader, "defaultQuantity")
            }
            if (attributes == null) {
              missingField(reader, "attributes")
            }
            return com.selmetec.youla.fragment.ProductAttributeBlock(id, title, defaultQuantity, attributes, attributesByGroups)
          }

        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAttributeBlock) {
      // Fields are written in RESPONSE_NAMES order. Through nullable(), a null attributesByGroups
      // is written as JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("defaultQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.defaultQuantity)
      writer.name("attributes")
      Attribute.obj(true).list().toJson(writer, customScalarAdapters, value.attributes)
      writer.name("attributesByGroups")
      AttributesByGroup.obj().list().nullable().toJson(writer, customScalarAdapters, value.attributesByGroups)
    }
  }

  object AttributesByGroup : Adapter<com.selmetec.youla.fragment.ProductAttributeBlock.AttributesByGroup> {

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "attributes")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAttributeBlock.AttributesByGroup {
      var id: Int? = null
      var title: String? = null
      var attributes: List<com.selmetec.youla.fragment.ProductAttributeBlock.Attribute1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Elements are buffered for the same rewind in Attribute1 as in the block's own
          // attributes list.
          2 -> attributes = Attribute1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> {
            if (id == null) {
              missingField(reader, "id")
            }
            if (title == null) {
              missingField(reader, "title")
            }
            if (attributes == null) {
              missingField(reader, "attributes")
            }
            return com.selmetec.youla.fragment.ProductAttributeBlock.AttributesByGroup(id, title, attributes)
          }

        }
      }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAttributeBlock.AttributesByGroup) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("attributes")
      Attribute1.obj(true).list().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  object Attribute : Adapter<com.selmetec.youla.fragment.ProductAttributeBlock.Attribute> {

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAttributeBlock.Attribute {
      var __typename: String? = null
      // Reads __typename whenever selectName finds it. The loop stops once no listed name remains,
      // having skipped the attribute's other keys.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The attribute fragment is read again from the start of the object
      reader.rewind()
      val attribute = AttributeImpl_ResponseAdapter.Attribute.fromJson(reader, customScalarAdapters)
      // A missing __typename fails only after AttributeImpl_ResponseAdapter has read the element,
      // so both reads run before the error.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductAttributeBlock.Attribute(__typename, attribute)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAttributeBlock.Attribute) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, with no name of their
      // own, matching how fromJson reads both from one object.
      AttributeImpl_ResponseAdapter.Attribute.toJson(writer, customScalarAdapters, value.attribute)
    }
  }

  /**
   * Kept apart from Attribute because it builds the Attribute1 model nested in AttributesByGroup,
   * though the JSON handling is the same.
   */
  object Attribute1 : Adapter<com.selmetec.youla.fragment.ProductAttributeBlock.Attribute1> {

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAttributeBlock.Attribute1 {
      var __typename: String? = null
      // Same steps as Attribute, applied to elements of a group's attributes list. It needs
      // obj(true) from its caller for the rewind below.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The attribute fragment is read again from the start of the object
      reader.rewind()
      val attribute = AttributeImpl_ResponseAdapter.Attribute.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ProductAttributeBlock.Attribute1(__typename, attribute)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selmetec.youla.fragment.ProductAttributeBlock.Attribute1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AttributeImpl_ResponseAdapter.Attribute.toJson(writer, customScalarAdapters, value.attribute)
    }
  }
}
