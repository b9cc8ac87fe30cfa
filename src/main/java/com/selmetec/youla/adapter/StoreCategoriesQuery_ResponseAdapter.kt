/*
 * Converts the JSON response of StoreCategoriesQuery to and from its nested model types, with one
 * adapter object per level: Data holds store, Store holds allCategories, AllCategories holds a
 * list of Category, and Category pairs a __typename with the fields read by
 * CategoryImpl_ResponseAdapter. Reading descends through the levels, and each parent wraps its
 * child adapter in obj() and nullable(), so a JSON null at any level becomes a null property.
 * Writing mirrors reading and emits the same keys in the same order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreCategoriesQuery
import com.selmetec.youla.fragment.CategoryImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreCategoriesQuery_ResponseAdapter {
  object Data : Adapter<StoreCategoriesQuery.Data> {
    /**
     * Index 0 in this list is what selectName returns when the reader reaches the "store" key.
     */
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreCategoriesQuery.Data {
      var _store: StoreCategoriesQuery.Store? = null
      // Reading stops once selectName returns anything other than 0. A response without a "store"
      // key leaves _store null instead of failing.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreCategoriesQuery.Data(
        store = _store
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        StoreCategoriesQuery.Data) {
      writer.name("store")
      // obj() opens and closes the nested JSON object around Store's fields, and nullable() writes
      // JSON null when value.store is null.
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreCategoriesQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("allCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreCategoriesQuery.Store {
      var _allCategories: StoreCategoriesQuery.AllCategories? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _allCategories = AllCategories.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreCategoriesQuery.Store(
        allCategories = _allCategories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        StoreCategoriesQuery.Store) {
      writer.name("allCategories")
      AllCategories.obj().nullable().toJson(writer, customScalarAdapters,
          value.allCategories)
    }
  }

  object AllCategories : Adapter<StoreCategoriesQuery.AllCategories> {
    val RESPONSE_NAMES: List<String> = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreCategoriesQuery.AllCategories {
      var _categories: List<StoreCategoriesQuery.Category>? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that Category.fromJson can rewind it. For
          // "categories":[{…},{…}] this gives a two-element list, and JSON null gives null rather
          // than an empty list.
          0 -> _categories = Category.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return StoreCategoriesQuery.AllCategories(
        categories = _categories
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        StoreCategoriesQuery.AllCategories) {
      writer.name("categories")
      Category.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.categories)
    }
  }

  object Category : Adapter<StoreCategoriesQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StoreCategoriesQuery.Category {
      // Only __typename is picked out here. The category's other fields are read by the fragment
      // adapter after the rewind.
      var __typename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the start of the buffered element so the fragment adapter reads the whole
      // object again, including keys that the loop above passed over.
      reader.rewind()
      val _category = CategoryImpl_ResponseAdapter.Category.fromJson(reader,
          customScalarAdapters)
      // An element without __typename makes missingField fail the parse instead of building a
      // Category.
      return StoreCategoriesQuery.Category(
        __typename = __typename ?: missingField(reader, "__typename"),
        category = _category
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        StoreCategoriesQuery.Category) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // object of their own.
      CategoryImpl_ResponseAdapter.Category.toJson(writer, customScalarAdapters, value.category)
    }
  }
}
