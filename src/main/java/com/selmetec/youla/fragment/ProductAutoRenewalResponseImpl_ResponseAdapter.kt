/*
 * Converts the ProductAutoRenewalResponse fragment to and from JSON. Reading collects the
 * top-level fields into nullable locals and then builds the data class, failing when a required
 * field is absent. The nested autoRenewal object goes to the AutoRenewal adapter through obj().
 * Writing emits every field in a fixed order. lastArchiveAtTs passes through whatever adapter the
 * given CustomScalarAdapters holds for the Timestamp scalar.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoRenewalStatus
import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.adapter.ProductAutoRenewalStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductAutoRenewalResponseImpl_ResponseAdapter {
  object ProductAutoRenewalResponse :
      Adapter<com.selmetec.youla.fragment.ProductAutoRenewalResponse> {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson match. Reordering it without changing the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("autoRenewal", "countLeft", "lastArchiveAtTs",
        "description", "productId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductAutoRenewalResponse {
      var autoRenewal: com.selmetec.youla.fragment.ProductAutoRenewalResponse.AutoRenewal? = null
      var countLeft: Int? = null
      var lastArchiveAtTs: Long? = null
      var description: String? = null
      var productId: String? = null
      // Keys may arrive in any order, and each known key assigns its local. The else branch ends
      // the loop once selectName gives no index from RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> autoRenewal = AutoRenewal.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> countLeft = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Long instead of passing it to the scalar
          // adapter.
          2 -> lastArchiveAtTs = customScalarAdapters.responseAdapterFor<Long>(
              Timestamp.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // autoRenewal and lastArchiveAtTs stay null when absent, while the other three fail via
      // missingField. For example, an object with only countLeft 3, description and productId
      // yields a value with both optional fields null, but dropping countLeft fails the read.
      return com.selmetec.youla.fragment.ProductAutoRenewalResponse(
          autoRenewal = autoRenewal,
          countLeft = countLeft ?: missingField(reader, "countLeft"),
          lastArchiveAtTs = lastArchiveAtTs,
          description = description ?: missingField(reader, "description"),
          productId = productId ?: missingField(reader, "productId")
      )
    }

    /**
     * Every name is written, and nullable() emits null optionals as JSON null, so the output
     * always carries all five keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductAutoRenewalResponse
    ) {
      writer.name("autoRenewal")
      AutoRenewal.obj().nullable().toJson(writer, customScalarAdapters,
          value.autoRenewal)
      writer.name("countLeft")
      IntAdapter.toJson(writer, customScalarAdapters, value.countLeft)
      writer.name("lastArchiveAtTs")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).nullable().toJson(writer,
          customScalarAdapters, value.lastArchiveAtTs)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }

  object AutoRenewal : Adapter<com.selmetec.youla.fragment.ProductAutoRenewalResponse.AutoRenewal> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.ProductAutoRenewalResponse.AutoRenewal {
      // status is this object's only field and is required. An autoRenewal object without it fails
      // via missingField, even though autoRenewal itself is optional.
      var status: ProductAutoRenewalStatus? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = ProductAutoRenewalStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.selmetec.youla.fragment.ProductAutoRenewalResponse.AutoRenewal(
          status = status ?: missingField(reader, "status")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.ProductAutoRenewalResponse.AutoRenewal
    ) {
      writer.name("status")
      ProductAutoRenewalStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
