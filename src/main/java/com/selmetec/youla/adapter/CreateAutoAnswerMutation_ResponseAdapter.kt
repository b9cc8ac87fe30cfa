/*
 * Reads and writes the response of CreateAutoAnswerMutation as nested objects: Data holds an
 * optional autoAnswer, AutoAnswer holds a required create, and Create holds a __typename plus two
 * fragment slots. Data hands its field to AutoAnswer, and AutoAnswer hands its field to Create.
 * Create.obj(true) is called with buffering on, because Create reads the same object more than
 * once. The __typename that Create reads first decides whether the AutoAnswer fragment, the Error
 * fragment or neither is filled. toJson follows the same path in the same field order.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.CreateAutoAnswerMutation
import com.selmetec.youla.fragment.AutoAnswerImpl_ResponseAdapter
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

object CreateAutoAnswerMutation_ResponseAdapter {
  /**
   * Top level of the response. autoAnswer may be JSON null, and is then kept as null rather than
   * treated as missing.
   */
  object Data : Adapter<CreateAutoAnswerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "autoAnswer"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoAnswerMutation.Data {
      var _autoAnswer: CreateAutoAnswerMutation.AutoAnswer? = null
      // Reads fields until selectName gives anything other than 0; only "autoAnswer" is mapped,
      // and the loop's else branch ends reading.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null, and obj() wraps AutoAnswer so that it
          // opens and closes the nested object.
          0 -> _autoAnswer = AutoAnswer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateAutoAnswerMutation.Data(
        _autoAnswer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoAnswerMutation.Data,
    ) {
      writer.name("autoAnswer")
      AutoAnswer.obj().nullable().toJson(writer, customScalarAdapters,
          value.autoAnswer)
    }
  }

  object AutoAnswer : Adapter<CreateAutoAnswerMutation.AutoAnswer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "create"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoAnswerMutation.AutoAnswer {
      var _create: CreateAutoAnswerMutation.Create? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the create object, so Create.fromJson can call reader.rewind() and
          // read it again for each fragment.
          0 -> _create = Create.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // create is required: if the object had no "create" field, missingField is raised instead of
      // building AutoAnswer.
      return CreateAutoAnswerMutation.AutoAnswer(
        _create ?: missingField(reader, "create")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoAnswerMutation.AutoAnswer,
    ) {
      writer.name("create")
      Create.obj(true).toJson(writer, customScalarAdapters, value.create)
    }
  }

  /**
   * Holds a union-like result: for a matching __typename, one fragment is parsed from the same
   * buffered fields and the others stay null.
   */
  object Create : Adapter<CreateAutoAnswerMutation.Create> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoAnswerMutation.Create {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present, because both type checks below depend on it; otherwise this
      // throws IllegalStateException with the given message.
      val __typename = checkNotNull(_typename) {
        "__typename was not found"
      }
      var autoAnswer: com.selmetec.youla.fragment.AutoAnswer? = null
      // True when __typename is "AutoAnswer". For example, {"__typename":"AutoAnswer",...} fills
      // autoAnswer and leaves error null.
      if (possibleTypes("AutoAnswer").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Goes back to the start of the buffered object, so the fragment adapter sees every field,
        // including those already skipped.
        reader.rewind()
        autoAnswer = AutoAnswerImpl_ResponseAdapter.AutoAnswer.fromJson(reader,
            customScalarAdapters)
      }

      var error: com.selmetec.youla.fragment.Error? = null
      // Matches any of these error type names. For example, "ValidationError" fills error and
      // leaves autoAnswer null. A name in neither list leaves both fields null.
      if (possibleTypes("ScreenNeedUpdateAppError", "ScreenInternalError",
          "ScreenProductNotFoundError", "ScreenProductNotAvailableError",
          "SaveLastSearchActionError", "AutoAnswerConflictError",
          "WalletSendTransactionsToEmailError", "WalletSendBillToEmailError",
          "CompanyWorkerFireError", "VkCrosspostingServiceIsNotAvailableError",
          "VkCrosspostingProductNotFoundError", "VkCrosspostingInvalidVkTokenError",
          "VkCrosspostingVkTokenAlreadyUsedError", "VkCrosspostingVkAccountIsBlockedError",
          "VkCrosspostingActionLimitExceededError", "VkCrosspostingActionIsBeingProcessedError",
          "VkCrosspostingTokenNeedsExtension", "CvActionValidationError",
          "CvActionForbiddenError", "CvActionFailedError", "ValidationError",
          "InvalidStoreData").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        error = ErrorImpl_ResponseAdapter.Error.fromJson(reader, customScalarAdapters)
      }

      // autoAnswer and error are each nullable, and they hold whichever of them matched above.
      return CreateAutoAnswerMutation.Create(
        __typename, autoAnswer, error)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAutoAnswerMutation.Create,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename, and a null
      // fragment writes nothing.
      value.autoAnswer?.let { AutoAnswerImpl_ResponseAdapter.AutoAnswer.toJson(writer,
          customScalarAdapters, it) }
      value.error?.let { ErrorImpl_ResponseAdapter.Error.toJson(writer, customScalarAdapters, it) }
    }
  }
}
