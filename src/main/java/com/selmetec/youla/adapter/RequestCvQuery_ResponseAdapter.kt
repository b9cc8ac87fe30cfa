/*
 * Converts the JSON response of RequestCvQuery to and from its Kotlin data classes, with one
 * adapter object for each nested selection. Data reads the top-level "cv" object through Cv. Cv
 * passes nationality, image and location to the sibling adapters and candidateStatus to the enum
 * adapter. Each fromJson gathers fields into local nullable variables in whatever order the keys
 * arrive, then builds the data class, calling missingField for any required field that never
 * appeared. Each toJson writes the same keys in fixed list order, and the obj() wrapper supplies
 * the surrounding object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.RequestCvQuery
import com.selmetec.youla.fragment.NationalityImpl_ResponseAdapter
import com.selmetec.youla.type.CandidateStatus
import com.selmetec.youla.type.adapter.CandidateStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RequestCvQuery_ResponseAdapter {

  object Data : Adapter<RequestCvQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the branch number in fromJson, so reordering
     * this list without renumbering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("cv")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RequestCvQuery.Data {
      var _cv: RequestCvQuery.Cv? = null
      while (true) {
        // selectName gives the index of the next key in RESPONSE_NAMES, and any other result ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cv = Cv.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // "cv" is required, so a response that lacks the key goes to missingField instead of
      // producing a Data with no cv.
      return RequestCvQuery.Data(_cv ?: missingField(reader, "cv"))
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: RequestCvQuery.Data) {
      writer.name("cv")
      // value.cv is non-null, so it is written without a nullable() wrapper.
      Cv.obj().toJson(writer,
          customScalarAdapters, value.cv)
    }
  }

  object Cv : Adapter<RequestCvQuery.Cv> {
    /**
     * There are nine keys, and each key's index is its branch below; for example, "phone" is at
     * index 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "birthDate", "nationality",
        "image", "location", "phone", "email", "candidateStatus")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RequestCvQuery.Cv {
      var _firstName: String? = null
      var _lastName: String? = null
      var _birthDate: Int? = null
      var _nationality: RequestCvQuery.Nationality? = null
      var _image: RequestCvQuery.Image? = null
      var _location: RequestCvQuery.Location? = null
      var _phone: String? = null
      var _email: String? = null
      // Every local starts as null, so a key that never arrives leaves that field null; only
      // candidateStatus is checked afterwards.
      var _candidateStatus: CandidateStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _birthDate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nationality object so that Nationality.fromJson can rewind and
          // read it a second time, and nullable() lets a JSON null come through as null.
          3 -> _nationality = Nationality.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // candidateStatus is the only field read without a nullable wrapper, which matches the
          // required check below.
          8 -> _candidateStatus = CandidateStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestCvQuery.Cv(
        firstName = _firstName,
        lastName = _lastName,
        birthDate = _birthDate,
        nationality = _nationality,
        image = _image,
        location = _location,
        phone = _phone,
        email = _email,
        candidateStatus = _candidateStatus ?: missingField(reader, "candidateStatus")
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: RequestCvQuery.Cv) {
      // All nine keys are written even when their values are null, so a null phone is written as
      // "phone": null.
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.lastName)
      writer.name("birthDate")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.birthDate)
      writer.name("nationality")
      // The buffered obj(true) here matches the way fromJson reads nationality.
      Nationality.obj(true).nullable().toJson(writer, customScalarAdapters, value.nationality)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.phone)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.email)
      writer.name("candidateStatus")
      CandidateStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.candidateStatus)
    }
  }

  object Nationality : Adapter<RequestCvQuery.Nationality> {
    /**
     * __typename is the only key read directly, and the fragment's own keys are read on the second
     * pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RequestCvQuery.Nationality {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // After rewind the fragment adapter reads from the start of the same object, and this works
      // only because the caller wrapped this adapter with obj(true).
      val nationality = NationalityImpl_ResponseAdapter.Nationality.fromJson(reader, customScalarAdapters)
      return RequestCvQuery.Nationality(
        __typename = _typename ?: missingField(reader, "__typename"),
        nationality = nationality
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: RequestCvQuery.Nationality) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no key of its own, so the output is one flat object.
      NationalityImpl_ResponseAdapter.Nationality.toJson(writer, customScalarAdapters, value.nationality)
    }
  }

  object Image : Adapter<RequestCvQuery.Image> {
    /**
     * Both id and url are required strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RequestCvQuery.Image {
      var _id: String? = null
      var _url: String? = null
      while (true) {
        // Keys may arrive in any order; for example, {"url":"u","id":"i"} gives index 1 then 0 and
        // yields the same Image.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestCvQuery.Image(
        id = _id ?: missingField(reader, "id"),
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: RequestCvQuery.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Location : Adapter<RequestCvQuery.Location> {
    /**
     * All three location fields are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "latitude", "longitude")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): RequestCvQuery.Location {
      var _description: String? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads a non-null double, and an absent latitude or longitude is caught
          // after the loop.
          1 -> _latitude = DoubleAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _longitude = DoubleAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, {"description":"d","latitude":1.5} with no longitude reaches
      // missingField(reader, "longitude").
      return RequestCvQuery.Location(
        description = _description ?: missingField(reader, "description"),
        latitude = _latitude ?: missingField(reader, "latitude"),
        longitude = _longitude ?: missingField(reader, "longitude")
      )
    }

    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: RequestCvQuery.Location) {
      // The fields are written in the same order as RESPONSE_NAMES, which mirrors the reading
      // side.
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.description)
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters,
          value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters,
          value.longitude)
    }
  }
}
