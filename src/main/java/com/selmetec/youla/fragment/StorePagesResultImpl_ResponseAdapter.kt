/*
 * Converts the StorePagesResult fragment to and from JSON by dispatching on __typename. fromJson
 * first reads only __typename. It then checks the typename against StorePages, InvalidStoreData
 * and ValidationError in that order, and for each match it rewinds and lets that fragment's
 * adapter reread the whole object. toJson writes __typename followed by the fields of each
 * fragment that is non-null.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * @see [StorePagesResult]
 */
object StorePagesResultImpl_ResponseAdapter {
  object StorePagesResult : Adapter<com.selmetec.youla.fragment.StorePagesResult> {
    /**
     * Only the typename is selected here; fragment fields are picked up later from a rewound
     * reader.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePagesResult {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename no type condition can be evaluated, so parsing stops with an
      // IllegalStateException.
      if (__typename == null)  {
        throw IllegalStateException("__typename was not found")
      }
      var storePages: StorePages? = null
      // For __typename "StorePages" this is true and the StorePages adapter reads the nullable
      // pages array. The two checks below are false for that typename, leaving those fields null.
      if (possibleTypes("StorePages").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The reader sits past the fields read so far, so each matching fragment rewinds to the
        // object's start before parsing.
        reader.rewind()
        storePages = com.selmetec.youla.fragment.StorePagesImpl_ResponseAdapter.StorePages.fromJson(reader, customScalarAdapters)
      }
      var invalidStoreData: InvalidStoreData? = null
      if (possibleTypes("InvalidStoreData").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        invalidStoreData = com.selmetec.youla.fragment.InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
      }
      var validationError: ValidationError? = null
      if (possibleTypes("ValidationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        validationError = com.selmetec.youla.fragment.ValidationErrorImpl_ResponseAdapter.ValidationError.fromJson(reader, customScalarAdapters)
      }
      return com.selmetec.youla.fragment.StorePagesResult(
        __typename = __typename,
        storePages = storePages,
        invalidStoreData = invalidStoreData,
        validationError = validationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePagesResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment is skipped entirely, so only non-null fragments contribute fields
      // alongside __typename.
      if (value.storePages != null) {
        com.selmetec.youla.fragment.StorePagesImpl_ResponseAdapter.StorePages.toJson(writer, customScalarAdapters, value.storePages)
      }
      if (value.invalidStoreData != null) {
        com.selmetec.youla.fragment.InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters, value.invalidStoreData)
      }
      if (value.validationError != null) {
        com.selmetec.youla.fragment.ValidationErrorImpl_ResponseAdapter.ValidationError.toJson(writer, customScalarAdapters, value.validationError)
      }
    }
  }
}
