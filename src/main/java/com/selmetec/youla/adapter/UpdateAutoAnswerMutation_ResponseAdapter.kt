/*
 * Parses and writes the JSON response of the auto-answer update mutation, descending from Data to
 * AutoAnswer to Update, where each adapter reads only its own key and hands the nested object to
 * the next. Update is polymorphic: it first reads __typename, then rewinds its buffered object so
 * that the AutoAnswer or Error fragment adapter, chosen by that type name, can read the same
 * object again. Writing mirrors reading, and fragment fields are emitted into the same object
 * after __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.UpdateAutoAnswerMutation
import com.selmetec.youla.fragment.AutoAnswerImpl_ResponseAdapter
import com.selmetec.youla.fragment.Error
import com.selmetec.youla.fragment.ErrorImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

public object UpdateAutoAnswerMutation_ResponseAdapter {
  /**
   * Root adapter; autoAnswer is optional here, so a missing key and a JSON null both leave it null
   * instead of failing the parse.
   */
  public object Data: Adapter<UpdateAutoAnswerMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("autoAnswer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAutoAnswerMutation.Data {
      var _autoAnswer: UpdateAutoAnswerMutation.AutoAnswer? = null
      // Loops until selectName returns something other than a wanted index; only index 0
      // ("autoAnswer") is captured.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _autoAnswer = AutoAnswer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAutoAnswerMutation.Data(
        autoAnswer = _autoAnswer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAutoAnswerMutation.Data,
    ) {
      writer.name("autoAnswer")
      AutoAnswer.obj().nullable().toJson(writer, customScalarAdapters, value.autoAnswer)
    }
  }

  /**
   * Unlike Data, update is required at this level: if the key never appears, missingField fails
   * the parse.
   */
  public object AutoAnswer: Adapter<UpdateAutoAnswerMutation.AutoAnswer> {
    public val RESPONSE_NAMES: List<String> = listOf("update")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAutoAnswerMutation.AutoAnswer {
      var _update: UpdateAutoAnswerMutation.Update? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the update object, so Update.fromJson can rewind it and let a
          // fragment adapter read the same fields a second time.
          0 -> _update = Update.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAutoAnswerMutation.AutoAnswer(
        update = _update ?: missingField(reader, "update")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAutoAnswerMutation.AutoAnswer,
    ) {
      writer.name("update")
      Update.obj(true).toJson(writer, customScalarAdapters, value.update)
    }
  }

  public object Update: Adapter<UpdateAutoAnswerMutation.Update> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateAutoAnswerMutation.Update {
      // The type name must be known before a fragment is chosen, so this first pass keeps only
      // __typename.
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent type name throws here rather than returning an Update with no fragment.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var autoAnswer: com.selmetec.youla.fragment.AutoAnswer? = null
      var error: Error? = null
      // The two type lists do not overlap, so at most one fragment is filled: "AutoAnswer" fills
      // autoAnswer, "ValidationError" fills error, and any unlisted name leaves both null.
      if (possibleTypes("AutoAnswer").evaluate(customScalarAdapters.falseVariables, _typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinds to the start of the buffered object so the fragment adapter sees every field,
        // including the ones the first pass did not capture.
        reader.rewind()
        autoAnswer = AutoAnswerImpl_ResponseAdapter.AutoAnswer.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ScreenNeedUpdateAppError", "ScreenInternalError",
            "ScreenProductNotFoundError", "ScreenProductNotAvailableError",
            "SaveLastSearchActionError", "AutoAnswerConflictError",
            "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError",
            "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError",
            "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError",
            "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError",
            "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError",
            "VkCrosspostingTokenNeedsExtension", "CvActionValidationError", "CvActionForbiddenError",
            "CvActionFailedError", "ValidationError", "InvalidStoreData").evaluate(customScalarAdapters.falseVariables,
            _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        error = ErrorImpl_ResponseAdapter.Error.fromJson(reader, customScalarAdapters)
      }
      return UpdateAutoAnswerMutation.Update(
        __typename = _typename,
        autoAnswer = autoAnswer,
        error = error
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAutoAnswerMutation.Update,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object right after __typename, with no key of their
      // own; a null fragment writes nothing.
      value.autoAnswer?.let { AutoAnswerImpl_ResponseAdapter.AutoAnswer.toJson(writer, customScalarAdapters, it) }
      value.error?.let { ErrorImpl_ResponseAdapter.Error.toJson(writer, customScalarAdapters, it) }
    }
  }
}
