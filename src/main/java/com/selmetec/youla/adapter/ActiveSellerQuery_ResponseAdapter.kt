/*
 * Turns the JSON response of ActiveSellerQuery into its models and back. Data holds an optional
 * CurrentUser, which holds an optional ActiveSeller with its active flag, its active and required
 * product counts, and a list of benefits. Each Benefit is read twice: once for __typename, then,
 * after a rewind of the buffered object, by AsBaseBenefit or AsVasPackBenefit for the type it
 * names. A VasPack benefit may carry a Button whose action is a VasPackActionButtonType. Required
 * fields the server leaves out end the read through missingField, while nullable ones stay null.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.ActiveSellerQuery
import com.selmetec.youla.type.VasPackActionButtonType
import com.selmetec.youla.type.VasType
import com.selmetec.youla.type.adapter.VasPackActionButtonType_ResponseAdapter
import com.selmetec.youla.type.adapter.VasType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ActiveSellerQuery_ResponseAdapter {
  object Data : Adapter<ActiveSellerQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.Data {
      var _currentUser: ActiveSellerQuery.CurrentUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null currentUser gives a Data whose currentUser is null, not an error.
          0 -> _currentUser = CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSellerQuery.Data(
        currentUser = _currentUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.Data) {
      writer.name("currentUser")
      CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<ActiveSellerQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "activeSeller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.CurrentUser {
      var __typename: String? = null
      var _activeSeller: ActiveSellerQuery.ActiveSeller? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activeSeller = ActiveSeller.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails the read, while a missing or null activeSeller yields a user
      // whose activeSeller is null.
      return ActiveSellerQuery.CurrentUser(
        __typename = __typename ?: missingField(reader, "__typename"),
        activeSeller = _activeSeller
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.CurrentUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("activeSeller")
      ActiveSeller.obj().nullable().toJson(writer, customScalarAdapters, value.activeSeller)
    }
  }

  object ActiveSeller : Adapter<ActiveSellerQuery.ActiveSeller> {
    /**
     * Positions in this list are the when indices below, from 0 for __typename to 4 for benefits.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "isActive", "activeProductsCount",
        "requiredProductsCount", "benefits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.ActiveSeller {
      var __typename: String? = null
      var _isActive: Boolean? = null
      var _activeProductsCount: Int? = null
      var _requiredProductsCount: Int? = null
      var _benefits: List<ActiveSellerQuery.Benefit?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _activeProductsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _requiredProductsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Here the list itself is required but single entries may be null, the reverse of texts
          // in the bottom sheet query. obj(true) buffers each entry so Benefit can rewind over it.
          4 -> _benefits = Benefit.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isActive and both counts are required. A seller with, say, 3 active of 10 required
      // products arrives with both numbers, and a missing count fails the read rather than
      // defaulting to 0.
      return ActiveSellerQuery.ActiveSeller(
        __typename = __typename ?: missingField(reader, "__typename"),
        isActive = _isActive ?: missingField(reader, "isActive"),
        activeProductsCount = _activeProductsCount ?: missingField(reader, "activeProductsCount"),
        requiredProductsCount = _requiredProductsCount ?: missingField(reader, "requiredProductsCount"),
        benefits = _benefits ?: missingField(reader, "benefits")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.ActiveSeller) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("activeProductsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.activeProductsCount)
      writer.name("requiredProductsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.requiredProductsCount)
      writer.name("benefits")
      // Null entries of benefits are written as JSON null inside the list, matching the nullable()
      // on the element adapter.
      Benefit.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.benefits)
    }
  }

  /**
   * Reads __typename first, then goes back over the same object for the inline fragment that
   * matches it.
   */
  object Benefit : Adapter<ActiveSellerQuery.Benefit> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.Benefit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type has to be known before either fragment is tried, so a benefit without __typename
      // fails as a whole.
      val typename = __typename ?: missingField(reader, "__typename")
      var _asBaseBenefit: ActiveSellerQuery.AsBaseBenefit? = null
      // The two checks are separate but compare against different names, so at most one fragment
      // is filled: "BaseBenefit" gives asBaseBenefit, "VasPackBenefit" gives asVasPackBenefit, and
      // any other type leaves both null.
      if (typename == "BaseBenefit") {
        // Goes back to the start of the same benefit object, which the obj(true) in ActiveSeller
        // keeps buffered, so the fragment adapter sees description and the other fields.
        reader.rewind()
        _asBaseBenefit = AsBaseBenefit.fromJson(reader, customScalarAdapters)
      }
      var _asVasPackBenefit: ActiveSellerQuery.AsVasPackBenefit? = null
      if (typename == "VasPackBenefit") {
        reader.rewind()
        _asVasPackBenefit = AsVasPackBenefit.fromJson(reader, customScalarAdapters)
      }
      // typename is kept as read even when neither fragment matched, so the model still records
      // which type the server sent.
      return ActiveSellerQuery.Benefit(
        __typename = typename,
        asBaseBenefit = _asBaseBenefit,
        asVasPackBenefit = _asVasPackBenefit
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.Benefit) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its fields flat into the benefit object after __typename, the
      // shape that fromJson rewinds over.
      value.asBaseBenefit?.let { AsBaseBenefit.toJson(writer, customScalarAdapters, it) }
      value.asVasPackBenefit?.let { AsVasPackBenefit.toJson(writer, customScalarAdapters, it) }
    }
  }

  object AsBaseBenefit : Adapter<ActiveSellerQuery.AsBaseBenefit> {
    /**
     * The base fragment adds only description. That is also the first field of AsVasPackBenefit,
     * so both benefit kinds carry a description.
     */
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.AsBaseBenefit {
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSellerQuery.AsBaseBenefit(
        description = _description ?: missingField(reader, "description")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.AsBaseBenefit) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object AsVasPackBenefit : Adapter<ActiveSellerQuery.AsVasPackBenefit> {
    /**
     * These fields lie in the same JSON object as __typename. This adapter does not read
     * __typename and takes the type check in Benefit as given.
     */
    val RESPONSE_NAMES: List<String> = listOf("description", "availableCount", "button",
        "categories", "subCategories", "vasTypes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.AsVasPackBenefit {
      var _description: String? = null
      var _availableCount: Int? = null
      var _button: ActiveSellerQuery.Button? = null
      var _categories: List<Int>? = null
      var _subCategories: List<Int>? = null
      var _vasTypes: List<VasType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _availableCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // button may be absent or null, while the three lists below are required and hold no
          // null entries.
          2 -> _button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _categories = IntAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _subCategories = IntAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> _vasTypes = VasType_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // availableCount is required: a value of 0 is read as 0, while a pack without the field
      // fails. Only button may be missing.
      return ActiveSellerQuery.AsVasPackBenefit(
        description = _description ?: missingField(reader, "description"),
        availableCount = _availableCount ?: missingField(reader, "availableCount"),
        button = _button,
        categories = _categories ?: missingField(reader, "categories"),
        subCategories = _subCategories ?: missingField(reader, "subCategories"),
        vasTypes = _vasTypes ?: missingField(reader, "vasTypes")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.AsVasPackBenefit) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("availableCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.availableCount)
      writer.name("button")
      // An absent button is written as JSON null under "button" rather than left out, so the key
      // always appears in the output.
      Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
      writer.name("categories")
      IntAdapter.list().toJson(writer, customScalarAdapters, value.categories)
      writer.name("subCategories")
      IntAdapter.list().toJson(writer, customScalarAdapters, value.subCategories)
      writer.name("vasTypes")
      VasType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.vasTypes)
    }
  }

  object Button : Adapter<ActiveSellerQuery.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "action", "buttonText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSellerQuery.Button {
      var __typename: String? = null
      var _action: VasPackActionButtonType? = null
      var _buttonText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // action is read as the VasPackActionButtonType enum by its own adapter, not kept as a
          // raw string.
          1 -> _action = VasPackActionButtonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a button object that is present but lacks buttonText
      // fails the whole response, not just the button.
      return ActiveSellerQuery.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
        action = _action ?: missingField(reader, "action"),
        buttonText = _buttonText ?: missingField(reader, "buttonText")
      )
    }

    /**
     * Writes the fields in read order, with action turned back into its string form by the enum
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveSellerQuery.Button) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("action")
      VasPackActionButtonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
    }
  }
}
