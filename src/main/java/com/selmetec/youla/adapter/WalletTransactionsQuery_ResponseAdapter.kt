/*
 * Converts the JSON response of WalletTransactionsQuery to and from its Kotlin model classes, with
 * one Adapter object for each selection set. Parsing starts at Data and goes down through wallets,
 * transactions, the transaction list, and each transaction's icon, product and history. Each level
 * passes its nested values to the matching adapter, wrapped with obj(), nullable() and list() as
 * needed. Objects that carry fragments (History, MainIcons, PopupIcons, Product, Transactions)
 * first read __typename, then rewind the reader so a fragment adapter can read the same object
 * again; this is why their callers wrap them in obj(true). Serialization walks the same tree and
 * writes each fragment's fields into its parent object.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.WalletTransactionsQuery
import com.selmetec.youla.type.WalletTransactionStatus
import com.selmetec.youla.type.WalletTransactionType
import com.selmetec.youla.type.adapter.WalletTransactionStatus_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletTransactionType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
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

/**
 * Groups the adapters as singletons that keep no state between calls beyond the reader or writer
 * passed in. In each nested object, the index order of RESPONSE_NAMES must match the when branches
 * in its fromJson.
 */
object WalletTransactionsQuery_ResponseAdapter {
  /**
   * Reads the single required slug string of an And object. If slug is absent, missingField fails
   * the parse instead of building a model.
   */
  object And : Adapter<WalletTransactionsQuery.And> {
    /**
     * A name's position in this list is the index that selectName returns, so index 0 selects the
     * slug branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.And {
      // Starts as null so that, after the loop, an absent key can be told apart from one that was
      // read.
      var _slug: String? = null
      // Keeps reading names until selectName returns something other than a listed index, which
      // ends the loop. If a listed key were returned twice, the later value would overwrite the
      // earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The elvis fallback turns an absent slug into a missingField failure that names the field,
      // because the constructed slug must be a non-null String.
      return WalletTransactionsQuery.And(
        slug = _slug ?: missingField(reader, "slug")
      )
    }

    /**
     * Writes only the name and value. Opening and closing the surrounding JSON object is left to
     * the obj() wrapper that callers apply.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.And,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Same shape as And, but builds And1, the type reached through PopupIcons and OnWalletIconSet1
   * rather than through MainIcons.
   */
  object And1 : Adapter<WalletTransactionsQuery.And1> {
    val RESPONSE_NAMES: List<String> = listOf("slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.And1 {
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.And1(
        slug = _slug ?: missingField(reader, "slug")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.And1,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * Holds the url custom scalar. AnyAdapter reads it as an untyped value, so the model exposes Any
   * and callers must cast it themselves. An absent url fails through missingField.
   */
  object Android : Adapter<WalletTransactionsQuery.Android> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Android {
      var _url: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.Android(
        url = _url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Android,
    ) {
      writer.name("url")
      AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Root of the response. The wallets list is optional at both levels, so a missing wallets key
   * yields a null list rather than an error.
   */
  object Data : Adapter<WalletTransactionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("wallets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Data {
      var _wallets: List<WalletTransactionsQuery.Wallet?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: obj() parses one Wallet object, nullable()
          // allows a null element, list() reads the JSON array, and the outer nullable() allows
          // the whole array to be null. For example, [null, {"transactions": null}] gives a
          // two-element list whose first entry is null.
          0 -> _wallets = Wallet.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so leaving _wallets null when the key is absent is
      // accepted.
      return WalletTransactionsQuery.Data(
        wallets = _wallets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Data,
    ) {
      writer.name("wallets")
      // Must mirror the reading chain exactly, so that a null list and null elements are written
      // back as JSON null.
      Wallet.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.wallets)
    }
  }

  /**
   * One wallet transaction. The required keys are id, type, status, amount and createdAt. The
   * other eight keys may be absent and then stay null in the model.
   */
  object Data1 : Adapter<WalletTransactionsQuery.Data1> {
    /**
     * This order fixes the when indices: for example, "createdAt" is index 9 and "history" is
     * index 11. Inserting a name here shifts every later branch, so the branches below must be
     * renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "status", "amount", "subject",
        "entityId", "entityPaymentType", "icon", "product", "createdAt", "billUrlFull", "history",
        "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Data1 {
      var _id: String? = null
      var _type: WalletTransactionType? = null
      var _status: WalletTransactionStatus? = null
      var _amount: Int? = null
      var _subject: String? = null
      var _entityId: String? = null
      var _entityPaymentType: Int? = null
      var _icon: WalletTransactionsQuery.Icon? = null
      var _product: WalletTransactionsQuery.Product? = null
      var _createdAt: Any? = null
      var _billUrlFull: String? = null
      var _history: List<WalletTransactionsQuery.History?>? = null
      var _number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // type and status are enum types read through their own adapters, so those adapters
          // decide how each incoming string maps to a value.
          1 -> _type = WalletTransactionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = WalletTransactionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter and StringAdapter are the non-null variants used for required keys. The
          // Nullable variants used below serve the optional keys, whose model fields accept null.
          3 -> _amount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _entityPaymentType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _icon = Icon.obj().nullable().fromJson(reader, customScalarAdapters)
          // Product carries a fragment that depends on its type, so it is wrapped with obj(true).
          // The true argument buffers the object so that Product.fromJson can rewind and read it a
          // second time.
          8 -> _product = Product.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // createdAt is an untyped custom scalar. An absent key leaves it null, and the
          // missingField check after the loop then fails the parse.
          9 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> _billUrlFull = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each history entry also rewinds to read its fragment, hence obj(true). The two
          // nullable() calls allow both a null list and null entries inside it.
          11 -> _history = History.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The elvis checks run in argument order. If several required keys are missing, the failure
      // therefore names the first of id, type, status, amount and createdAt that is absent.
      return WalletTransactionsQuery.Data1(
        id = _id ?: missingField(reader, "id"),
        type = _type ?: missingField(reader, "type"),
        status = _status ?: missingField(reader, "status"),
        amount = _amount ?: missingField(reader, "amount"),
        subject = _subject,
        entityId = _entityId,
        entityPaymentType = _entityPaymentType,
        icon = _icon,
        product = _product,
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        billUrlFull = _billUrlFull,
        history = _history,
        number = _number
      )
    }

    /**
     * Writes all thirteen keys in the same order as RESPONSE_NAMES, optional ones included. A null
     * optional value is therefore written through its nullable adapter rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Data1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      WalletTransactionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      WalletTransactionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
      writer.name("entityPaymentType")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.entityPaymentType)
      writer.name("icon")
      Icon.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("product")
      Product.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("billUrlFull")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.billUrlFull)
      writer.name("history")
      History.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.history)
      writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * A history entry. Only __typename is selected directly; the WalletTransactionHistory fragment
   * is always read from the same object, with no type check.
   */
  object History : Adapter<WalletTransactionsQuery.History> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.History {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the buffered object. This lets the fragment
      // adapter see status, time and subject even if they came before __typename. Without the
      // rewind, the fragment would start where this loop stopped.
      reader.rewind()
      val onWalletTransactionHistory =
          OnWalletTransactionHistory.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read. A response without __typename
      // therefore runs the fragment parse before missingField fails.
      return WalletTransactionsQuery.History(
        __typename = __typename ?: missingField(reader, "__typename"),
        onWalletTransactionHistory =
            onWalletTransactionHistory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.History,
    ) {
      // The fragment's fields are written directly after __typename into the same object,
      // flattening the model back into one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnWalletTransactionHistory.toJson(writer, customScalarAdapters,
          value.onWalletTransactionHistory)
    }
  }

  /**
   * Wraps an optional android icon. An absent android key leaves the model's android null.
   */
  object Icon : Adapter<WalletTransactionsQuery.Icon> {
    val RESPONSE_NAMES: List<String> = listOf("android")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Icon {
      var _android: WalletTransactionsQuery.Android? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because Android reads its fields in one pass and never
          // rewinds.
          0 -> _android = Android.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.Icon(
        android = _android
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Icon,
    ) {
      writer.name("android")
      Android.obj().nullable().toJson(writer, customScalarAdapters, value.android)
    }
  }

  /**
   * Works like History, but its fragment is the WalletIconSet selection read by OnWalletIconSet.
   * Callers must pass it through obj(true) because of the rewind below.
   */
  object MainIcons : Adapter<WalletTransactionsQuery.MainIcons> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.MainIcons {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Starts a second pass over the same buffered object to collect the fragment's fields.
      reader.rewind()
      val onWalletIconSet = OnWalletIconSet.fromJson(reader, customScalarAdapters)
      return WalletTransactionsQuery.MainIcons(
        __typename = __typename ?: missingField(reader, "__typename"),
        onWalletIconSet =
            onWalletIconSet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.MainIcons,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's and key into the object already opened for MainIcons, next to
      // __typename.
      OnWalletIconSet.toJson(writer, customScalarAdapters, value.onWalletIconSet)
    }
  }

  /**
   * Fragment body for MainIcons: a single required "and" object, read with plain obj() because And
   * never rewinds. An absent "and" key fails through missingField.
   */
  object OnWalletIconSet : Adapter<WalletTransactionsQuery.OnWalletIconSet> {
    val RESPONSE_NAMES: List<String> = listOf("and")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.OnWalletIconSet {
      var _and: WalletTransactionsQuery.And? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _and = And.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.OnWalletIconSet(
        and = _and ?: missingField(reader, "and")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.OnWalletIconSet,
    ) {
      writer.name("and")
      And.obj().toJson(writer, customScalarAdapters, value.and)
    }
  }

  /**
   * Same as OnWalletIconSet but built from And1. It is reached only through PopupIcons.
   */
  object OnWalletIconSet1 : Adapter<WalletTransactionsQuery.OnWalletIconSet1> {
    val RESPONSE_NAMES: List<String> = listOf("and")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.OnWalletIconSet1 {
      var _and: WalletTransactionsQuery.And1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _and = And1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.OnWalletIconSet1(
        and = _and ?: missingField(reader, "and")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.OnWalletIconSet1,
    ) {
      writer.name("and")
      And1.obj().toJson(writer, customScalarAdapters, value.and)
    }
  }

  /**
   * Fragment read only when a product's __typename selects it. All twelve keys are required, so
   * any absent one fails the parse with that key's name.
   */
  object OnWalletPromotionType : Adapter<WalletTransactionsQuery.OnWalletPromotionType> {
    val RESPONSE_NAMES: List<String> = listOf("alias", "bonusActionPay", "description",
        "descriptionText", "descriptionWithoutDuration", "id", "mainIcons", "name", "popupIcons",
        "popupUrl", "sort", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.OnWalletPromotionType {
      var _alias: String? = null
      var _bonusActionPay: String? = null
      var _description: String? = null
      var _descriptionText: String? = null
      var _descriptionWithoutDuration: String? = null
      var _id: String? = null
      var _mainIcons: WalletTransactionsQuery.MainIcons? = null
      var _name: String? = null
      var _popupIcons: WalletTransactionsQuery.PopupIcons? = null
      var _popupUrl: String? = null
      var _sort: Int? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alias = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _bonusActionPay = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _descriptionText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _descriptionWithoutDuration = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // mainIcons and popupIcons carry their own fragments and rewind, so both use obj(true).
          // Unlike most nested objects in this file, they have no nullable() wrapper.
          6 -> _mainIcons = MainIcons.obj(
              true).fromJson(reader, customScalarAdapters)
          7 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _popupIcons = PopupIcons.obj(
              true).fromJson(reader, customScalarAdapters)
          9 -> _popupUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // sort is a required Int read with the non-null IntAdapter, so an absent key fails
          // through missingField below.
          10 -> _sort = IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.OnWalletPromotionType(
        alias = _alias ?: missingField(reader, "alias"),
        bonusActionPay = _bonusActionPay ?: missingField(reader, "bonusActionPay"),
        description = _description ?: missingField(reader, "description"),
        descriptionText = _descriptionText ?: missingField(reader, "descriptionText"),
        descriptionWithoutDuration = _descriptionWithoutDuration ?: missingField(reader,
            "descriptionWithoutDuration"),
        id = _id ?: missingField(reader, "id"),
        mainIcons = _mainIcons ?: missingField(reader, "mainIcons"),
        name = _name ?: missingField(reader, "name"),
        popupIcons = _popupIcons ?: missingField(reader, "popupIcons"),
        popupUrl = _popupUrl ?: missingField(reader, "popupUrl"),
        sort = _sort ?: missingField(reader, "sort"),
        title = _title ?: missingField(reader, "title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.OnWalletPromotionType,
    ) {
      writer.name("alias")
      StringAdapter.toJson(writer, customScalarAdapters, value.alias)
      writer.name("bonusActionPay")
      StringAdapter.toJson(writer, customScalarAdapters, value.bonusActionPay)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionText")
      StringAdapter.toJson(writer, customScalarAdapters, value.descriptionText)
      writer.name("descriptionWithoutDuration")
      StringAdapter.toJson(writer, customScalarAdapters, value.descriptionWithoutDuration)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mainIcons")
      MainIcons.obj(true).toJson(writer, customScalarAdapters, value.mainIcons)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("popupIcons")
      PopupIcons.obj(true).toJson(writer, customScalarAdapters, value.popupIcons)
      writer.name("popupUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.popupUrl)
      writer.name("sort")
      IntAdapter.toJson(writer, customScalarAdapters, value.sort)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Fragment for one history entry: status and time are required, subject is optional. time is an
   * untyped custom scalar, like createdAt.
   */
  object OnWalletTransactionHistory : Adapter<WalletTransactionsQuery.OnWalletTransactionHistory> {
    val RESPONSE_NAMES: List<String> = listOf("status", "time", "subject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.OnWalletTransactionHistory {
      var _status: WalletTransactionStatus? = null
      var _time: Any? = null
      var _subject: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = WalletTransactionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _time = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.OnWalletTransactionHistory(
        status = _status ?: missingField(reader, "status"),
        time = _time ?: missingField(reader, "time"),
        subject = _subject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.OnWalletTransactionHistory,
    ) {
      writer.name("status")
      WalletTransactionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("time")
      AnyAdapter.toJson(writer, customScalarAdapters, value.time)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
    }
  }

  /**
   * Fragment of Transactions that holds the list of transactions and a count. Both keys are
   * optional, so an empty object yields data = null and count = null.
   */
  object OnWalletTransactions : Adapter<WalletTransactionsQuery.OnWalletTransactions> {
    val RESPONSE_NAMES: List<String> = listOf("data", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.OnWalletTransactions {
      var _data: List<WalletTransactionsQuery.Data1?>? = null
      var _count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each Data1 element is parsed with plain obj() because Data1 itself does not rewind;
          // only its product and history children need buffering.
          0 -> _data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.OnWalletTransactions(
        data = _data,
        count = _count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.OnWalletTransactions,
    ) {
      writer.name("data")
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Mirrors MainIcons but uses OnWalletIconSet1 and And1. The fragment result is stored in the
   * model field named onWalletIconSet, and toJson reads the same field back.
   */
  object PopupIcons : Adapter<WalletTransactionsQuery.PopupIcons> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.PopupIcons {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val onWalletIconSet1 = OnWalletIconSet1.fromJson(reader, customScalarAdapters)
      return WalletTransactionsQuery.PopupIcons(
        __typename = __typename ?: missingField(reader, "__typename"),
        onWalletIconSet =
            onWalletIconSet1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.PopupIcons,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnWalletIconSet1.toJson(writer, customScalarAdapters, value.onWalletIconSet)
    }
  }

  /**
   * Unlike the other fragment holders, Product reads its fragment only when the runtime __typename
   * matches.
   */
  object Product : Adapter<WalletTransactionsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // typename is captured before checkNotNull. checkNotNull throws IllegalStateException with
      // the given message when no __typename key was read, so the cast below never sees null.
      val typename = __typename
      checkNotNull(__typename) {
        "__typename was not found"
      }
      var onWalletPromotionType: WalletTransactionsQuery.OnWalletPromotionType? = null

      // possibleTypes builds a condition from the type name WalletPromotionType, and evaluate
      // tests it against this typename together with the adapters' false variables and deferred
      // fragment identifiers. For typename "WalletPromotionType" the fragment is read; for any
      // other name it stays null.
      if (possibleTypes("WalletPromotionType").evaluate(customScalarAdapters.falseVariables,
              typename as String, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind happens only inside the branch, so the reader is restarted only when the
        // fragment is actually going to be read.
        reader.rewind()
        onWalletPromotionType = OnWalletPromotionType.fromJson(reader, customScalarAdapters)
      }
      return WalletTransactionsQuery.Product(
        __typename = typename,
        onWalletPromotionType = onWalletPromotionType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, nothing is written beyond __typename, so the fragment's keys
      // appear in the output only when the product matched.
      if (value.onWalletPromotionType != null) {
        OnWalletPromotionType.toJson(writer, customScalarAdapters, value.onWalletPromotionType)
      }
    }
  }

  /**
   * Holder of a wallet's transactions: reads __typename, rewinds, then always reads
   * OnWalletTransactions from the same object.
   */
  object Transactions : Adapter<WalletTransactionsQuery.Transactions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Transactions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets OnWalletTransactions find data and count wherever they sit relative to
      // __typename in the buffered object.
      reader.rewind()
      val onWalletTransactions = OnWalletTransactions.fromJson(reader, customScalarAdapters)
      return WalletTransactionsQuery.Transactions(
        __typename = __typename ?: missingField(reader, "__typename"),
        onWalletTransactions =
            onWalletTransactions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Transactions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnWalletTransactions.toJson(writer, customScalarAdapters, value.onWalletTransactions)
    }
  }

  /**
   * One wallet, whose transactions object may be absent or null. Transactions rewinds, so it is
   * wrapped in obj(true) before nullable().
   */
  object Wallet : Adapter<WalletTransactionsQuery.Wallet> {
    val RESPONSE_NAMES: List<String> = listOf("transactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WalletTransactionsQuery.Wallet {
      var _transactions: WalletTransactionsQuery.Transactions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _transactions = Transactions.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WalletTransactionsQuery.Wallet(
        transactions = _transactions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WalletTransactionsQuery.Wallet,
    ) {
      writer.name("transactions")
      // Uses the same chain as fromJson, so a null transactions value is written as JSON null and
      // a present one is written with its fragment fields.
      Transactions.obj(true).nullable().toJson(writer, customScalarAdapters, value.transactions)
    }
  }
}
