/*
 * Converts the JSON of a ProductPortfolio fragment to and from its Kotlin model, with one adapter
 * object for each nested type. The ProductPortfolio adapter reads its own scalar fields itself. It
 * hands the media, portfolioAttributes and button objects to the Medium, PortfolioAttribute and
 * Button adapters, and PortfolioAttribute hands each entry of values to Value. Medium and Button
 * read __typename first, then rewind the reader and parse the same object again through another
 * fragment's adapter, so their readers must be buffered. Writing follows the reading order field
 * by field.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ProductPortfolioImpl_ResponseAdapter {
  /**
   * Reads a button object: __typename is required, and all other fields always go to the
   * ProductBlockButton fragment adapter.
   */
  object Button: Adapter<com.selmetec.youla.fragment.ProductPortfolio.Button> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPortfolio.Button {
      var typename: String? = null
      // selectName gives the index of the current name in RESPONSE_NAMES, and any other result
      // ends the loop, so this pass takes only __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the object
      reader.rewind()
      // This is parsed unconditionally, unlike the image in Medium, so every button carries a
      // ProductBlockButton whatever its __typename is.
      val productBlockButton: ProductBlockButton =
          ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.fromJson(reader, customScalarAdapters)
      // If __typename is missing, missingField raises an error naming that field and the object is
      // not built.
      return com.selmetec.youla.fragment.ProductPortfolio.Button(
        __typename = typename ?: missingField(reader, "__typename"),
        productBlockButton = productBlockButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPortfolio.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // object of their own, which matches how fromJson rereads them from the same object.
      ProductBlockButtonImpl_ResponseAdapter.ProductBlockButton.toJson(writer, customScalarAdapters,
          value.productBlockButton)
    }
  }

  /**
   * Reads a media entry whose only fragment, BlockImage, applies to some __typename values and not
   * others.
   */
  object Medium: Adapter<com.selmetec.youla.fragment.ProductPortfolio.Medium> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPortfolio.Medium {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This fails with IllegalStateException rather than through missingField, because the
      // typename is needed to choose the fragment below.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      val _typename: String = __typename
      var blockImage: BlockImage? = null
      // The BlockImage fields are read only when the typename satisfies this condition. For any
      // other typename, blockImage stays null.
      if (possibleTypes("BlockImage").evaluate(customScalarAdapters.falseVariables,
          _typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        blockImage = BlockImageImpl_ResponseAdapter.BlockImage.fromJson(reader,
            customScalarAdapters)
      }
      return com.selmetec.youla.fragment.ProductPortfolio.Medium(
        __typename = _typename,
        blockImage = blockImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPortfolio.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When blockImage is null, only __typename is written for the entry.
      value.blockImage?.let { _value ->
        BlockImageImpl_ResponseAdapter.BlockImage.toJson(writer, customScalarAdapters, _value)
      }
    }
  }

  object PortfolioAttribute: Adapter<com.selmetec.youla.fragment.ProductPortfolio.PortfolioAttribute> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPortfolio.PortfolioAttribute {
      var id: Int? = null
      var title: String? = null
      var values: List<com.selmetec.youla.fragment.ProductPortfolio.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the nullable adapter and has no missingField fallback, so an absent or null id
          // yields null, while title and values are required.
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of values is an object read by the Value adapter. Unbuffered obj() is
          // enough here because Value never rewinds the reader.
          2 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductPortfolio.PortfolioAttribute(
        id = id,
        title = title ?: missingField(reader, "title"),
        values = values ?: missingField(reader, "values")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPortfolio.PortfolioAttribute
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object ProductPortfolio: Adapter<com.selmetec.youla.fragment.ProductPortfolio> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "media",
        "portfolioAttributes",
        "title",
        "infoText",
        "button"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPortfolio {
      var id: String? = null
      var media: List<com.selmetec.youla.fragment.ProductPortfolio.Medium>? = null
      var portfolioAttributes: List<com.selmetec.youla.fragment.ProductPortfolio.PortfolioAttribute>? = null
      var title: String? = null
      var infoText: String? = null
      var button: com.selmetec.youla.fragment.ProductPortfolio.Button? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is buffered with obj(true) because Medium.fromJson rewinds the reader to parse
          // each element a second time.
          1 -> media = Medium.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> portfolioAttributes = PortfolioAttribute.obj().list().fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> infoText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is also buffered because of Button's rewind, and nullable() turns a JSON null
          // button into null.
          5 -> button = Button.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // infoText and button have no missingField fallback, so they become null when absent. id,
      // media, portfolioAttributes and title must be present or an error is raised.
      return com.selmetec.youla.fragment.ProductPortfolio(
        id = id ?: missingField(reader, "id"),
        media = media ?: missingField(reader, "media"),
        portfolioAttributes = portfolioAttributes ?: missingField(reader, "portfolioAttributes"),
        title = title ?: missingField(reader, "title"),
        infoText = infoText,
        button = button
      )
    }

    /**
     * Only names and values are written, in RESPONSE_NAMES order. The enclosing object is opened
     * and closed by the caller, such as an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPortfolio
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("media")
      Medium.obj(true).list().toJson(writer, customScalarAdapters,
          value.media)
      writer.name("portfolioAttributes")
      PortfolioAttribute.obj().list().toJson(writer, customScalarAdapters,
          value.portfolioAttributes)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("infoText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.infoText)
      writer.name("button")
      Button.obj(true).nullable().toJson(writer, customScalarAdapters, value.button)
    }
  }

  object Value: Adapter<com.selmetec.youla.fragment.ProductPortfolio.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
        "title"
    )

    /**
     * The loop stores the last title seen, and an object without a title fails through
     * missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductPortfolio.Value {
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.ProductPortfolio.Value(
        title = title ?: missingField(reader, "title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductPortfolio.Value
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
