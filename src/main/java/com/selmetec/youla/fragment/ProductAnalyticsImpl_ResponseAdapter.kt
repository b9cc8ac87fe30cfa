/*
 * Converts the ProductAnalytics fragment between JSON and its data class. fromJson reads the
 * object's fields in whatever order they arrive, matches each name against RESPONSE_NAMES and
 * decodes it with the scalar adapter for its type. It then rejects the object if any required
 * field never appeared. toJson writes the same ten fields back in the fixed list order. The when
 * branches in fromJson depend on each name's position in RESPONSE_NAMES, so the list and the
 * branches must change together.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductAnalyticsImpl_ResponseAdapter {
  object ProductAnalytics : Adapter<com.selmetec.youla.fragment.ProductAnalytics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.ProductAnalytics {
      // Each field starts as null, so after the loop a null means the field was never seen; engine
      // is the only one allowed to stay null.
      var engine: String? = null
      var promotionType: Int? = null
      var archived: Boolean? = null
      var blocked: Boolean? = null
      var deleted: Boolean? = null
      var expiring: Boolean? = null
      var sold: Boolean? = null
      var archiveMode: Int? = null
      var blockMode: Int? = null
      var soldMode: Int? = null
      while (true) {
        // selectName gives the current name's index in RESPONSE_NAMES: for example, "isSold" gives
        // 6 and fills sold. Any other result ends the loop. A name that appears twice keeps the
        // last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> engine = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> promotionType = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> archived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> expiring = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> sold = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> archiveMode = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> blockMode = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> soldMode = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is given the JSON name, not the local variable name. Because it never
      // returns, each checked variable is smart-cast to non-null for the constructor call below.
      if (promotionType == null) {
        missingField(reader, "promotionType")
      }
      if (archived == null) {
        missingField(reader, "isArchived")
      }
      if (blocked == null) {
        missingField(reader, "isBlocked")
      }
      if (deleted == null) {
        missingField(reader, "isDeleted")
      }
      if (expiring == null) {
        missingField(reader, "isExpiring")
      }
      if (sold == null) {
        missingField(reader, "isSold")
      }
      if (archiveMode == null) {
        missingField(reader, "archiveMode")
      }
      if (blockMode == null) {
        missingField(reader, "blockMode")
      }
      if (soldMode == null) {
        missingField(reader, "soldMode")
      }
      return com.selmetec.youla.fragment.ProductAnalytics(
        engine = engine,
        promotionType = promotionType,
        isArchived = archived,
        isBlocked = blocked,
        isDeleted = deleted,
        isExpiring = expiring,
        isSold = sold,
        archiveMode = archiveMode,
        blockMode = blockMode,
        soldMode = soldMode
      )
    }

    /**
     * Writes each name before its value, in the same order as RESPONSE_NAMES; engine is written
     * even when null, through the nullable string adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selmetec.youla.fragment.ProductAnalytics
    ) {
      writer.name("engine")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.engine)
      writer.name("promotionType")
      IntAdapter.toJson(writer, customScalarAdapters, value.promotionType)
      writer.name("isArchived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("isDeleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
      writer.name("isExpiring")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExpiring)
      writer.name("isSold")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSold)
      writer.name("archiveMode")
      IntAdapter.toJson(writer, customScalarAdapters, value.archiveMode)
      writer.name("blockMode")
      IntAdapter.toJson(writer, customScalarAdapters, value.blockMode)
      writer.name("soldMode")
      IntAdapter.toJson(writer, customScalarAdapters, value.soldMode)
    }

    /**
     * Lookup table for selectName. Each entry's index selects the when branch that handles it, so
     * inserting or reordering names shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "engine",
      "promotionType",
      "isArchived",
      "isBlocked",
      "isDeleted",
      "isExpiring",
      "isSold",
      "archiveMode",
      "blockMode",
      "soldMode"
    )
  }
}
