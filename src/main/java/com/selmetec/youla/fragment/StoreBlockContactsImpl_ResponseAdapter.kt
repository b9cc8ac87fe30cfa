/*
 * Converts the StoreBlockContacts fragment and its nested Contact, ErrosNullable and Warning items
 * between Apollo JSON streams and Kotlin data classes, in both directions. The top-level adapter
 * reads the block's scalar fields and passes each list element to one of the three nested
 * adapters. Each element is wrapped with obj(true), so it is buffered as a whole object. Each
 * nested adapter reads only __typename, rewinds the buffered object and hands it to another
 * fragment adapter, which reads that element's remaining fields. Writing follows the same path:
 * __typename first, then the other fragment adapter writes into the same object.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreBlockContactsImpl_ResponseAdapter {

  object StoreBlockContacts : Adapter<com.selmetec.youla.fragment.StoreBlockContacts> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed to
     * those positions, so any added or reordered name must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "previewTitle",
      "previewDescription",
      "title",
      "url",
      "contacts",
      "errosNullable",
      "actions",
      "warnings"
    )

    /**
     * Collects fields into nullable locals, then builds the data class. id, type, title and
     * contacts are required and throw through missingField when absent; the other six stay null.
     * For example, {"id":"1","type":"t","title":"T","contacts":[]} yields an empty contact list
     * with null url, actions and warnings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContacts {
      var _id: String? = null
      var _type: String? = null
      var _previewTitle: String? = null
      var _previewDescription: String? = null
      var _title: String? = null
      var _url: String? = null
      var _contacts: List<com.selmetec.youla.fragment.StoreBlockContacts.Contact>? = null
      var _errosNullable: List<com.selmetec.youla.fragment.StoreBlockContacts.ErrosNullable>? = null
      var _actions: List<String>? = null
      var _warnings: List<com.selmetec.youla.fragment.StoreBlockContacts.Warning>? = null
      // Each pass consumes one recognised name and its value, and selectName skips unknown keys.
      // The loop ends when selectName returns -1 at the end of the object, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _previewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _previewDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that Contact.fromJson can rewind it.
          6 -> _contacts = Contact.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // The nullable() wrapper turns a JSON null into a Kotlin null; contacts has no such
          // wrapper.
          7 -> _errosNullable =
              ErrosNullable.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _actions = StringAdapter.list().nullable()
              .fromJson(reader, customScalarAdapters)
          9 -> _warnings = Warning.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreBlockContacts(
        _id ?: missingField(reader, "id"),
        _type ?: missingField(reader, "type"),
        _previewTitle,
        _previewDescription,
        _title ?: missingField(reader, "title"),
        _url,
        _contacts ?: missingField(reader, "contacts"),
        _errosNullable,
        _actions,
        _warnings
      )
    }

    /**
     * Writes name/value pairs in RESPONSE_NAMES order but calls no beginObject or endObject, so a
     * caller must supply the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContacts
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("previewTitle")
      // A null previewTitle is written as an explicit JSON null, not omitted, so fromJson reads
      // back the same value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewTitle)

      writer.name("previewDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.previewDescription)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("contacts")
      Contact.obj(true).list().toJson(writer, customScalarAdapters,
          value.contacts)

      writer.name("errosNullable")
      ErrosNullable.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.errosNullable)

      writer.name("actions")
      StringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.actions)

      writer.name("warnings")
      Warning.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.warnings)
    }
  }

  /**
   * Reads one contacts element in two passes over the same JSON object.
   */
  object Contact : Adapter<com.selmetec.youla.fragment.StoreBlockContacts.Contact> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContacts.Contact {
      var _typename: String? = null
      // Only __typename is taken on this pass; all other keys are skipped and read after the
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the element so the fragment adapter sees every key; this relies on
      // the parent's obj(true) having buffered the element.
      reader.rewind()

      @Suppress("NAME_SHADOWING")
      val storeBlockContactsItem =
          StoreBlockContactsItemImpl_ResponseAdapter.StoreBlockContactsItem.fromJson(reader,
          customScalarAdapters)
      // An element without __typename fails here through missingField, after the fragment has
      // already been read.
      return com.selmetec.youla.fragment.StoreBlockContacts.Contact(
        _typename ?: missingField(reader, "__typename"),
        storeBlockContactsItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContacts.Contact
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the object that already holds __typename, giving the element
      // the shape fromJson expects.
      StoreBlockContactsItemImpl_ResponseAdapter.StoreBlockContactsItem.toJson(writer,
          customScalarAdapters, value.storeBlockContactsItem)
    }
  }

  /**
   * Uses the same two-pass read as Contact, but hands the remaining fields to the
   * StoreEditFieldError fragment.
   */
  object ErrosNullable : Adapter<com.selmetec.youla.fragment.StoreBlockContacts.ErrosNullable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContacts.ErrosNullable {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffering from obj(true) in the errosNullable adapter of the parent.
      reader.rewind()

      @Suppress("NAME_SHADOWING")
      val storeEditFieldError =
          StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlockContacts.ErrosNullable(
        _typename ?: missingField(reader, "__typename"),
        storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContacts.ErrosNullable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer,
          customScalarAdapters, value.storeEditFieldError)
    }
  }

  /**
   * Uses the same two-pass pattern for warnings elements, delegating to the StoreBlockWarning
   * fragment.
   */
  object Warning : Adapter<com.selmetec.youla.fragment.StoreBlockContacts.Warning> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreBlockContacts.Warning {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()

      @Suppress("NAME_SHADOWING")
      val storeBlockWarning =
          StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.fromJson(reader,
          customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlockContacts.Warning(
        _typename ?: missingField(reader, "__typename"),
        storeBlockWarning
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.StoreBlockContacts.Warning
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the warning fragment's fields into the object that already holds __typename.
      StoreBlockWarningImpl_ResponseAdapter.StoreBlockWarning.toJson(writer, customScalarAdapters,
          value.storeBlockWarning)
    }
  }
}
