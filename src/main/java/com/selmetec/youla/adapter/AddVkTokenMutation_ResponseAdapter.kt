/*
 * Converts the JSON response of the token-adding mutation to and from its Kotlin model. Data reads
 * an optional addVkToken object and passes it to AddVkToken. AddVkToken first finds __typename and
 * then, for each of five type conditions that name satisfies, rewinds the buffered object and lets
 * the matching adapter read it. Three of those adapters are nested here and read error or
 * extension details, while the other two belong to fragment adapter classes. On writing,
 * __typename comes first and every non-null branch appends its fields into the same object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.AddVkTokenMutation
import com.selmetec.youla.fragment.VkCrosspostingActionSuccessImpl_ResponseAdapter
import com.selmetec.youla.fragment.VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object AddVkTokenMutation_ResponseAdapter {
  object Data : Adapter<AddVkTokenMutation.Data> {
    /**
     * Index 0 from selectName stands for addVkToken, and any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("addVkToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddVkTokenMutation.Data {
      var _addVkToken: AddVkTokenMutation.AddVkToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null, and obj(true) buffers the object so AddVkToken can
          // rewind it once for each matching branch.
          0 -> _addVkToken = AddVkToken.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here: if the key is absent, addVkToken simply stays null.
      return AddVkTokenMutation.Data(
        addVkToken = _addVkToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddVkTokenMutation.Data
    ) {
      writer.name("addVkToken")
      AddVkToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.addVkToken)
    }
  }

  object AddVkToken : Adapter<AddVkTokenMutation.AddVkToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddVkTokenMutation.AddVkToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other required fields, a missing __typename throws IllegalStateException
      // directly, because every branch below needs it to decide what to parse.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching fragment re-reads the object from its start
      return AddVkTokenMutation.AddVkToken(
        __typename = __typename,
        onVkCrosspostingVkTokenAlreadyUsedError =
            if (possibleTypes("VkCrosspostingVkTokenAlreadyUsedError").evaluate(
                customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding puts the reader back at the object's first field, since the typename loop
            // has already consumed part of the object.
            reader.rewind()
            OnVkCrosspostingVkTokenAlreadyUsedError.fromJson(reader, customScalarAdapters)
          } else {
            null
          },
        onVkCrosspostingVkAccountIsBlockedError =
            if (possibleTypes("VkCrosspostingVkAccountIsBlockedError").evaluate(
                customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The branches are independent checks, not else-ifs. Because each possibleTypes call
            // here names a different single type, a given typename matches at most one branch.
            reader.rewind()
            OnVkCrosspostingVkAccountIsBlockedError.fromJson(reader, customScalarAdapters)
          } else {
            null
          },
        onVkCrosspostingTokenNeedsExtension =
            if (possibleTypes("VkCrosspostingTokenNeedsExtension").evaluate(
                customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // For example, a __typename of VkCrosspostingTokenNeedsExtension makes only this
            // branch parse, and the other four fields come out null.
            reader.rewind()
            OnVkCrosspostingTokenNeedsExtension.fromJson(reader, customScalarAdapters)
          } else {
            null
          },
        vkCrosspostingActionSuccess =
            if (possibleTypes("VkCrosspostingActionSuccess").evaluate(
                customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The success and invalid-token cases are parsed by adapters from the fragment
            // classes, but still from the rewound start of this same object.
            reader.rewind()
            VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.fromJson(reader,
                customScalarAdapters)
          } else {
            null
          },
        vkCrosspostingInvalidVkTokenError =
            if (possibleTypes("VkCrosspostingInvalidVkTokenError").evaluate(
                customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.fromJson(reader,
                customScalarAdapters)
          } else {
            // A typename that matches none of the five names leaves every field null, so the
            // result carries only __typename.
            null
          }
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddVkTokenMutation.AddVkToken
    ) {
      // The enclosing obj() wrapper opens and closes the object, so this method only adds names
      // and values to it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each non-null branch writes its fields into the same object, giving the flat shape that
      // fromJson reads, while a null branch writes nothing.
      value.onVkCrosspostingVkTokenAlreadyUsedError?.let{ 
        OnVkCrosspostingVkTokenAlreadyUsedError.toJson(writer, customScalarAdapters, it)
      }
      value.onVkCrosspostingVkAccountIsBlockedError?.let{ 
        OnVkCrosspostingVkAccountIsBlockedError.toJson(writer, customScalarAdapters, it)
      }
      value.onVkCrosspostingTokenNeedsExtension?.let{ 
        OnVkCrosspostingTokenNeedsExtension.toJson(writer, customScalarAdapters, it)
      }
      value.vkCrosspostingActionSuccess?.let{ 
        VkCrosspostingActionSuccessImpl_ResponseAdapter.VkCrosspostingActionSuccess.toJson(writer,
            customScalarAdapters, it)
      }
      value.vkCrosspostingInvalidVkTokenError?.let{ 
        VkCrosspostingInvalidVkTokenErrorImpl_ResponseAdapter.VkCrosspostingInvalidVkTokenError.toJson(writer,
            customScalarAdapters, it)
      }
    }
  }

  object OnVkCrosspostingVkTokenAlreadyUsedError :
      Adapter<AddVkTokenMutation.OnVkCrosspostingVkTokenAlreadyUsedError> {
    /**
     * message is the only field that this type condition selects.
     */
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddVkTokenMutation.OnVkCrosspostingVkTokenAlreadyUsedError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so the constructor below always gets a non-null message.
      if (message == null) {
        missingField(reader, "message")
      }
      return AddVkTokenMutation.OnVkCrosspostingVkTokenAlreadyUsedError(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddVkTokenMutation.OnVkCrosspostingVkTokenAlreadyUsedError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnVkCrosspostingVkAccountIsBlockedError :
      Adapter<AddVkTokenMutation.OnVkCrosspostingVkAccountIsBlockedError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddVkTokenMutation.OnVkCrosspostingVkAccountIsBlockedError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the already-used error, an absent message fails the parse here.
      if (message == null) {
        missingField(reader, "message")
      }
      return AddVkTokenMutation.OnVkCrosspostingVkAccountIsBlockedError(
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddVkTokenMutation.OnVkCrosspostingVkAccountIsBlockedError
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnVkCrosspostingTokenNeedsExtension :
      Adapter<AddVkTokenMutation.OnVkCrosspostingTokenNeedsExtension> {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 below must stay in
     * this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("message", "partialToken", "extendHash", "vkId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddVkTokenMutation.OnVkCrosspostingTokenNeedsExtension {
      var message: String? = null
      var partialToken: String? = null
      var extendHash: String? = null
      var vkId: Int? = null
      // Fields may arrive in any order, and the loop ends as soon as selectName returns something
      // other than 0 to 3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> partialToken = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> extendHash = StringAdapter.fromJson(reader, customScalarAdapters)
          // vkId is the only integer field and is read through IntAdapter.
          3 -> vkId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and the first one found missing throws before the rest are
      // checked.
      if (message == null) {
        missingField(reader, "message")
      }
      if (partialToken == null) {
        missingField(reader, "partialToken")
      }
      if (extendHash == null) {
        missingField(reader, "extendHash")
      }
      if (vkId == null) {
        missingField(reader, "vkId")
      }
      return AddVkTokenMutation.OnVkCrosspostingTokenNeedsExtension(
        message = message,
        partialToken = partialToken,
        extendHash = extendHash,
        vkId = vkId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddVkTokenMutation.OnVkCrosspostingTokenNeedsExtension
    ) {
      // Fields are written in list order, but fromJson does not depend on that order when reading
      // them back.
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("partialToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.partialToken)

      writer.name("extendHash")
      StringAdapter.toJson(writer, customScalarAdapters, value.extendHash)

      writer.name("vkId")
      IntAdapter.toJson(writer, customScalarAdapters, value.vkId)
    }
  }
}
