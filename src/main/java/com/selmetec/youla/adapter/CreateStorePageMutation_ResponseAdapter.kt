/*
 * Converts the JSON response of CreateStorePageMutation to and from its generated classes. Data
 * reads the store object, Store reads createPage, and CreatePage reads __typename and then hands
 * the same object to the StorePageResult fragment adapter. Each fromJson keeps calling selectName
 * until it returns something other than 0, so a missing key just leaves its variable null. Store
 * and createPage are nullable, so null or absent values pass through, but a CreatePage without
 * __typename fails. toJson writes the same names in the same nesting, with the fragment fields
 * placed flat inside the createPage object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateStorePageMutation
import com.selmetec.youla.fragment.StorePageResultImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField

public object CreateStorePageMutation_ResponseAdapter {
  public object Data : Adapter<CreateStorePageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("store")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStorePageMutation.Data {
      var _store: CreateStorePageMutation.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _store = Store.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateStorePageMutation.Data(
        store = _store
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStorePageMutation.Data,
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  public object Store : Adapter<CreateStorePageMutation.Store> {
    public val RESPONSE_NAMES: List<String> = listOf("createPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStorePageMutation.Store {
      var _createPage: CreateStorePageMutation.CreatePage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the createPage object, which CreatePage.fromJson needs in order to
          // rewind and read it a second time.
          0 -> _createPage = CreatePage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateStorePageMutation.Store(
        createPage = _createPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStorePageMutation.Store,
    ) {
      writer.name("createPage")
      CreatePage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createPage)
    }
  }

  public object CreatePage : Adapter<CreateStorePageMutation.CreatePage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateStorePageMutation.CreatePage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind above has to follow the __typename loop, so this call starts again at the
      // beginning of the buffered object.
      val storePageResult = StorePageResultImpl_ResponseAdapter.StorePageResult.fromJson(reader,
          customScalarAdapters)
      // If the loop found no __typename, missingField is called for it instead of building a
      // CreatePage.
      return CreateStorePageMutation.CreatePage(
        __typename = __typename ?: missingField(reader, "__typename"),
        storePageResult = storePageResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateStorePageMutation.CreatePage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No begin or end of object here: the fragment writes its fields into the object already
      // opened for createPage, next to __typename.
      StorePageResultImpl_ResponseAdapter.StorePageResult.toJson(writer, customScalarAdapters,
          value.storePageResult)
    }
  }
}
