/*
 * Converts the JSON of a store contacts block to a StoreBlockContactsItem and back, with a nested
 * Coords holding latitude and longitude. The outer adapter reads its fields by name and hands the
 * "coords" member to the Coords adapter, wrapped by obj() and nullable(). Each adapter's
 * RESPONSE_NAMES fixes which index selectName returns for each key. Neither fromJson nor toJson
 * opens or closes the JSON object itself, so the caller must already be inside it.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object StoreBlockContactsItemImpl_ResponseAdapter {
  object StoreBlockContactsItem : Adapter<com.selmetec.youla.fragment.StoreBlockContactsItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContactsItem {
      // Every field starts as null, so a key that is absent from the JSON stays null.
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var phone: String? = null
      var phoneAdditional: String? = null
      var address: String? = null
      var coords: com.selmetec.youla.fragment.StoreBlockContactsItem.Coords? = null

      // Keys may come in any order. A repeated key overwrites the earlier value. Any selectName
      // result that is not one of the listed indexes ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> phoneAdditional =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the braces around the nested object. nullable() lets a JSON null give a
          // null coords instead of reaching the Coords adapter.
          6 -> coords = Coords.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and title are required. For {"id":"7","title":"A"}, the other five fields come out
      // null. If title is absent, missingField raises an error instead.
      return com.selmetec.youla.fragment.StoreBlockContactsItem(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        description = description,
        phone = phone,
        phoneAdditional = phoneAdditional,
        address = address,
        coords = coords,
      )
    }

    /**
     * Writes all seven names in a fixed order, including those whose value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContactsItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("phoneAdditional")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneAdditional)
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("coords")
      // Writing goes through the same obj().nullable() chain as reading, so a null coords is
      // written as JSON null.
      Coords.obj().nullable().toJson(writer, customScalarAdapters, value.coords)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "description",
      "phone",
      "phoneAdditional",
      "address",
      "coords",
    )
  }

  /**
   * Has no null path of its own. A null coords never gets here because nullable() deals with it
   * first.
   */
  object Coords : Adapter<com.selmetec.youla.fragment.StoreBlockContactsItem.Coords> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContactsItem.Coords {
      var latitude: Double? = null
      var longitude: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both numbers are required. {"latitude":55.7} alone fails at longitude.
      return com.selmetec.youla.fragment.StoreBlockContactsItem.Coords(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContactsItem.Coords,
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    /**
     * Index 0 maps to latitude and 1 to longitude, matching the when branches above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude",
    )
  }
}
