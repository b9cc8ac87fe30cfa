/*
 * Reads and writes the JSON response of SaveDraftMutation as nested objects: Data holds an
 * optional cv, Cv holds an optional saveCv, and SaveCv carries a __typename plus one slot for each
 * possible result type. Data and Cv hand off to the next adapter through obj().nullable(), so a
 * JSON null becomes a null field and the reverse on writing. SaveCv is reached through a buffered
 * wrapper, which lets it read __typename first and then rewind the reader once for each result
 * type that the type name matches. Each matching type's adapter then reads message from the start
 * of that same object. On writing, those adapters add their message into the object already opened
 * for SaveCv, after __typename.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.SaveDraftMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object SaveDraftMutation_ResponseAdapter {
  object Data : Adapter<SaveDraftMutation.Data> {
    /**
     * Only the cv key is read; a key's position in this list is the index that selectName returns
     * and the when below branches on.
     */
    val RESPONSE_NAMES = listOf("cv")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.Data {
      var cv: SaveDraftMutation.Cv? = null
      // The loop ends on any selectName result other than 0; if cv never appears it stays null,
      // which the nullable Data field accepts.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, because
          // Cv never rewinds the reader.
          0 -> cv = Cv.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveDraftMutation.Data(cv)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.Data) {
      writer.name("cv")
      Cv.obj(false).nullable().toJson(writer, customScalarAdapters, value.cv)
    }
  }

  object Cv : Adapter<SaveDraftMutation.Cv> {
    val RESPONSE_NAMES = listOf("saveCv")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.Cv {
      var saveCv: SaveDraftMutation.SaveCv? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole saveCv object so that SaveCv.fromJson can rewind to its
          // start for each matching result type; without buffering those rewinds could not replay
          // the object.
          0 -> saveCv = SaveCv.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveDraftMutation.Cv(saveCv)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.Cv) {
      writer.name("saveCv")
      // Writes saveCv as a nested object, or as JSON null when the field is null.
      SaveCv.obj(true).nullable().toJson(writer, customScalarAdapters, value.saveCv)
    }
  }

  object SaveCv : Adapter<SaveDraftMutation.SaveCv> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.SaveCv {
      var __typename: String? = null
      // These are vals, so each is assigned exactly once in the if/else blocks below; a type whose
      // check does not match is set to null.
      val onCvActionSuccess: SaveDraftMutation.OnCvActionSuccess?
      val onCvActionValidationError: SaveDraftMutation.OnCvActionValidationError?
      val onCvActionFailedError: SaveDraftMutation.OnCvActionFailedError?
      val onCvActionForbiddenError: SaveDraftMutation.OnCvActionForbiddenError?
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no result type can be chosen, so parsing stops here with an
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Example: with __typename "CvActionValidationError", this check and the checks for the
      // other two non-matching types give false. Only onCvActionValidationError is filled, and the
      // other three slots stay null.
      if(possibleTypes("CvActionSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

        // The __typename loop above has already moved past the keys, so the reader returns to the
        // start of the buffered object before the fragment reads it again.
        reader.rewind()
        onCvActionSuccess = OnCvActionSuccess.fromJson(reader, customScalarAdapters)
      } else {
        onCvActionSuccess = null
      }

      if(possibleTypes("CvActionValidationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

        reader.rewind()
        onCvActionValidationError = OnCvActionValidationError.fromJson(reader, customScalarAdapters)
      } else {
        onCvActionValidationError = null
      }

      if(possibleTypes("CvActionFailedError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

        reader.rewind()
        onCvActionFailedError = OnCvActionFailedError.fromJson(reader, customScalarAdapters)
      } else {
        onCvActionFailedError = null
      }

      if(possibleTypes("CvActionForbiddenError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

        reader.rewind()
        onCvActionForbiddenError = OnCvActionForbiddenError.fromJson(reader, customScalarAdapters)
      } else {
        onCvActionForbiddenError = null
      }

      return SaveDraftMutation.SaveCv(__typename, onCvActionSuccess, onCvActionValidationError,
              onCvActionFailedError, onCvActionForbiddenError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.SaveCv) {
      // __typename is always written first, and the fragment adapters below only append name/value
      // pairs into this same object.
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

  object OnCvActionSuccess : Adapter<SaveDraftMutation.OnCvActionSuccess> {
    /**
     * The three error adapters below have the same shape: one required message string.
     */
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.OnCvActionSuccess {
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without message stops parsing through missingField instead of building an
      // object with a null message.
      if (message == null) {
        missingField(reader, "message")
      }
      return SaveDraftMutation.OnCvActionSuccess(message)
    }

    /**
     * Writes only the message pair and opens no object of its own, so the output lands inside the
     * object that SaveCv is writing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.OnCvActionSuccess) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnCvActionValidationError : Adapter<SaveDraftMutation.OnCvActionValidationError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.OnCvActionValidationError {
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as for the success type: a missing message ends parsing.
      if (message == null) {
        missingField(reader, "message")
      }
      return SaveDraftMutation.OnCvActionValidationError(message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.OnCvActionValidationError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnCvActionFailedError : Adapter<SaveDraftMutation.OnCvActionFailedError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.OnCvActionFailedError {
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing message ends parsing here too.
      if (message == null) {
        missingField(reader, "message")
      }
      return SaveDraftMutation.OnCvActionFailedError(message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.OnCvActionFailedError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnCvActionForbiddenError : Adapter<SaveDraftMutation.OnCvActionForbiddenError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDraftMutation.OnCvActionForbiddenError {
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing message ends parsing here too.
      if (message == null) {
        missingField(reader, "message")
      }
      return SaveDraftMutation.OnCvActionForbiddenError(message)
    }

    /**
     * Adds its pair to the enclosing SaveCv object, like the other three fragment writers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDraftMutation.OnCvActionForbiddenError) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
