/*
 * Converts ProductCreditButton fragments to and from JSON, with one adapter for the outer value
 * and one for each productFields element. Reading takes field names in whatever order they arrive,
 * fills one local slot per field, then builds the value and throws for any required field left
 * empty. Writing emits the fields in a fixed order. Price goes through whichever adapter is
 * registered for the custom Long scalar.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductCreditButtonImpl_ResponseAdapter {
  object ProductCreditButton : Adapter<com.selmetec.youla.fragment.ProductCreditButton> {
    /**
     * The position of each name is what selectName returns, and the when branches in fromJson are
     * keyed to these positions, so reordering this list means reordering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "advertUrl",
      "categoryId",
      "siteZoneId",
      "subcategoryId",
      "price",
      "productFields"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductCreditButton {
      var id: String? = null
      var advertUrl: String? = null
      var categoryId: Int? = null
      var siteZoneId: Int? = null
      var subcategoryId: Int? = null
      var price: Long? = null
      var productFields: List<com.selmetec.youla.fragment.ProductCreditButton.ProductField>? = null

      // Keys may arrive in any order, and a repeated key overwrites its slot, so the last
      // occurrence wins. Any selectName result outside 0..6 ends the loop, which is its only exit.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> advertUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> categoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> siteZoneId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> subcategoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          // Long is a custom scalar, so its decoding is looked up in customScalarAdapters on each
          // call and the accepted price format depends on what the caller registered.
          5 -> price = customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type)
              .fromJson(reader, customScalarAdapters)
          // The wrappers read from the outside in: nullable accepts a JSON null for the whole
          // list, list walks the array, and obj decodes each element through the ProductField
          // adapter.
          6 -> productFields = ProductField.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so any required slot still null here throws instead of
      // producing a value. For example, input without siteZoneId gives siteZoneId = null, while
      // input without price fails.
      return com.selmetec.youla.fragment.ProductCreditButton(
        id = id ?: missingField(reader, "id"),
        advertUrl = advertUrl ?: missingField(reader, "advertUrl"),
        categoryId = categoryId ?: missingField(reader, "categoryId"),
        siteZoneId = siteZoneId,
        subcategoryId = subcategoryId ?: missingField(reader, "subcategoryId"),
        price = price ?: missingField(reader, "price"),
        productFields = productFields
      )
    }

    /**
     * Writes only name/value pairs, without opening or closing an object, so the caller must
     * already be inside one. Null siteZoneId or productFields are written through the nullable
     * adapters rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductCreditButton
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("advertUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.advertUrl)
      writer.name("categoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("siteZoneId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.siteZoneId)
      writer.name("subcategoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.subcategoryId)
      writer.name("price")
      customScalarAdapters.responseAdapterFor<Long>(com.selmetec.youla.type.Long.type).toJson(writer,
          customScalarAdapters, value.price)
      writer.name("productFields")
      ProductField.obj().list().nullable()
          .toJson(writer, customScalarAdapters, value.productFields)
    }
  }

  /**
   * All three strings are required, so a single element missing one of them makes the whole parse
   * fail.
   */
  object ProductField : Adapter<com.selmetec.youla.fragment.ProductCreditButton.ProductField> {
    val RESPONSE_NAMES: List<String> = listOf(
      "rbAlias",
      "value",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductCreditButton.ProductField {
      var rbAlias: String? = null
      var value: String? = null
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rbAlias = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductCreditButton.ProductField(
        rbAlias = rbAlias ?: missingField(reader, "rbAlias"),
        value = value ?: missingField(reader, "value"),
        slug = slug ?: missingField(reader, "slug")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductCreditButton.ProductField
    ) {
      writer.name("rbAlias")
      StringAdapter.toJson(writer, customScalarAdapters, value.rbAlias)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
