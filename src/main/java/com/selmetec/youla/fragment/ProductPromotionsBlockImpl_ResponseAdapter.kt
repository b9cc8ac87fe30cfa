/*
 * Converts the JSON of a promotions block to ProductPromotionsBlock values and back, using three
 * nested adapter objects that call one another in a tree. The block adapter reads an array of
 * promotions through the Promotion adapter, and each promotion reads its one autopromotion object
 * through the Autopromotion adapter. Each fromJson loops over the reader's fields, matching each
 * name by its index in RESPONSE_NAMES and keeping the last value read for it. The loop ends when
 * selectName returns anything other than a listed index, and every required field still null after
 * that goes to missingField. Each toJson writes the same names in list order, and the objects keep
 * no state beyond their fixed name lists.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoPromotionType
import com.selmetec.youla.type.PromotionSource
import com.selmetec.youla.type.PromotionStatus
import com.selmetec.youla.type.adapter.ProductAutoPromotionType_ResponseAdapter
import com.selmetec.youla.type.adapter.PromotionSource_ResponseAdapter
import com.selmetec.youla.type.adapter.PromotionStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Namespace object for the three adapters, which refer to one another through its qualified name.
 */
@Suppress("NAME_SHADOWING")
object ProductPromotionsBlockImpl_ResponseAdapter {

  // ProductPromotionsBlock
  object ProductPromotionsBlock : Adapter<com.selmetec.youla.fragment.ProductPromotionsBlock> {
    /**
     * The position of a name here is the index selectName returns, so this order must match the
     * when branches: 0 is "id" and 1 is "promotions".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "promotions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductPromotionsBlock {
      // The JSON "id" is held here and passed on as the block's id.
      var promotionBlockId: String? = null
      var promotions: List<com.selmetec.youla.fragment.ProductPromotionsBlock.Promotion>? = null
      while (true) {
        // Each pass reads one field value. Any result other than 0 or 1 ends the loop, and the
        // fields read so far are then checked.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionBlockId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Promotion adapter read a JSON object, and list() makes it read an
          // array, so each element goes through Promotion.fromJson.
          1 -> promotions = ProductPromotionsBlockImpl_ResponseAdapter.Promotion.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so a required field absent from the JSON never yields a
      // block: the call cannot return normally.
      return com.selmetec.youla.fragment.ProductPromotionsBlock(
        id = promotionBlockId ?: missingField(reader, "id"),
        promotions = promotions ?: missingField(reader, "promotions")
      )
    }

    /**
     * Only names and values are written here; opening and closing the enclosing JSON object is
     * left to the obj() wrapper or the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductPromotionsBlock) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("promotions")
      ProductPromotionsBlockImpl_ResponseAdapter.Promotion.obj().list().toJson(writer, customScalarAdapters, value.promotions)
    }
  }


  // Promotion
  object Promotion : Adapter<com.selmetec.youla.fragment.ProductPromotionsBlock.Promotion> {
    /**
     * Twelve names map to indices 0 to 11, in the same order as the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "status",
      "statusText",
      "infoText",
      "infoTitle",
      "iconUrl",
      "timeToFinish",
      "progress",
      "source",
      "canAutoProlong",
      "autopromotion"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductPromotionsBlock.Promotion {
      var promotionId: String? = null
      var title: String? = null
      var status: PromotionStatus? = null
      var statusText: String? = null
      var infoText: String? = null
      var infoTitle: String? = null
      var iconUrl: String? = null
      // timeToFinish is the only field allowed to stay null; every other field is required.
      var timeToFinish: kotlin.Int? = null
      var progress: kotlin.Double? = null
      var source: PromotionSource? = null
      var canAutoProlong: Boolean? = null
      var autopromotion: com.selmetec.youla.fragment.ProductPromotionsBlock.Autopromotion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promotionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = PromotionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> statusText = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> infoText = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> infoTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> iconUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts a JSON null here, which leaves timeToFinish null.
          7 -> timeToFinish = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> progress = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> source = PromotionSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> canAutoProlong = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nested autopromotion is read as a JSON object by the Autopromotion adapter.
          11 -> autopromotion = ProductPromotionsBlockImpl_ResponseAdapter.Autopromotion.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, JSON without "timeToFinish" still builds a Promotion with timeToFinish null,
      // while JSON without "progress" ends in missingField for "progress".
      return com.selmetec.youla.fragment.ProductPromotionsBlock.Promotion(
        id = promotionId ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title"),
        status = status ?: missingField(reader, "status"),
        statusText = statusText ?: missingField(reader, "statusText"),
        infoText = infoText ?: missingField(reader, "infoText"),
        infoTitle = infoTitle ?: missingField(reader, "infoTitle"),
        iconUrl = iconUrl ?: missingField(reader, "iconUrl"),
        timeToFinish = timeToFinish,
        progress = progress ?: missingField(reader, "progress"),
        source = source ?: missingField(reader, "source"),
        canAutoProlong = canAutoProlong ?: missingField(reader, "canAutoProlong"),
        autopromotion = autopromotion ?: missingField(reader, "autopromotion")
      )
    }

    /**
     * Writes all twelve fields in RESPONSE_NAMES order; a null timeToFinish is written through
     * NullableIntAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductPromotionsBlock.Promotion) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      PromotionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("statusText")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusText)
      writer.name("infoText")
      StringAdapter.toJson(writer, customScalarAdapters, value.infoText)
      writer.name("infoTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.infoTitle)
      writer.name("iconUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("timeToFinish")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.timeToFinish)
      writer.name("progress")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progress)
      writer.name("source")
      PromotionSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("canAutoProlong")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canAutoProlong)
      writer.name("autopromotion")
      ProductPromotionsBlockImpl_ResponseAdapter.Autopromotion.obj().toJson(writer, customScalarAdapters, value.autopromotion)
    }
  }


  // Autopromotion
  object Autopromotion : Adapter<com.selmetec.youla.fragment.ProductPromotionsBlock.Autopromotion> {
    /**
     * Index 0 is "isEnabled" and 1 is "type", matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isEnabled",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductPromotionsBlock.Autopromotion {
      // The JSON "isEnabled" is held here and passed on as isEnabled.
      var enabled: Boolean? = null
      var type: ProductAutoPromotionType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ProductAutoPromotionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing "isEnabled" or "type" reaches missingField.
      return com.selmetec.youla.fragment.ProductPromotionsBlock.Autopromotion(
        isEnabled = enabled ?: missingField(reader, "isEnabled"),
        type = type ?: missingField(reader, "type")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.ProductPromotionsBlock.Autopromotion) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("type")
      ProductAutoPromotionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

}
