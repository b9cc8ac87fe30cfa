/*
 * Converts the StorePageResult fragment between JSON and its data class, which holds a typename
 * and up to three type-conditioned fragments. Reading takes __typename first. Then, for each of
 * StorePage, InvalidStoreData and ValidationError whose type condition matches, it rewinds the
 * reader and lets that fragment's adapter parse the same object again. Writing emits __typename
 * and then the fields of every non-null fragment into the current object.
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
 * @see [StorePageResult]
 */
object StorePageResultImpl_ResponseAdapter {
  object StorePageResult : Adapter<com.selmetec.youla.fragment.StorePageResult> {
    /**
     * Only __typename is read here; every other field is left to the fragment adapters that reread
     * the object after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePageResult {
      var __typename: String? = null
      // Loops until selectName returns an index outside RESPONSE_NAMES; index 0 is __typename.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename decides which fragments apply, so a response without it fails here with an
      // IllegalStateException instead of yielding a result with no fragments.
      if (__typename == null)  {
        throw IllegalStateException("__typename was not found")
      }
      var storePage: StorePage? = null
      // Each check passes the typename with the false variables and deferred fragment ids. For
      // example, __typename "ValidationError" leaves storePage and invalidStoreData null and fills
      // only validationError.
      if (possibleTypes("StorePage").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // A rewind is needed before every fragment parse because the typename loop, and any
        // earlier fragment, has already consumed the object's fields.
        reader.rewind()
        storePage = com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter.StorePage.fromJson(reader, customScalarAdapters)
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
      return com.selmetec.youla.fragment.StorePageResult(
        __typename = __typename,
        storePage = storePage,
        invalidStoreData = invalidStoreData,
        validationError = validationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePageResult
    ) {
      // Fragment fields are written flat after __typename, not under a nested key, matching how
      // fromJson rereads one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.storePage != null) {
        com.selmetec.youla.fragment.StorePageImpl_ResponseAdapter.StorePage.toJson(writer, customScalarAdapters, value.storePage)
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
