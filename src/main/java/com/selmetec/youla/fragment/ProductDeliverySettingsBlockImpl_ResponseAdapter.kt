/*
 * Converts between JSON and the ProductDeliverySettingsBlock model, using one adapter per nested
 * type: the block adapter hands its link to Link and its deliveries to Delivery, and each delivery
 * passes its fields to Field. Each fromJson collects values into nullable locals while it walks
 * the keys, then requires all of them before it builds the model. Each toJson writes the same keys
 * back in a fixed order. The block adapter neither opens nor closes its own JSON object, so the
 * caller must place the reader or writer inside it; the nested adapters get that wrapping through
 * obj().
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductDeliverySettingsStatusType
import com.selmetec.youla.type.adapter.ProductDeliverySettingsStatusType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductDeliverySettingsBlockImpl_ResponseAdapter {
  object ProductDeliverySettingsBlock : Adapter<com.selmetec.youla.fragment.ProductDeliverySettingsBlock> {
    /**
     * Positions in this list are the indices that the when in fromJson matches on, so reordering
     * or inserting a name here means renumbering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "deliveryStatus",
      "description",
      "link",
      "deliveries"
    )

    /**
     * Keys are accepted in any order; a key seen twice keeps its later value, because each branch
     * simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductDeliverySettingsBlock {
      var id: String? = null
      var deliveryStatus: ProductDeliverySettingsStatusType? = null
      var description: String? = null
      var link: com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Link? = null
      var deliveries: List<com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Delivery>? = null
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES, and any other result falls to else
        // and ends the loop; for example, "description" yields 2, so the string is read into
        // description.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deliveryStatus = ProductDeliverySettingsStatusType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Link so the nested JSON object is entered and left around Link.fromJson.
          3 -> link = Link.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the wrapped Delivery adapter to each element; an
          // empty array gives an empty list, which passes the null check below.
          4 -> deliveries = Delivery.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing and therefore throws, which is what lets the constructor
      // below take these locals as non-null. The checks run in declaration order, so a payload
      // that lacks both id and link reports id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (deliveryStatus == null) {
        missingField(reader, "deliveryStatus")
      }
      if (description == null) {
        missingField(reader, "description")
      }
      if (link == null) {
        missingField(reader, "link")
      }
      if (deliveries == null) {
        missingField(reader, "deliveries")
      }
      return com.selmetec.youla.fragment.ProductDeliverySettingsBlock(
        id = id,
        deliveryStatus = deliveryStatus,
        description = description,
        link = link,
        deliveries = deliveries
      )
    }

    /**
     * Emits the keys in RESPONSE_NAMES order, whatever order they were read in, and adds no object
     * brackets of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDeliverySettingsBlock
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deliveryStatus")
      ProductDeliverySettingsStatusType_ResponseAdapter.toJson(writer, customScalarAdapters, value.deliveryStatus)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("link")
      Link.obj().toJson(writer, customScalarAdapters, value.link)
      writer.name("deliveries")
      Delivery.obj().list().toJson(writer, customScalarAdapters, value.deliveries)
    }
  }

  /**
   * Used here through obj(), which supplies the object brackets, so these methods handle just the
   * two keys.
   */
  object Link : Adapter<com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Link> {
    val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "url"
    )

    /**
     * Index 0 fills text, index 1 fills url, and anything else stops the scan; both keys must be
     * present or missingField throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Link {
      var text: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (text == null) {
        missingField(reader, "text")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Link(
        text = text,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Link
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * list() in the block adapter calls this once for each element of the deliveries array.
   */
  object Delivery : Adapter<com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Delivery> {
    val RESPONSE_NAMES: List<String> = listOf(
      "fields",
      "isDefault",
      "mode",
      "name",
      "type"
    )

    /**
     * false and 0 are real values rather than missing ones; the null checks below react only to
     * keys that never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Delivery {
      var fields: List<com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Field>? = null
      var isDefault: Boolean? = null
      var mode: Int? = null
      var name: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is a nested list of objects: list() walks the array and obj() opens each element
          // for Field.fromJson.
          0 -> fields = Field.obj().list().fromJson(reader, customScalarAdapters)
          1 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> mode = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (fields == null) {
        missingField(reader, "fields")
      }
      if (isDefault == null) {
        missingField(reader, "isDefault")
      }
      if (mode == null) {
        missingField(reader, "mode")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (type == null) {
        missingField(reader, "type")
      }
      return com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Delivery(
        fields = fields,
        isDefault = isDefault,
        mode = mode,
        name = name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Delivery
    ) {
      writer.name("fields")
      Field.obj().list().toJson(writer, customScalarAdapters, value.fields)
      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("mode")
      IntAdapter.toJson(writer, customScalarAdapters, value.mode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Field : Adapter<com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Field> {
    val RESPONSE_NAMES: List<String> = listOf(
      "slug",
      "value"
    )

    /**
     * Worked case: {"slug":"x","value":3} selects 0 and then 1, the next result is no index and
     * ends the loop, and the result is Field(slug = "x", value = 3).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Field {
      var slug: String? = null
      var value: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (slug == null) {
        missingField(reader, "slug")
      }
      // Omitting the key makes missingField throw with the name "value".
      if (value == null) {
        missingField(reader, "value")
      }
      return com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Field(
        slug = slug,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductDeliverySettingsBlock.Field
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("value")
      IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
