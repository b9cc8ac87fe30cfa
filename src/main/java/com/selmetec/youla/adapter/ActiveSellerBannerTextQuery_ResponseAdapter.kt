/*
 * Turns the JSON response of ActiveSellerBannerTextQuery into its models and back, with one
 * adapter object per nested selection: Data holds CurrentUser, CurrentUser holds ActiveSeller, and
 * ActiveSeller holds a list of Text. Each fromJson walks the names of one JSON object, hands a
 * nested object to the next adapter through obj(), and builds its model once the loop ends. Each
 * toJson writes the same fields under the same names. A required field that never arrived ends the
 * read through missingField.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ActiveSellerBannerTextQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ActiveSellerBannerTextQuery_ResponseAdapter {
  object Data : Adapter<ActiveSellerBannerTextQuery.Data> {
    /**
     * The when branches key on positions in this list, so index 0 means "currentUser". Reordering
     * the names without reordering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBannerTextQuery.Data {
      var _currentUser: ActiveSellerBannerTextQuery.CurrentUser? = null
      while (true) {
        // selectName yields the position in RESPONSE_NAMES of the next known name. Any other
        // result ends the loop, and with it the reading of this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentUser = CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // currentUser is optional, so a response that leaves it out or sends null still gives a Data
      // whose currentUser is null.
      return ActiveSellerBannerTextQuery.Data(
        currentUser = _currentUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBannerTextQuery.Data) {
      writer.name("currentUser")
      CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<ActiveSellerBannerTextQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "activeSeller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBannerTextQuery.CurrentUser {
      var __typename: String? = null
      var _activeSeller: ActiveSellerBannerTextQuery.ActiveSeller? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeSeller = ActiveSeller.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is checked here. A missing activeSeller is kept as null, but a missing
      // __typename makes missingField end the read with an error.
      return ActiveSellerBannerTextQuery.CurrentUser(
        __typename = __typename ?: missingField(reader, "__typename"),
        activeSeller = _activeSeller
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBannerTextQuery.CurrentUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("activeSeller")
      ActiveSeller.obj().nullable().toJson(writer, customScalarAdapters, value.activeSeller)
    }
  }

  object ActiveSeller : Adapter<ActiveSellerBannerTextQuery.ActiveSeller> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "texts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBannerTextQuery.ActiveSeller {
      var __typename: String? = null
      var _texts: List<ActiveSellerBannerTextQuery.Text?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The inner nullable() lets single entries be null and the outer one lets the whole list
          // be null, so both [null, {...}] and a null texts read without error.
          1 -> _texts = Text.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSellerBannerTextQuery.ActiveSeller(
        __typename = __typename ?: missingField(reader, "__typename"),
        texts = _texts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBannerTextQuery.ActiveSeller) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("texts")
      Text.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.texts)
    }
  }

  object Text : Adapter<ActiveSellerBannerTextQuery.Text> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBannerTextQuery.Text {
      var __typename: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title is required, so one text object without it fails the whole response, even though the
      // texts list itself may be null.
      return ActiveSellerBannerTextQuery.Text(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = _title ?: missingField(reader, "title")
      )
    }

    /**
     * Writes the fields under the same names fromJson looks for, so this output can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBannerTextQuery.Text) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
