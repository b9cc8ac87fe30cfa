/*
 * Converts the StoreBlock fragment and its nested objects between JSON and Kotlin values through
 * Apollo's Adapter interface. The StoreBlock adapter drives parsing: it reads twelve top-level
 * fields by name and hands nested objects to the Specialization, Logo, Image and Errors adapters,
 * and Errors passes each list element to Info. Info, Image, Logo and Specialization each read
 * __typename, rewind the reader and let another fragment's adapter read the same object again.
 * That rewind is why their callers wrap them with obj(true), which buffers the object so it can be
 * replayed. toJson mirrors parsing and writes fields in the fixed RESPONSE_NAMES order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreBlockImpl_ResponseAdapter {
  object Errors: Adapter<com.selmetec.youla.fragment.StoreBlock.Errors> {
    /**
     * The position of a name in this list is the case number that selectName yields in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "info"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock.Errors {
      var info: List<com.selmetec.youla.fragment.StoreBlock.Info>? = null
      // Runs until selectName returns an index not in the list; a repeated "info" key simply
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent info leaves null; each element is a non-null Info, buffered with
          // obj(true) because Info rewinds the reader.
          0 -> info = Info.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreBlock.Errors(
        info = info
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock.Errors) {
      writer.name("info")
      // Writes only the field body; the enclosing obj() adapter opens and closes the JSON object
      // around it.
      Info.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.info)
    }
  }

  object Image: Adapter<com.selmetec.youla.fragment.StoreBlock.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock.Image {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked up here; the rest of the object is read by the image
          // fragment adapter after the rewind.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so ImageImpl_ResponseAdapter sees every
      // field, __typename included; this needs a buffered reader, hence obj(true) wherever Image
      // is used.
      reader.rewind()
      val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment is parsed, so if it was absent missingField
      // throws and the parsed image is discarded.
      return com.selmetec.youla.fragment.StoreBlock.Image(
        __typename = typename ?: missingField(reader, "__typename"),
        image = image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, so
      // they end up as siblings, not under a nested key.
      com.selmetec.youla.fragment.ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Info: Adapter<com.selmetec.youla.fragment.StoreBlock.Info> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock.Info {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same replay as in Image: the store edit field error fragment reads this object again from
      // its start, relying on the obj(true) buffering at the call in Errors.
      reader.rewind()
      val storeEditFieldError = StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlock.Info(
        __typename = typename ?: missingField(reader, "__typename"),
        storeEditFieldError = storeEditFieldError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock.Info) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.selmetec.youla.fragment.StoreEditFieldErrorImpl_ResponseAdapter.StoreEditFieldError.toJson(writer, customScalarAdapters, value.storeEditFieldError)
    }
  }

  object Logo: Adapter<com.selmetec.youla.fragment.StoreBlock.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock.Logo {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Logo reuses the image fragment adapter, so a logo and an image parse identically apart
      // from their wrapper type.
      reader.rewind()
      val image = ImageImpl_ResponseAdapter.Image.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlock.Logo(
        __typename = typename ?: missingField(reader, "__typename"),
        image = image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock.Logo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.selmetec.youla.fragment.ImageImpl_ResponseAdapter.Image.toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Specialization: Adapter<com.selmetec.youla.fragment.StoreBlock.Specialization> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock.Specialization {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object for the specialization fragment; StoreBlock always wraps this adapter
      // with obj(true) so the rewind is possible.
      reader.rewind()
      val specialization = SpecializationImpl_ResponseAdapter.Specialization.fromJson(reader, customScalarAdapters)
      return com.selmetec.youla.fragment.StoreBlock.Specialization(
        __typename = typename ?: missingField(reader, "__typename"),
        specialization = specialization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock.Specialization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.selmetec.youla.fragment.SpecializationImpl_ResponseAdapter.Specialization.toJson(writer, customScalarAdapters, value.specialization)
    }
  }

  object StoreBlock: Adapter<com.selmetec.youla.fragment.StoreBlock> {
    /**
     * This order fixes the selectName indices in fromJson, and toJson writes the keys in the same
     * order; for example "title" is index 2 and lands in case 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "userId",
      "title",
      "description",
      "subtitle",
      "searchPlaceholder",
      "shareLink",
      "shareText",
      "specialization",
      "logo",
      "images",
      "errors"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.StoreBlock {
      var id: String? = null
      var userId: String? = null
      var title: String? = null
      var description: String? = null
      var subtitle: String? = null
      var searchPlaceholder: String? = null
      var shareLink: String? = null
      var shareText: String? = null
      var specialization: com.selmetec.youla.fragment.StoreBlock.Specialization? = null
      var logo: com.selmetec.youla.fragment.StoreBlock.Logo? = null
      var images: List<com.selmetec.youla.fragment.StoreBlock.Image>? = null
      var errors: com.selmetec.youla.fragment.StoreBlock.Errors? = null
      // Keys may arrive in any order; each match fills one local, and a duplicate key keeps the
      // last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> searchPlaceholder = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> shareLink = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> shareText = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> specialization = Specialization.obj(true).fromJson(reader, customScalarAdapters)
          // logo and errors are the only nullable fields: nullable() accepts JSON null, and both
          // skip missingField below.
          9 -> logo = Logo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A required list of non-null Image objects, each buffered for the rewind in
          // Image.fromJson.
          10 -> images = Image.obj(true).list().fromJson(reader, customScalarAdapters)
          // Errors never rewinds, so plain obj() without buffering is enough.
          11 -> errors = Errors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field but logo and errors must have been seen; arguments are evaluated in the order
      // written, so a response lacking both shareLink and images fails on shareLink.
      return com.selmetec.youla.fragment.StoreBlock(
        id = id ?: missingField(reader, "id"),
        userId = userId ?: missingField(reader, "userId"),
        title = title ?: missingField(reader, "title"),
        description = description ?: missingField(reader, "description"),
        subtitle = subtitle ?: missingField(reader, "subtitle"),
        searchPlaceholder = searchPlaceholder ?: missingField(reader, "searchPlaceholder"),
        shareLink = shareLink ?: missingField(reader, "shareLink"),
        shareText = shareText ?: missingField(reader, "shareText"),
        specialization = specialization ?: missingField(reader, "specialization"),
        logo = logo,
        images = images ?: missingField(reader, "images"),
        errors = errors
      )
    }

    /**
     * Writes all twelve keys, with "logo" and "errors" as JSON null when those values are null, so
     * the output always carries every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.StoreBlock) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("searchPlaceholder")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchPlaceholder)
      writer.name("shareLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareLink)
      writer.name("shareText")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareText)
      writer.name("specialization")
      Specialization.obj(true).toJson(writer, customScalarAdapters, value.specialization)
      writer.name("logo")
      Logo.obj(true).nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("images")
      Image.obj(true).list().toJson(writer, customScalarAdapters, value.images)
      writer.name("errors")
      Errors.obj().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }
}
