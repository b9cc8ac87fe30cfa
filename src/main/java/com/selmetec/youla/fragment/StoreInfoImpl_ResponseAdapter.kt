/*
 * Converts store-info JSON objects to the StoreInfo fragment model and back, with one nested
 * adapter object for each JSON object shape. StoreInfo.fromJson reads the outer object and hands
 * the info, counters and subscription sub-objects to Info, Counters and Subscription through obj()
 * and nullable() wrappers. Info passes its object on to StoreBlockImpl_ResponseAdapter, so both
 * read fields from the same JSON object. Each fromJson matches keys by their index in its
 * RESPONSE_NAMES list, so the order of that list and the when branches must stay in step. Each
 * toJson writes only name/value pairs, and the enclosing obj() wrapper supplies the object
 * brackets.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StoreInfoImpl_ResponseAdapter {
  /**
   * Adapter for the counters object, whose eight fields are all required: if any one is absent,
   * fromJson fails instead of returning a partial Counters.
   */
  object Counters : Adapter<com.selmetec.youla.fragment.StoreInfo.Counters> {
    /**
     * The position of a key in this list is the index selectName returns for it, and the when
     * branches in fromJson depend on this exact order; for example "ratingMarkCnt" is 2 and is
     * parsed with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("rating", "ratingText", "ratingMarkCnt", "ratingMarkText", "productsActiveCnt", "productsActiveText", "followersCnt", "followersText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreInfo.Counters {
      // Each slot starts as null, so after the loop a null means the key never appeared; a key
      // that appears twice keeps its last value.
      var rating: Double? = null
      var ratingText: String? = null
      var ratingMarkCnt: Int? = null
      var ratingMarkText: String? = null
      var productsActiveCnt: Int? = null
      var productsActiveText: String? = null
      var followersCnt: Int? = null
      var followersText: String? = null

      // Reads keys until selectName returns an index outside 0..7, which the else branch treats as
      // the end of this object's fields.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> ratingText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> ratingMarkCnt = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> ratingMarkText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productsActiveCnt = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> productsActiveText = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> followersCnt = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> followersText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField returns Nothing, so it throws; an object that lacks only followersText fails
      // here even though the other seven fields were read.
      return com.selmetec.youla.fragment.StoreInfo.Counters(
        rating = rating ?: missingField(reader, "rating"),
        ratingText = ratingText ?: missingField(reader, "ratingText"),
        ratingMarkCnt = ratingMarkCnt ?: missingField(reader, "ratingMarkCnt"),
        ratingMarkText = ratingMarkText ?: missingField(reader, "ratingMarkText"),
        productsActiveCnt = productsActiveCnt ?: missingField(reader, "productsActiveCnt"),
        productsActiveText = productsActiveText ?: missingField(reader, "productsActiveText"),
        followersCnt = followersCnt ?: missingField(reader, "followersCnt"),
        followersText = followersText ?: missingField(reader, "followersText")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreInfo.Counters
    ) {
      // Writes the eight pairs in RESPONSE_NAMES order; the surrounding braces come from the obj()
      // wrapper used in StoreInfo.toJson.
      writer.name("rating")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingText)
      writer.name("ratingMarkCnt")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingMarkCnt)
      writer.name("ratingMarkText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ratingMarkText)
      writer.name("productsActiveCnt")
      IntAdapter.toJson(writer, customScalarAdapters, value.productsActiveCnt)
      writer.name("productsActiveText")
      StringAdapter.toJson(writer, customScalarAdapters, value.productsActiveText)
      writer.name("followersCnt")
      IntAdapter.toJson(writer, customScalarAdapters, value.followersCnt)
      writer.name("followersText")
      StringAdapter.toJson(writer, customScalarAdapters, value.followersText)
    }
  }

  /**
   * Adapter for the info object, which holds __typename plus whatever fields
   * StoreBlockImpl_ResponseAdapter reads from that same object.
   */
  object Info : Adapter<com.selmetec.youla.fragment.StoreInfo.Info> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreInfo.Info {
      var __typename: String? = null
      // This pass looks only for __typename; the StoreBlock adapter reads the object's other
      // fields after the rewind below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object so that StoreBlock can read it
      // from its first key; this relies on the buffered reader that Info.obj(true) in
      // StoreInfo.fromJson supplies.
      reader.rewind()
      val storeBlock = StoreBlockImpl_ResponseAdapter.StoreBlock.fromJson(reader, customScalarAdapters)
      // A missing __typename still throws here, even after storeBlock has been parsed.
      return com.selmetec.youla.fragment.StoreInfo.Info(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeBlock = storeBlock
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreInfo.Info
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // StoreBlock's fields are written into the same JSON object directly after __typename, not
      // into a nested object, which matches how fromJson reads them.
      StoreBlockImpl_ResponseAdapter.StoreBlock.toJson(writer, customScalarAdapters, value.storeBlock)
    }
  }

  /**
   * Adapter for the subscription object; both flags are required.
   */
  object Subscription : Adapter<com.selmetec.youla.fragment.StoreInfo.Subscription> {
    val RESPONSE_NAMES: List<String> = listOf("isSubscribed", "isPushEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreInfo.Subscription {
      var isSubscribed: Boolean? = null
      var isPushEnabled: Boolean? = null
      // For {"isSubscribed":true,"isPushEnabled":false}, selectName returns 0 and then 1, and the
      // loop then ends, giving Subscription(true, false); if isPushEnabled were absent,
      // missingField would throw.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSubscribed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isPushEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreInfo.Subscription(
        isSubscribed = isSubscribed ?: missingField(reader, "isSubscribed"),
        isPushEnabled = isPushEnabled ?: missingField(reader, "isPushEnabled")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreInfo.Subscription
    ) {
      writer.name("isSubscribed")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isSubscribed)
      writer.name("isPushEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isPushEnabled)
    }
  }

  /**
   * Top-level adapter in which every field is nullable, so an absent key or a JSON null gives null
   * rather than an error.
   */
  object StoreInfo : Adapter<com.selmetec.youla.fragment.StoreInfo> {
    val RESPONSE_NAMES: List<String> = listOf("info", "counters", "subscription",
        "blacklistStatus", "maxPageCnt", "hasDrafts", "actions", "errorCnt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.StoreInfo {
      // No missingField check follows, so an object holding only {"maxPageCnt":3} gives a
      // StoreInfo with maxPageCnt 3 and every other field null.
      var info: com.selmetec.youla.fragment.StoreInfo.Info? = null
      var counters: com.selmetec.youla.fragment.StoreInfo.Counters? = null
      var subscription: com.selmetec.youla.fragment.StoreInfo.Subscription? = null
      var blacklistStatus: Int? = null
      var maxPageCnt: Int? = null
      var hasDrafts: Boolean? = null
      var actions: List<String?>? = null
      var errorCnt: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the info object so that Info.fromJson can rewind over it; counters
          // and subscription use plain obj() because their adapters read each key only once.
          0 -> info = Info.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> counters = Counters.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> subscription = Subscription.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> blacklistStatus = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxPageCnt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasDrafts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list may itself be null, and so may its items: ["edit", null] becomes
          // listOf("edit", null).
          6 -> actions = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> errorCnt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.StoreInfo(
        info = info,
        counters = counters,
        subscription = subscription,
        blacklistStatus = blacklistStatus,
        maxPageCnt = maxPageCnt,
        hasDrafts = hasDrafts,
        actions = actions,
        errorCnt = errorCnt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.StoreInfo
    ) {
      writer.name("info")
      // The wrappers match those in fromJson, so a null sub-object is written as JSON null and a
      // non-null one gets its own braces.
      Info.obj(true).nullable().toJson(writer, customScalarAdapters, value.info)
      writer.name("counters")
      Counters.obj().nullable().toJson(writer, customScalarAdapters, value.counters)
      writer.name("subscription")
      Subscription.obj().nullable().toJson(writer, customScalarAdapters, value.subscription)
      writer.name("blacklistStatus")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.blacklistStatus)
      writer.name("maxPageCnt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPageCnt)
      writer.name("hasDrafts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasDrafts)
      writer.name("actions")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.actions)
      writer.name("errorCnt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCnt)
    }
  }
}
