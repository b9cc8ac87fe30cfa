/*
 * Reads and writes the JSON response of AdvertisementCategoryParamsQuery as nested objects: Data
 * holds adverts, Adverts holds categoryParams, and CategoryParams holds ids and a list of
 * ProductField. Each parent passes its nested value to the child adapter through obj(), which
 * opens and closes the inner object. The parent also adds nullable() and list() where the field
 * allows null or repeats. Reading loops on selectName over the adapter's RESPONSE_NAMES and stops
 * at any result other than a listed index. Required fields are checked after that loop, and toJson
 * writes every field in a fixed order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AdvertisementCategoryParamsQuery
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

public object AdvertisementCategoryParamsQuery_ResponseAdapter {
  public object ProductField : Adapter<AdvertisementCategoryParamsQuery.ProductField> {
    /**
     * The position of each name is the index matched by the when branches in fromJson: 0 is slug
     * and 1 is rbAlias. Reordering this list without changing the branches would store values in
     * the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "slug",
      "rbAlias"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertisementCategoryParamsQuery.ProductField {
      // Both locals start as null, so after the loop a null value means the key never appeared in
      // the object.
      var slug: String? = null
      var rbAlias: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> rbAlias = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either key is missing, missingField throws instead of a
      // ProductField being built.
      if (slug == null) {
        throw missingField(reader, "slug")
      }
      if (rbAlias == null) {
        throw missingField(reader, "rbAlias")
      }
      return AdvertisementCategoryParamsQuery.ProductField(
        slug = slug,
        rbAlias = rbAlias
      )
    }

    /**
     * Only names and values are written here; the writer must already be inside an object, which
     * obj() provides when this adapter is reached from a parent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AdvertisementCategoryParamsQuery.ProductField,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("rbAlias")
      StringAdapter.toJson(writer, customScalarAdapters, value.rbAlias)
    }
  }

  public object Adverts : Adapter<AdvertisementCategoryParamsQuery.Adverts> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "categoryParams"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertisementCategoryParamsQuery.Adverts {
      // There is no required check after the loop, so a missing key and a JSON null both leave
      // categoryParams null.
      var categoryParams: AdvertisementCategoryParamsQuery.CategoryParams? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, and obj() reads a non-null object
          // through CategoryParams.fromJson.
          0 -> categoryParams =
              CategoryParams.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdvertisementCategoryParamsQuery.Adverts(
        categoryParams = categoryParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AdvertisementCategoryParamsQuery.Adverts,
    ) {
      writer.name("categoryParams")
      CategoryParams.obj().nullable().toJson(writer, customScalarAdapters, value.categoryParams)
    }
  }

  public object CategoryParams : Adapter<AdvertisementCategoryParamsQuery.CategoryParams> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "categoryId",
      "subcategoryId",
      "siteZoneId",
      "productFields"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertisementCategoryParamsQuery.CategoryParams {
      // Only categoryId is required. The other three fields stay null when their key is absent or
      // carries a JSON null.
      var categoryId: Int? = null
      var subcategoryId: Int? = null
      var siteZoneId: Int? = null
      var productFields: List<AdvertisementCategoryParamsQuery.ProductField>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categoryId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> subcategoryId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteZoneId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Reads a nullable array of ProductField objects. For example,
          // [{"slug":"a","rbAlias":"b"}] yields a list with one element, and an element missing
          // either key throws.
          3 -> productFields =
              ProductField.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryId is read with the non-null IntAdapter, so it can only be null here if its key
      // never appeared.
      if (categoryId == null) {
        throw missingField(reader, "categoryId")
      }
      return AdvertisementCategoryParamsQuery.CategoryParams(
        categoryId = categoryId,
        subcategoryId = subcategoryId,
        siteZoneId = siteZoneId,
        productFields = productFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AdvertisementCategoryParamsQuery.CategoryParams,
    ) {
      // All four keys are written even when their values are null; for example, a null
      // subcategoryId produces "subcategoryId": null.
      writer.name("categoryId")
      IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)

      writer.name("subcategoryId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.subcategoryId)

      writer.name("siteZoneId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.siteZoneId)

      writer.name("productFields")
      ProductField.obj().list().nullable().toJson(writer, customScalarAdapters, value.productFields)
    }
  }

  public object Data : Adapter<AdvertisementCategoryParamsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "adverts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AdvertisementCategoryParamsQuery.Data {
      // adverts is the root field of the response and, like the others, is optional: a missing key
      // gives a Data whose adverts is null.
      var adverts: AdvertisementCategoryParamsQuery.Adverts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adverts = Adverts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdvertisementCategoryParamsQuery.Data(
        adverts = adverts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AdvertisementCategoryParamsQuery.Data,
    ) {
      writer.name("adverts")
      Adverts.obj().nullable().toJson(writer, customScalarAdapters, value.adverts)
    }
  }
}
