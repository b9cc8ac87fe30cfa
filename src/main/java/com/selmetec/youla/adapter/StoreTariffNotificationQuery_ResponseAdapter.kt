/*
 * Reads and writes the JSON response of StoreTariffNotificationQuery, which nests from Data to
 * User, OnUser, TariffNotices and then Store, with one adapter object per level. Each fromJson
 * loops on selectName over that level's RESPONSE_NAMES, fills local variables by index, and builds
 * the model once no listed field is left; toJson writes the same keys in the same order. User is
 * read twice: its adapter is wrapped with obj(true) so the object is buffered, and after taking
 * __typename it rewinds so OnUser can read tariffNotices from the same object. Absent required
 * strings throw through missingField, while nullable fields stay null.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.StoreTariffNotificationQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreTariffNotificationQuery_ResponseAdapter {
  object Data : Adapter<StoreTariffNotificationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreTariffNotificationQuery.Data {
      var user: StoreTariffNotificationQuery.User? = null
      while (true) {
        // selectName gives the index of the next field named in RESPONSE_NAMES, so 0 means user;
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole user object, which User.fromJson needs because it calls
          // rewind; nullable() turns a JSON null into a null user.
          0 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreTariffNotificationQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreTariffNotificationQuery.Data,
    ) {
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("user")
  }

  object User : Adapter<StoreTariffNotificationQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreTariffNotificationQuery.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets OnUser scan the same fields again;
      // without the buffering from obj(true) there would be nothing to rewind to.
      reader.rewind()
      // OnUser is parsed whatever __typename holds, so onUser is always a model, with
      // tariffNotices null when that key is absent.
      val onUser = OnUser.fromJson(reader, customScalarAdapters)
      // An absent __typename throws through missingField instead of leaving the field null.
      return StoreTariffNotificationQuery.User(
        __typename = __typename ?: missingField(reader, "__typename"),
        onUser = onUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreTariffNotificationQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnUser writes its field into the same object as __typename, mirroring how fromJson read
      // both from one object.
      OnUser.toJson(writer, customScalarAdapters, value.onUser)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnUser : Adapter<StoreTariffNotificationQuery.OnUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreTariffNotificationQuery.OnUser {
      var tariffNotices: StoreTariffNotificationQuery.TariffNotices? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // TariffNotices.obj() is not buffered, as neither TariffNotices nor Store rewinds.
          0 -> tariffNotices = TariffNotices.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreTariffNotificationQuery.OnUser(
        tariffNotices = tariffNotices
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreTariffNotificationQuery.OnUser,
    ) {
      writer.name("tariffNotices")
      TariffNotices.obj().nullable().toJson(writer, customScalarAdapters, value.tariffNotices)
    }

    val RESPONSE_NAMES: List<String> = listOf("tariffNotices")
  }

  object TariffNotices : Adapter<StoreTariffNotificationQuery.TariffNotices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreTariffNotificationQuery.TariffNotices {
      var store: StoreTariffNotificationQuery.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreTariffNotificationQuery.TariffNotices(
        store = store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreTariffNotificationQuery.TariffNotices,
    ) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }

    val RESPONSE_NAMES: List<String> = listOf("store")
  }

  object Store : Adapter<StoreTariffNotificationQuery.Store> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreTariffNotificationQuery.Store {
      var title: String? = null
      var description: String? = null
      var actionType: String? = null
      var buttonText: String? = null
      var userTariffId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> actionType = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          // userTariffId alone may be JSON null or absent, and either way stays null.
          4 -> userTariffId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With title, description, actionType and buttonText present but no userTariffId, the Store
      // builds with userTariffId null; if title is dropped, missingField throws.
      return StoreTariffNotificationQuery.Store(
        title = title ?: missingField(reader, "title"),
        description = description ?: missingField(reader, "description"),
        actionType = actionType ?: missingField(reader, "actionType"),
        buttonText = buttonText ?: missingField(reader, "buttonText"),
        userTariffId = userTariffId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreTariffNotificationQuery.Store,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("actionType")
      StringAdapter.toJson(writer, customScalarAdapters, value.actionType)
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("userTariffId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userTariffId)
    }

    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, so buttonText maps to 3; changing
     * the order breaks that mapping.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "actionType",
        "buttonText", "userTariffId")
  }
}
