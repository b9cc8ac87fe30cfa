/*
 * Reads and writes ProductPublicationInfo JSON. The top adapter reads id and text as strings, and
 * reads properties as an array whose elements go through the Property adapter built with
 * obj(true). For each element, Property first scans for __typename, rewinds the reader, and then
 * hands the same object to the ProductPublicationInfoProperty adapter, which reads the fragment
 * fields from the start of the object. toJson writes __typename first, then lets the fragment
 * adapter write its fields into the same object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING")
object ProductPublicationInfoImpl_ResponseAdapter {

  // ProductPublicationInfo
  object ProductPublicationInfo : Adapter<com.selmetec.youla.fragment.ProductPublicationInfo> {
    /**
     * Index 0 is "id", 1 is "text" and 2 is "properties", matching the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "text",
      "properties"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductPublicationInfo {
      var id: String? = null
      var text: String? = null
      var properties: List<com.selmetec.youla.fragment.ProductPublicationInfo.Property>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object, which lets Property.fromJson rewind and read
          // the same fields twice.
          2 -> properties = ProductPublicationInfoImpl_ResponseAdapter.Property.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductPublicationInfo(
        id = id ?: missingField(reader, "id"),
        text = text ?: missingField(reader, "text"),
        properties = properties ?: missingField(reader, "properties")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductPublicationInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("properties")
      ProductPublicationInfoImpl_ResponseAdapter.Property.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    }
  }


  // Property
  object Property : Adapter<com.selmetec.youla.fragment.ProductPublicationInfo.Property> {
    /**
     * Only the type discriminator is matched here; all other fields are left to the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductPublicationInfo.Property {
      var typename: String? = null
      // check for type discriminator
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds to the start of the buffered object so the fragment adapter sees every field,
      // including those passed over while looking for __typename.
      reader.rewind()
      val productPublicationInfoProperty = ProductPublicationInfoPropertyImpl_ResponseAdapter.ProductPublicationInfoProperty.fromJson(reader, customScalarAdapters)

      // Arguments are positional: __typename first, then the fragment read after the rewind.
      return com.selmetec.youla.fragment.ProductPublicationInfo.Property(
        typename ?: missingField(reader, "__typename"),
        productPublicationInfoProperty
      )
    }

    /**
     * No object is opened here; __typename and the fragment's fields go into the object that the
     * obj(true) wrapper writes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductPublicationInfo.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductPublicationInfoPropertyImpl_ResponseAdapter.ProductPublicationInfoProperty.toJson(writer, customScalarAdapters, value.productPublicationInfoProperty)
    }
  }

}
