/*
 * Converts the JSON response of ApplyForJobMutation to and from its Kotlin model, with one nested
 * adapter object per level. Data holds an optional cv, Cv holds an optional respondToVacancy, and
 * RespondToVacancy is a result whose __typename decides which of four message-only adapters also
 * read the same JSON object. Reading goes top-down, and each level calls the next through obj(),
 * which opens and closes the JSON object around the inner fields. RespondToVacancy is wrapped with
 * obj(true) so its object is buffered and can be rewound and read again for the matching type.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ApplyForJobMutation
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

object ApplyForJobMutation_ResponseAdapter {
  object Data : Adapter<ApplyForJobMutation.Data> {
    /**
     * Field names this level reads; selectName returns an index into this list, so 0 here means
     * "cv".
     */
    val RESPONSE_NAMES: List<String> = listOf("cv")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.Data {
      var _cv: ApplyForJobMutation.Cv? = null
      // Loops until selectName stops returning a listed name; if "cv" never appears, _cv stays
      // null and Data gets cv = null rather than an error, since the field is nullable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cv = Cv.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyForJobMutation.Data(
        cv = _cv
      )
    }

    /**
     * Expects the writer to be inside an object that is already open; nested levels get that from
     * the obj() wrapper, as in the Cv call below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.Data) {
      writer.name("cv")
      Cv.obj().nullable().toJson(writer, customScalarAdapters, value.cv)
    }
  }

  object Cv : Adapter<ApplyForJobMutation.Cv> {
    val RESPONSE_NAMES: List<String> = listOf("respondToVacancy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.Cv {
      var _respondToVacancy: ApplyForJobMutation.RespondToVacancy? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole respondToVacancy object because RespondToVacancy.fromJson
          // rewinds it, and those rewinds need the buffered copy.
          0 -> _respondToVacancy = RespondToVacancy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyForJobMutation.Cv(
        respondToVacancy = _respondToVacancy
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.Cv) {
      writer.name("respondToVacancy")
      RespondToVacancy.obj(true).nullable().toJson(writer, customScalarAdapters, value.respondToVacancy)
    }
  }

  /**
   * Reads a result object that may belong to one of four types, and keeps __typename alongside a
   * slot for each type.
   */
  object RespondToVacancy : Adapter<ApplyForJobMutation.RespondToVacancy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.RespondToVacancy {
      var _onCvActionSuccess: ApplyForJobMutation.OnCvActionSuccess? = null
      var _onCvActionValidationError: ApplyForJobMutation.OnCvActionValidationError? = null
      var _onCvActionFailedError: ApplyForJobMutation.OnCvActionFailedError? = null
      var _onCvActionForbiddenError: ApplyForJobMutation.OnCvActionForbiddenError? = null
      var __typename: String? = null
      // This first pass picks out only __typename; other fields such as message are passed over
      // here and read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when the object has no __typename, since none of the
      // type tests below could run without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each possibleTypes test is true when __typename names that type; for
      // {"__typename":"CvActionValidationError","message":"Bad"} only the second test passes, so
      // only onCvActionValidationError is set and the other three stay null.
      if (possibleTypes("CvActionSuccess").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        // Goes back to the start of the buffered object so the type's adapter sees every field
        // again, including message, which the first pass skipped.
        reader.rewind()
        _onCvActionSuccess = OnCvActionSuccess.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CvActionValidationError").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        _onCvActionValidationError = OnCvActionValidationError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CvActionFailedError").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        _onCvActionFailedError = OnCvActionFailedError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("CvActionForbiddenError").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        _onCvActionForbiddenError = OnCvActionForbiddenError.fromJson(reader, customScalarAdapters)
      }
      // At most one of the four slots is non-null, because each test names a different type and
      // __typename holds a single string.
      return ApplyForJobMutation.RespondToVacancy(
        __typename = __typename,
        onCvActionSuccess = _onCvActionSuccess,
        onCvActionValidationError = _onCvActionValidationError,
        onCvActionFailedError = _onCvActionFailedError,
        onCvActionForbiddenError = _onCvActionForbiddenError
      )
    }

    /**
     * Writes __typename, then writes the fields of each non-null slot straight into the same
     * object, matching how fromJson read them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.RespondToVacancy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onCvActionSuccess != null) {
        OnCvActionSuccess.toJson(writer, customScalarAdapters, value.onCvActionSuccess)
      }
      if (value.onCvActionValidationError != null) {
        OnCvActionValidationError.toJson(writer, customScalarAdapters, value.onCvActionValidationError)
      }
      if (value.onCvActionFailedError != null) {
        OnCvActionFailedError.toJson(writer, customScalarAdapters, value.onCvActionFailedError)
      }
      if (value.onCvActionForbiddenError != null) {
        OnCvActionForbiddenError.toJson(writer, customScalarAdapters, value.onCvActionForbiddenError)
      }
    }
  }

  /**
   * The message-only types all use this shape. message is required, so an object lacking it fails
   * through missingField instead of producing a null.
   */
  object OnCvActionValidationError : Adapter<ApplyForJobMutation.OnCvActionValidationError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.OnCvActionValidationError {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so past this check message is non-null for the constructor.
      if (message == null) {
        missingField(reader, "message")
      }
      return ApplyForJobMutation.OnCvActionValidationError(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.OnCvActionValidationError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same shape as OnCvActionValidationError, chosen when __typename is CvActionSuccess.
   */
  object OnCvActionSuccess : Adapter<ApplyForJobMutation.OnCvActionSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.OnCvActionSuccess {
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
      return ApplyForJobMutation.OnCvActionSuccess(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.OnCvActionSuccess) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same shape, chosen when __typename is CvActionFailedError.
   */
  object OnCvActionFailedError : Adapter<ApplyForJobMutation.OnCvActionFailedError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.OnCvActionFailedError {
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
      return ApplyForJobMutation.OnCvActionFailedError(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.OnCvActionFailedError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same shape, chosen when __typename is CvActionForbiddenError.
   */
  object OnCvActionForbiddenError : Adapter<ApplyForJobMutation.OnCvActionForbiddenError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyForJobMutation.OnCvActionForbiddenError {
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
      return ApplyForJobMutation.OnCvActionForbiddenError(
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ApplyForJobMutation.OnCvActionForbiddenError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
