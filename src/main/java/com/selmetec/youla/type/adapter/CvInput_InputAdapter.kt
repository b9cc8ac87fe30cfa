/*
 * Serializes a CvInput as the fields of a JSON request object, and cannot read one back because
 * fromJson always throws. Each Optional field is written only when it is Optional.Present. Absent
 * leaves the key out, while Present(null) writes an explicit null. candidateStatus is written on
 * every call. Only name/value pairs are emitted, so the caller must already have an object open on
 * the writer.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CvInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

public object CvInput_InputAdapter : Adapter<CvInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CvInput {
    // Decoding is unsupported, so every call ends in this exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CvInput,
  ) {
    // The name must go out only inside this check, because a name with no value after it would
    // break the JSON for an Absent field.
    if (value.imageId is Optional.Present) {
      writer.name("imageId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.imageId)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastName)
    }
    if (value.nationalityId is Optional.Present) {
      writer.name("nationalityId")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.nationalityId)
    }
    if (value.birthDate is Optional.Present) {
      writer.name("birthDate")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.birthDate)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.email)
    }
    // This field is not wrapped in Optional, so it is always emitted, with its enum text supplied
    // by CandidateStatus_ResponseAdapter.
    writer.name("candidateStatus")
    CandidateStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.candidateStatus)
    if (value.location is Optional.Present) {
      writer.name("location")
      // obj() wraps the nested value in its own object braces, nullable() writes null for a null
      // location, and present() unwraps the Optional.
      CvLocationInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.location)
    }
  }
}
