/*
 * Reads and writes a polymorphic premoderation result whose shape depends on its __typename.
 * fromJson first scans only for __typename. Then, for each of three fragments, it checks whether
 * that typename is among the fragment's possible types; if so, it rewinds the reader and lets the
 * fragment's own adapter parse the same object. toJson writes the typename and then every present
 * fragment's fields into the one current object, with no nesting.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StorePremoderationResultImpl_ResponseAdapter {
  object StorePremoderationResult : Adapter<com.selmetec.youla.fragment.StorePremoderationResult> {
    /**
     * Only __typename is read directly; every other field is left to the fragment adapters after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StorePremoderationResult {
      var __typename: String? = null
      var storePremoderationResolution: StorePremoderationResolution? = null
      var invalidStoreData: InvalidStoreData? = null
      var error: Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename no fragment can be chosen, so parsing fails here with an exception
      // rather than through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // A typename outside this one-element set leaves storePremoderationResolution null; for
      // example "ValidationError" yields null here but a non-null error below.
      storePremoderationResolution = when(
          possibleTypes("StorePremoderationResolution").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          true -> {
            // The typename scan has already moved past fields, so the reader is reset to the
            // object's start before the fragment adapter reads it.
            reader.rewind()
            com.selmetec.youla.fragment.StorePremoderationResolutionImpl_ResponseAdapter.StorePremoderationResolution.fromJson(reader, customScalarAdapters)
          }
          else -> null
        }

      // The checks are independent, so one typename may fill several slots: "InvalidStoreData"
      // appears here and in the error list, giving both invalidStoreData and error for the same
      // object, each parsed after its own rewind.
      invalidStoreData = when(
          possibleTypes("InvalidStoreData").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          true -> {
            reader.rewind()
            com.selmetec.youla.fragment.InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.fromJson(reader, customScalarAdapters)
          }
          else -> null
        }

      // The error fragment applies to any typename listed here; one not listed, such as
      // "StorePremoderationResolution", leaves error null.
      error = when(
          possibleTypes(
                "ScreenNeedUpdateAppError",
                "ScreenInternalError",
                "ScreenProductNotFoundError",
                "ScreenProductNotAvailableError",
                "SaveLastSearchActionError",
                "AutoAnswerConflictError",
                "WalletSendTransactionsToEmailError",
                "WalletSendBillToEmailError",
                "CompanyWorkerFireError",
                "VkCrosspostingServiceIsNotAvailableError",
                "VkCrosspostingProductNotFoundError",
                "VkCrosspostingInvalidVkTokenError",
                "VkCrosspostingVkTokenAlreadyUsedError",
                "VkCrosspostingVkAccountIsBlockedError",
                "VkCrosspostingActionLimitExceededError",
                "VkCrosspostingActionIsBeingProcessedError",
                "VkCrosspostingTokenNeedsExtension",
                "CvActionValidationError",
                "CvActionForbiddenError",
                "CvActionFailedError",
                "ValidationError",
                "InvalidStoreData").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
          true -> {
            reader.rewind()
            com.selmetec.youla.fragment.ErrorImpl_ResponseAdapter.Error.fromJson(reader, customScalarAdapters)
          }
          else -> null
        }

      return com.selmetec.youla.fragment.StorePremoderationResult(
        __typename = __typename,
        storePremoderationResolution = storePremoderationResolution,
        invalidStoreData = invalidStoreData,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StorePremoderationResult
    ) {
      // The typename is written first, then each present fragment writes its own names into this
      // same object, so a type matching two fragments emits the fields of both.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.storePremoderationResolution != null) {
        com.selmetec.youla.fragment.StorePremoderationResolutionImpl_ResponseAdapter.StorePremoderationResolution.toJson(writer, customScalarAdapters, value.storePremoderationResolution)
      }
      if (value.invalidStoreData != null) {
        com.selmetec.youla.fragment.InvalidStoreDataImpl_ResponseAdapter.InvalidStoreData.toJson(writer, customScalarAdapters, value.invalidStoreData)
      }
      if (value.error != null) {
        com.selmetec.youla.fragment.ErrorImpl_ResponseAdapter.Error.toJson(writer, customScalarAdapters, value.error)
      }
    }
  }
}
