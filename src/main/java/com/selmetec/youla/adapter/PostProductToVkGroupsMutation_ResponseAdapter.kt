/*
 * Converts the JSON response of the post-product-to-VK-groups mutation into model objects and
 * back, using Apollo adapters. Data reads the single top-level field and hands its object to
 * PostProductToVkGroups through a buffered, nullable wrapper. PostProductToVkGroups first reads
 * only __typename, then tests it against each type condition; for every match it rewinds the
 * reader and re-reads the same object with that fragment's adapter. Several branches can match one
 * typename, so more than one fragment field may be filled. The four small adapters below each read
 * just a required message.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.PostProductToVkGroupsMutation
import com.selmetec.youla.fragment.VkCrosspostingActionSuccess
import com.selmetec.youla.fragment.VkCrosspostingActionSuccessImpl_ResponseAdapter
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenError
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter
import com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableError
import com.selmetec.youla.fragment.VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter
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

public object PostProductToVkGroupsMutation_ResponseAdapter {
  public object Data : Adapter<PostProductToVkGroupsMutation.Data> {
    /**
     * selectName returns an index into this list, so 0 means postProductToVkGroups; any other
     * result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postProductToVkGroups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProductToVkGroupsMutation.Data {
      var _postProductToVkGroups: PostProductToVkGroupsMutation.PostProductToVkGroups? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object in memory, which is what lets
          // PostProductToVkGroups call reader.rewind() on it several times; nullable() accepts a
          // JSON null.
          0 -> _postProductToVkGroups = PostProductToVkGroups.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing checks for a missing field here, so an absent postProductToVkGroups leaves the
      // property null rather than throwing.
      return PostProductToVkGroupsMutation.Data(
        postProductToVkGroups = _postProductToVkGroups
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostProductToVkGroupsMutation.Data) {
      // The nullable wrapper writes a JSON null when the value is null; otherwise obj() writes the
      // object boundaries around the fields PostProductToVkGroups emits.
      writer.name("postProductToVkGroups")
      PostProductToVkGroups.obj(true).nullable()
                .toJson(writer, customScalarAdapters, value.postProductToVkGroups)
    }
  }

  public object PostProductToVkGroups : Adapter<PostProductToVkGroupsMutation.PostProductToVkGroups> {
    /**
     * Only __typename is read in the first pass; every other field is read later by fragment
     * adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProductToVkGroupsMutation.PostProductToVkGroups {
      var __typename: String? = null
      var onVkCrosspostingProductNotFoundError:
          PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError? = null
      var onVkCrosspostingActionLimitExceededError:
          PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError? = null
      var onVkCrosspostingActionIsBeingProcessedError:
          PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError? = null
      var onError: PostProductToVkGroupsMutation.OnError? = null
      var vkCrosspostingActionSuccess: VkCrosspostingActionSuccess? = null
      var vkCrosspostingInvalidVkTokenError: VkCrosspostingInvalidVkTokenError? = null
      var vkCrosspostingServiceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when no __typename was seen, which makes the
      // __typename!! in the constructor below unable to fail.
      check(__typename != null) {
        "__typename was not found"
      }

      run {
        // evaluate is true when __typename is one of the listed names, also taking the false
        // variables and deferred fragment identifiers into account; the path argument is null
        // here. For example, "VkCrosspostingProductNotFoundError" passes this block and the broad
        // OnError block further down, so both properties are set.
        if (possibleTypes("VkCrosspostingProductNotFoundError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // Rewinding returns to the start of the buffered object, so the fragment adapter can see
          // fields that came before or after __typename. Without it the adapter would start where
          // the first pass stopped and could miss message, making missingField throw.
          reader.rewind()
          onVkCrosspostingProductNotFoundError =
              OnVkCrosspostingProductNotFoundError.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        if (possibleTypes("VkCrosspostingActionLimitExceededError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          onVkCrosspostingActionLimitExceededError =
              OnVkCrosspostingActionLimitExceededError.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        if (possibleTypes("VkCrosspostingActionIsBeingProcessedError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          onVkCrosspostingActionIsBeingProcessedError =
              OnVkCrosspostingActionIsBeingProcessedError.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        // This list covers many error typenames, so a matching response fills onError alongside
        // any specific branch. For example, "VkCrosspostingInvalidVkTokenError" sets both onError
        // and vkCrosspostingInvalidVkTokenError. "VkCrosspostingActionSuccess" is not listed, so
        // for that typename onError stays null.
        if (possibleTypes("ScreenNeedUpdateAppError",
                "ScreenInternalError", "ScreenProductNotFoundError",
              "ScreenProductNotAvailableError", "SaveLastSearchActionError",
              "AutoAnswerConflictError", "WalletSendTransactionsToEmailError",
              "WalletSendBillToEmailError", "CompanyWorkerFireError",
              "VkCrosspostingServiceIsNotAvailableError", "VkCrosspostingProductNotFoundError",
              "VkCrosspostingInvalidVkTokenError", "VkCrosspostingVkTokenAlreadyUsedError",
              "VkCrosspostingVkAccountIsBlockedError", "VkCrosspostingActionLimitExceededError",
              "VkCrosspostingActionIsBeingProcessedError", "VkCrosspostingTokenNeedsExtension",
              "CvActionValidationError", "CvActionForbiddenError", "CvActionFailedError",
              "ValidationError", "InvalidStoreData").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          onError = OnError.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        // Named fragments are parsed by adapters from the fragment package, each reading the whole
        // rewound object on its own.
        if (possibleTypes("VkCrosspostingActionSuccess").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          vkCrosspostingActionSuccess =
              VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        if (possibleTypes("VkCrosspostingInvalidVkTokenError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          vkCrosspostingInvalidVkTokenError =
              VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.fromJson(reader, customScalarAdapters)
        }
      }

      run {
        if (possibleTypes("VkCrosspostingServiceIsNotAvailableError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          vkCrosspostingServiceIsNotAvailableError =
              VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter.VkCrosspostingServiceIsNotAvailableError.fromJson(reader, customScalarAdapters)
        }
      }

      // A typename that matches no condition still succeeds and leaves every fragment property
      // null.
      return PostProductToVkGroupsMutation.PostProductToVkGroups(
        __typename = __typename!!,
        onVkCrosspostingProductNotFoundError = onVkCrosspostingProductNotFoundError,
        onVkCrosspostingActionLimitExceededError = onVkCrosspostingActionLimitExceededError,
        onVkCrosspostingActionIsBeingProcessedError = onVkCrosspostingActionIsBeingProcessedError,
        onError = onError,
        vkCrosspostingActionSuccess = vkCrosspostingActionSuccess,
        vkCrosspostingInvalidVkTokenError = vkCrosspostingInvalidVkTokenError,
        vkCrosspostingServiceIsNotAvailableError = vkCrosspostingServiceIsNotAvailableError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostProductToVkGroupsMutation.PostProductToVkGroups) {
      // Fields are written flat into one object. The fragments' fields follow __typename inside
      // the same braces, which come from the obj() wrapper in Data.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // These null checks mirror the type conditions in fromJson, so only branches that were
      // filled when reading are written back, in the same fixed order.
      if (value.onVkCrosspostingProductNotFoundError != null) {
        OnVkCrosspostingProductNotFoundError.toJson(writer, customScalarAdapters, value.onVkCrosspostingProductNotFoundError)
      }

      if (value.onVkCrosspostingActionLimitExceededError != null) {
        OnVkCrosspostingActionLimitExceededError.toJson(writer, customScalarAdapters, value.onVkCrosspostingActionLimitExceededError)
      }

      if (value.onVkCrosspostingActionIsBeingProcessedError != null) {
        OnVkCrosspostingActionIsBeingProcessedError.toJson(writer, customScalarAdapters, value.onVkCrosspostingActionIsBeingProcessedError)
      }

      if (value.onError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onError)
      }

      if (value.vkCrosspostingActionSuccess != null) {
        VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.toJson(writer, customScalarAdapters, value.vkCrosspostingActionSuccess)
      }

      if (value.vkCrosspostingInvalidVkTokenError != null) {
        VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.toJson(writer, customScalarAdapters, value.vkCrosspostingInvalidVkTokenError)
      }

      if (value.vkCrosspostingServiceIsNotAvailableError != null) {
        VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter.VkCrosspostingServiceIsNotAvailableError.toJson(writer, customScalarAdapters, value.vkCrosspostingServiceIsNotAvailableError)
      }
    }
  }

  public object OnVkCrosspostingProductNotFoundError :
      Adapter<PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError> {
    /**
     * message is the only field this branch reads, and it is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError {
      var message: String? = null

      // The loop stops at the first name whose index is not 0; message is taken from the rewound
      // object that the caller has positioned at its start.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so the constructor below only ever receives a non-null message.
      if (message == null) {
        missingField(reader, "message")
      }
      return PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostProductToVkGroupsMutation.OnVkCrosspostingProductNotFoundError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same pattern as the product-not-found branch: one required message read from the rewound
   * object.
   */
  public object OnVkCrosspostingActionLimitExceededError :
      Adapter<PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (message == null) {
        missingField(reader, "message")
      }
      return PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostProductToVkGroupsMutation.OnVkCrosspostingActionLimitExceededError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same single required message pattern, used when the typename is
   * VkCrosspostingActionIsBeingProcessedError.
   */
  public object OnVkCrosspostingActionIsBeingProcessedError :
      Adapter<PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (message == null) {
        missingField(reader, "message")
      }
      return PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostProductToVkGroupsMutation.OnVkCrosspostingActionIsBeingProcessedError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object OnError : Adapter<PostProductToVkGroupsMutation.OnError> {
    /**
     * The broad error branch reads the same message field as the specific branches, so a matching
     * response yields the message once per filled property.
     */
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostProductToVkGroupsMutation.OnError {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (message == null) {
        missingField(reader, "message")
      }
      return PostProductToVkGroupsMutation.OnError(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostProductToVkGroupsMutation.OnError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
