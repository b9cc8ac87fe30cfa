/*
 * Reads and writes the StorePages fragment: a nullable JSON array "pages" whose elements are
 * handled by the Page adapter. Each Page element reads its __typename, rewinds, and hands the same
 * object to the StorePage fragment adapter. For that reason, StorePages supplies the elements
 * through a buffered reader that can rewind.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * @see [StorePages]
 */
object StorePagesImpl_ResponseAdapter {
  object StorePages : Adapter<com.selmetec.youla.fragment.StorePages> {
    val RESPONSE_NAMES: List<String> = listOf("pages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePages {
      // Stays null when "pages" is absent or is JSON null.
      var pages: List<com.selmetec.youla.fragment.StorePages.Page>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Page.fromJson can rewind it; list() walks the array
          // and nullable() maps a JSON null to null.
          0 -> pages = Page.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StorePages(
        pages = pages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePages
    ) {
      writer.name("pages")
      Page.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pages)
    }
  }

  object Page : Adapter<com.selmetec.youla.fragment.StorePages.Page> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePages.Page {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The StorePage fragment is parsed before the typename check, so an error from that adapter
      // surfaces ahead of a missing __typename.
      reader.rewind()
      val storePage = com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter.StorePage.fromJson(reader, customScalarAdapters)
      // missingField throws, which lets __typename be used as non-null in the constructor below.
      if (__typename == null)  {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.StorePages.Page(
        __typename = __typename,
        storePage = storePage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePages.Page
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same element object.
      com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter.StorePage.toJson(writer, customScalarAdapters, value.storePage)
    }
  }
}
