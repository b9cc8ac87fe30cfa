/*
 * Converts the StoreHandleResult fragment to and from JSON, choosing its concrete branch by
 * __typename. fromJson reads __typename first and tests it against each branch's possible types.
 * For each branch that matches, it rewinds the reader and parses that branch from the start of the
 * object. toJson writes __typename and then the fields of every non-null branch into one object.
 * The success branch is handled by OnStoreHandleSuccess below, and the invalid-data branch by
 * InvalidStoreDataImpl_ResponseAdapter.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "IfThenToElvis",
    "RemoveExplicitSuperQualifier", "LocalVariableName", "WSDomain")
object StoreHandleResultImpl_ResponseAdapter {
  object StoreHandleResult : Adapter<com.selmetec.youla.fragment.StoreHandleResult> {
    /**
     * Only __typename is read in this first pass, because it alone decides which branch adapters
     * run.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreHandleResult {
      var typename: String? = null
      while (true) {
        // The loop ends as soon as selectName returns anything other than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename cannot be matched to a branch, so it fails here with an
      // IllegalStateException.
      checkNotNull(typename) {
        "__typename was not found"
      }
      val onStoreHandleSuccess =
          if (possibleTypes("StoreHandleSuccess").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already moved the reader past the fields, so it must go back to the
        // start of the object before the branch adapter reads its own fields.
        reader.rewind()
        OnStoreHandleSuccess.fromJson(reader, customScalarAdapters)
      } else null
      // Each branch is checked on its own, so the two results do not depend on each other; for
      // example, typename "InvalidStoreData" leaves onStoreHandleSuccess null and fills
      // invalidStoreData.
      val invalidStoreData =
          if (possibleTypes("InvalidStoreData").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
      } else null
      return com.selmetec.youla.fragment.StoreHandleResult(
              __typename = typename,
              onStoreHandleSuccess = onStoreHandleSuccess,
              invalidStoreData = invalidStoreData
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreHandleResult
    ) {
      // No beginObject is written here, so the caller must already have opened the enclosing
      // object; the branch fields below go into that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onStoreHandleSuccess != null) {
        OnStoreHandleSuccess.toJson(writer, customScalarAdapters, value.onStoreHandleSuccess)
      }
      if (value.invalidStoreData != null) {
        InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters,
            value.invalidStoreData)
      }
    }
  }

  object OnStoreHandleSuccess :
      Adapter<com.selmetec.youla.fragment.StoreHandleResult.OnStoreHandleSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreHandleResult.OnStoreHandleSuccess {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id is absent, missingField fails the parse instead of building a success value without
      // an id.
      return com.selmetec.youla.fragment.StoreHandleResult.OnStoreHandleSuccess(
              id = id ?: missingField(reader, "id")
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreHandleResult.OnStoreHandleSuccess
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
