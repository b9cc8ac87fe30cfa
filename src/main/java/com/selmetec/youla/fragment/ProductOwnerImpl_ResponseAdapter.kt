/*
 * Reads and writes the ProductOwner fragment as JSON, using separate adapters for the owner, its
 * logo, its rating and each button. ProductOwner.fromJson fills one variable per listed key, hands
 * nested values to Logo, Rating, Button and BlockUserType_ResponseAdapter, then builds the data
 * class. Required fields throw through missingField when absent, while nullable ones stay null.
 * toJson writes every key in RESPONSE_NAMES order. Button rewinds each buffered object so the
 * ProductBlockButton adapter can read it whole.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.BlockUserType
import com.selmetec.youla.type.adapter.BlockUserType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductOwnerImpl_ResponseAdapter {
  object ProductOwner : Adapter<com.selmetec.youla.fragment.ProductOwner> {
    /**
     * The position of each name is the index selectName yields, and the when branches 0 to 10
     * below depend on it. Inserting or reordering a name without renumbering those branches would
     * send values to the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "userId", "name", "logo", "isOnline", "userType", "productsInfo", "rating", "registrationInfo", "buttons", "vkInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductOwner {
      var id: String? = null
      var userId: String? = null
      var name: String? = null
      var logo: com.selmetec.youla.fragment.ProductOwner.Logo? = null
      var isOnline: Boolean? = null
      var userType: BlockUserType? = null
      var productsInfo: String? = null
      var rating: com.selmetec.youla.fragment.ProductOwner.Rating? = null
      var registrationInfo: String? = null
      var buttons: List<com.selmetec.youla.fragment.ProductOwner.Button>? = null
      var vkInfo: String? = null
      // A listed key fills its variable wherever it appears in the object. The loop stops once
      // selectName returns an index outside 0 to 10.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> logo = Logo.obj().fromJson(reader, customScalarAdapters)
          // The Nullable adapters accept a JSON null, so isOnline, productsInfo, registrationInfo
          // and vkInfo end up null whether they are sent as null or left out.
          4 -> isOnline = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The user type is decoded by BlockUserType_ResponseAdapter into a BlockUserType rather
          // than kept as a plain string.
          5 -> userType = BlockUserType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> productsInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() on top of obj() lets a JSON null rating become a Kotlin null instead of
          // reaching the Rating adapter.
          7 -> rating = Rating.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> registrationInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The elements must be buffered because Button.fromJson rewinds each one.
          9 -> buttons = Button.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> vkInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, userId, name, logo, userType and buttons are required: if any of them stayed null,
      // missingField throws. For example, a response lacking name fails even when everything else
      // is present. The other five fields pass through as null.
      return com.selmetec.youla.fragment.ProductOwner(
          id = id ?: missingField(reader, "id"),
          userId = userId ?: missingField(reader, "userId"),
          name = name ?: missingField(reader, "name"),
          logo = logo ?: missingField(reader, "logo"),
          isOnline = isOnline,
          userType = userType ?: missingField(reader, "userType"),
          productsInfo = productsInfo,
          rating = rating,
          registrationInfo = registrationInfo,
          buttons = buttons ?: missingField(reader, "buttons"),
          vkInfo = vkInfo
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwner
    ) {
      // Keys are written in RESPONSE_NAMES order. Nullable ones are written too, as JSON null when
      // their value is null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("logo")
      Logo.obj().toJson(writer, customScalarAdapters, value.logo)
      writer.name("isOnline")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnline)
      writer.name("userType")
      BlockUserType_ResponseAdapter.toJson(writer, customScalarAdapters, value.userType)
      writer.name("productsInfo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productsInfo)
      writer.name("rating")
      Rating.obj().nullable().toJson(writer, customScalarAdapters, value.rating)
      writer.name("registrationInfo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registrationInfo)
      writer.name("buttons")
      // Each button uses the same buffered list adapter that fromJson reads with.
      Button.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
      writer.name("vkInfo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vkInfo)
    }
  }

  object Logo : Adapter<com.selmetec.youla.fragment.ProductOwner.Logo> {
    /**
     * url is required, so a logo object without it makes fromJson throw at missingField.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductOwner.Logo {
      var url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductOwner.Logo(
          url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwner.Logo
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Rating : Adapter<com.selmetec.youla.fragment.ProductOwner.Rating> {
    val RESPONSE_NAMES: List<String> = listOf("mark", "markText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductOwner.Rating {
      // Both rating fields are optional. If mark and markText are both absent or null, the result
      // is a Rating holding two nulls, not an error.
      var mark: Double? = null
      var markText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mark = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> markText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductOwner.Rating(
          mark = mark,
          markText = markText
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwner.Rating
    ) {
      writer.name("mark")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.mark)
      writer.name("markText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.markText)
    }
  }

  object Button : Adapter<com.selmetec.youla.fragment.ProductOwner.Button> {
    /**
     * Only __typename is read by name here; the rest of the button comes from the rewind below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductOwner.Button {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This restarts at the beginning of the button object, which is possible only because the
      // list adapter built it with obj(true). ProductBlockButton then reads its own fields from
      // that object.
      reader.rewind()
      val productBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.ProductOwner.Button(
          __typename = __typename ?: missingField(reader, "__typename"),
          productBlockButton = productBlockButton
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductOwner.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ProductBlockButton fields into the same object right after __typename, so each
      // button stays one flat JSON object.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }
}
