/*
 * Turns the JSON response of ActiveSellerBottomSheetQuery into its models and back. The path runs
 * from Data to CurrentUser to ActiveSeller, which splits into a required list of Benefit and an
 * optional list of Text, and each Text may carry a Button. Benefit reads only __typename itself;
 * for the VasPackBenefit type it rewinds the same buffered object so AsVasPackBenefit can read
 * categories, subcategories and VAS types. Enum fields go through the ActiveSellerScreenType,
 * ActiveSellerScreenButtonAction and VasType adapters. Each fromJson ends with an error through
 * missingField when one of its required fields is absent.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ActiveSellerBottomSheetQuery
import com.selmetec.youla.type.ActiveSellerScreenButtonAction
import com.selmetec.youla.type.ActiveSellerScreenType
import com.selmetec.youla.type.VasType
import com.selmetec.youla.type.adapter.ActiveSellerScreenButtonAction_ResponseAdapter
import com.selmetec.youla.type.adapter.ActiveSellerScreenType_ResponseAdapter
import com.selmetec.youla.type.adapter.VasType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ActiveSellerBottomSheetQuery_ResponseAdapter {
  object Data : Adapter<ActiveSellerBottomSheetQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.Data {
      var _currentUser: ActiveSellerBottomSheetQuery.CurrentUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null currentUser is kept as null rather than raising an error. Data is
          // the only adapter in this object with no required field.
          0 -> _currentUser = CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSellerBottomSheetQuery.Data(
        currentUser = _currentUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.Data) {
      writer.name("currentUser")
      CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<ActiveSellerBottomSheetQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "activeSeller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.CurrentUser {
      var __typename: String? = null
      var _activeSeller: ActiveSellerBottomSheetQuery.ActiveSeller? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeSeller = ActiveSeller.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present. activeSeller stays null when the server leaves it out or sends
      // null, giving a user without seller data.
      return ActiveSellerBottomSheetQuery.CurrentUser(
        __typename = __typename ?: missingField(reader, "__typename"),
        activeSeller = _activeSeller
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.CurrentUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("activeSeller")
      ActiveSeller.obj().nullable().toJson(writer, customScalarAdapters, value.activeSeller)
    }
  }

  object ActiveSeller : Adapter<ActiveSellerBottomSheetQuery.ActiveSeller> {
    /**
     * The when below maps index 0, 1 and 2 to these names in this order, so the list and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "benefits", "texts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.ActiveSeller {
      var __typename: String? = null
      var _benefits: List<ActiveSellerBottomSheetQuery.Benefit>? = null
      var _texts: List<ActiveSellerBottomSheetQuery.Text>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each benefit object so that Benefit.fromJson can rewind and read it
          // a second time. Unlike texts, neither the list nor its entries are wrapped in
          // nullable().
          1 -> _benefits = Benefit.obj(true).list().fromJson(reader, customScalarAdapters)
          // Here only the list may be null; each Text inside it is read as a full object, with no
          // null entries.
          2 -> _texts = Text.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // benefits goes through missingField, so a seller without it fails the read, while texts may
      // be absent and stays null.
      return ActiveSellerBottomSheetQuery.ActiveSeller(
        __typename = __typename ?: missingField(reader, "__typename"),
        benefits = _benefits ?: missingField(reader, "benefits"),
        texts = _texts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.ActiveSeller) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("benefits")
      Benefit.obj(true).list().toJson(writer, customScalarAdapters, value.benefits)
      writer.name("texts")
      Text.obj().list().nullable().toJson(writer, customScalarAdapters, value.texts)
    }
  }

  /**
   * Reads __typename first, then goes back over the same object for the VasPackBenefit fragment
   * when that is the type.
   */
  object Benefit : Adapter<ActiveSellerBottomSheetQuery.Benefit> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.Benefit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A benefit object without __typename fails here, before any fragment is tried, because the
      // type decides which fields are read.
      val typename = __typename ?: missingField(reader, "__typename")
      var _asVasPackBenefit: ActiveSellerBottomSheetQuery.AsVasPackBenefit? = null
      // Matching is exact on the type name. Any other type, such as "BaseBenefit", leaves
      // asVasPackBenefit null with no error.
      if (typename == "VasPackBenefit") {
        // rewind goes back to the start of this benefit object. It relies on the obj(true)
        // buffering that ActiveSeller applies to each list entry.
        reader.rewind()
        _asVasPackBenefit = AsVasPackBenefit.fromJson(reader, customScalarAdapters)
      }
      return ActiveSellerBottomSheetQuery.Benefit(
        __typename = typename,
        asVasPackBenefit = _asVasPackBenefit
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.Benefit) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the same JSON object right after __typename, with no
      // nested key. This is the flat shape that fromJson reads back by rewinding.
      value.asVasPackBenefit?.let { AsVasPackBenefit.toJson(writer, customScalarAdapters, it) }
    }
  }

  object AsVasPackBenefit : Adapter<ActiveSellerBottomSheetQuery.AsVasPackBenefit> {
    /**
     * These names sit on the benefit object itself, next to __typename. This adapter never reads
     * __typename and relies on Benefit having checked it.
     */
    val RESPONSE_NAMES: List<String> = listOf("categories", "subCategories", "vasTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.AsVasPackBenefit {
      var _categories: List<Int>? = null
      var _subCategories: List<Int>? = null
      var _vasTypes: List<VasType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each of the three lists is required and has no nullable layer, so no category,
          // subcategory or VAS type entry may be null.
          0 -> _categories = IntAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _subCategories = IntAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> _vasTypes = VasType_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three lists are required. An empty list is still accepted, since only a missing value
      // reaches missingField.
      return ActiveSellerBottomSheetQuery.AsVasPackBenefit(
        categories = _categories ?: missingField(reader, "categories"),
        subCategories = _subCategories ?: missingField(reader, "subCategories"),
        vasTypes = _vasTypes ?: missingField(reader, "vasTypes")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.AsVasPackBenefit) {
      writer.name("categories")
      IntAdapter.list().toJson(writer, customScalarAdapters, value.categories)
      writer.name("subCategories")
      IntAdapter.list().toJson(writer, customScalarAdapters, value.subCategories)
      writer.name("vasTypes")
      VasType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.vasTypes)
    }
  }

  object Text : Adapter<ActiveSellerBottomSheetQuery.Text> {
    /**
     * The when maps 0 to __typename through 6 to button, following this list, so a new field needs
     * both a name here and a branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "screen", "screenStatus", "title",
        "text", "description", "button")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.Text {
      var __typename: String? = null
      var _screen: ActiveSellerScreenType? = null
      var _screenStatus: String? = null
      var _title: String? = null
      var _text: String? = null
      var _description: String? = null
      var _button: ActiveSellerBottomSheetQuery.Button? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // screen is read as the ActiveSellerScreenType enum by its own adapter, not as a plain
          // string like screenStatus.
          1 -> _screen = ActiveSellerScreenType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _screenStatus = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // button is the only optional field of a text; the other six are checked below.
          6 -> _button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the seven fields go through missingField, so a text lacking, say, description fails
      // the whole response, even though the texts list itself is nullable.
      return ActiveSellerBottomSheetQuery.Text(
        __typename = __typename ?: missingField(reader, "__typename"),
        screen = _screen ?: missingField(reader, "screen"),
        screenStatus = _screenStatus ?: missingField(reader, "screenStatus"),
        title = _title ?: missingField(reader, "title"),
        text = _text ?: missingField(reader, "text"),
        description = _description ?: missingField(reader, "description"),
        button = _button
      )
    }

    /**
     * Fields are written in the order of RESPONSE_NAMES, and button is written as JSON null when
     * it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.Text) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("screen")
      ActiveSellerScreenType_ResponseAdapter.toJson(writer, customScalarAdapters, value.screen)
      writer.name("screenStatus")
      StringAdapter.toJson(writer, customScalarAdapters, value.screenStatus)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("button")
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
    }
  }

  object Button : Adapter<ActiveSellerBottomSheetQuery.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "text", "action")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerBottomSheetQuery.Button {
      var __typename: String? = null
      var _text: String? = null
      var _action: ActiveSellerScreenButtonAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // action is an ActiveSellerScreenButtonAction enum, so it goes through its own adapter
          // while text stays a string.
          2 -> _action = ActiveSellerScreenButtonAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three button fields are required, so a button that is present must be complete. An
      // absent button is handled one level up, in Text, as null.
      return ActiveSellerBottomSheetQuery.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        text = _text ?: missingField(reader, "text"),
        action = _action ?: missingField(reader, "action")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerBottomSheetQuery.Button) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("action")
      ActiveSellerScreenButtonAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
    }
  }
}
