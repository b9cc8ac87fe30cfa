/*
 * Parses and writes validation errors. The outer adapter reads message and a list of errors,
 * passing each element to the inner Error adapter. That adapter takes __typename itself and hands
 * the whole element to the store edit field error fragment adapter.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ValidationErrorImpl_ResponseAdapter {
  object Error : Adapter<com.selmetec.youla.fragment.ValidationError.Error> {
    /**
     * Only __typename is picked out here; the fragment adapter reads the element's remaining
     * fields after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ValidationError.Error {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding resets to the element's first field so the fragment adapter sees all of it.
      // Because the fragment is parsed before the __typename check, a missing typename is reported
      // only after the fragment has been read.
      reader.rewind()
      val storeEditFieldError =
          com.selmetec.youla.fragment.StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.selmetec.youla.fragment.ValidationError.Error(
        __typename = __typename,
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ValidationError.Error
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment: its fields go directly into the same element object
      // after __typename.
      com.selmetec.youla.fragment.StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer, customScalarAdapters, value.storeEditFieldError)
    }
  }

  object ValidationError : Adapter<com.selmetec.youla.fragment.ValidationError> {
    val RESPONSE_NAMES: List<String> = listOf("message", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ValidationError {
      var message: String? = null
      var errors: List<com.selmetec.youla.fragment.ValidationError.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so the Error adapter's rewind works, and list() reads a
          // JSON array of such elements; toJson uses the same wrapping.
          1 -> errors =
              Error.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; an empty errors array still passes, since only null is rejected.
      if (message == null) {
        missingField(reader, "message")
      }
      if (errors == null) {
        missingField(reader, "errors")
      }
      return com.selmetec.youla.fragment.ValidationError(
        message = message,
        errors = errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ValidationError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("errors")
      Error.obj(true).list().toJson(writer, customScalarAdapters, value.errors)
    }
  }
}
