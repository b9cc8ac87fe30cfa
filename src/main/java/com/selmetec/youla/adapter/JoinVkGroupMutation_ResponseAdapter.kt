/*
 * Converts the response of JoinVkGroupMutation to and from its data classes. Data reads the single
 * nullable joinVkGroup field through JoinVkGroup, which is buffered so it can be read more than
 * once. JoinVkGroup first finds __typename, then rewinds and rereads the same object with OnError
 * and with each fragment adapter whose type list contains that typename. OnError supplies the
 * shared message field. Writing mirrors this, flattening every present part into one object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.JoinVkGroupMutation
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

object JoinVkGroupMutation_ResponseAdapter {
  object Data : Adapter<JoinVkGroupMutation.Data> {
    /**
     * Field names matched by selectName; a name's index in this list is the branch taken in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "joinVkGroup"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinVkGroupMutation.Data {
      var joinVkGroup: JoinVkGroupMutation.JoinVkGroup? = null
      // Loops over the object's fields: selectName yields the index of a wanted name, and any
      // other result breaks out. If joinVkGroup never appears it stays null, which the field
      // allows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so JoinVkGroup.fromJson can rewind and read it
          // several times; nullable() maps a JSON null to null.
          0 -> joinVkGroup = JoinVkGroup.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JoinVkGroupMutation.Data(
        joinVkGroup = joinVkGroup
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinVkGroupMutation.Data) {
      writer.name("joinVkGroup")
      // Writes either null or the object, mirroring fromJson.
      JoinVkGroup.obj(true).nullable().toJson(writer, customScalarAdapters, value.joinVkGroup)
    }
  }

  object JoinVkGroup : Adapter<JoinVkGroupMutation.JoinVkGroup> {
    /**
     * Only __typename is read on the first pass; the other fields are read by the per-type
     * adapters after rewinding.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinVkGroupMutation.JoinVkGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, since every type test
      // below depends on it.
      check(__typename != null) { "__typename was not found" }
      // Each part stays null unless its type test passes, so a result carries only the parts whose
      // type list contains __typename.
      var onError: JoinVkGroupMutation.OnError? = null
      var vkCrosspostingActionSuccess: VkCrosspostingActionSuccess? = null
      var vkCrosspostingInvalidVkTokenError: VkCrosspostingInvalidVkTokenError? = null
      var vkCrosspostingServiceIsNotAvailableError: VkCrosspostingServiceIsNotAvailableError? = null
      // Types that share the message field. The list includes
      // VkCrosspostingServiceIsNotAvailableError and VkCrosspostingInvalidVkTokenError, so for
      // those typenames both onError and the matching fragment below are filled. For example,
      // __typename VkCrosspostingInvalidVkTokenError fills onError and
      // vkCrosspostingInvalidVkTokenError, while the other two stay null.
      if (possibleTypes(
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
              "InvalidStoreData"
              ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null)) {
        // Rewinds the buffered object to its start, because the first loop has already consumed
        // it; each later adapter needs its own rewind for the same reason.
        reader.rewind()
        onError = com.selmetec.youla.adapter.JoinVkGroupMutation_ResponseAdapter.OnError.fromJson(reader, customScalarAdapters)
      }
      // A success payload matches only this test, so for __typename VkCrosspostingActionSuccess
      // onError stays null.
      if (possibleTypes(
              "VkCrosspostingActionSuccess"
              ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null)) {
        reader.rewind()
        vkCrosspostingActionSuccess = VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes(
              "VkCrosspostingInvalidVkTokenError"
              ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null)) {
        reader.rewind()
        vkCrosspostingInvalidVkTokenError = VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes(
              "VkCrosspostingServiceIsNotAvailableError"
              ).evaluate(
          customScalarAdapters.falseVariables,
          __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null)) {
        reader.rewind()
        vkCrosspostingServiceIsNotAvailableError = VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter.VkCrosspostingServiceIsNotAvailableError.fromJson(reader, customScalarAdapters)
      }
      return JoinVkGroupMutation.JoinVkGroup(
        __typename = __typename,
        onError = onError,
        vkCrosspostingActionSuccess = vkCrosspostingActionSuccess,
        vkCrosspostingInvalidVkTokenError = vkCrosspostingInvalidVkTokenError,
        vkCrosspostingServiceIsNotAvailableError = vkCrosspostingServiceIsNotAvailableError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinVkGroupMutation.JoinVkGroup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present part writes its fields straight into the current object, without opening a
      // nested one. The output is therefore one flat object holding __typename and the fields of
      // every non-null part.
      value.onError?.let { com.selmetec.youla.adapter.JoinVkGroupMutation_ResponseAdapter.OnError.toJson(writer, customScalarAdapters, it) }
      value.vkCrosspostingActionSuccess?.let { VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.toJson(writer, customScalarAdapters, it) }
      value.vkCrosspostingInvalidVkTokenError?.let { VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.toJson(writer, customScalarAdapters, it) }
      value.vkCrosspostingServiceIsNotAvailableError?.let { VkCrosspostingServiceIsNotAvailableErrorImpl_ResponseAdapter.VkCrosspostingServiceIsNotAvailableError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnError : Adapter<JoinVkGroupMutation.OnError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinVkGroupMutation.OnError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent message fails through missingField instead of building an OnError.
      require(message != null) {
         missingField(reader, "message") 
      }
      return JoinVkGroupMutation.OnError(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinVkGroupMutation.OnError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
