/*
 * Converts a wallet JSON object to and from the Wallet fragment class and its nested Properties,
 * using two sibling adapter objects. When Wallet.fromJson reaches the "properties" key, it hands
 * the nested value to the Properties adapter. That adapter is wrapped in obj(), which consumes the
 * braces, and in nullable(), which lets a JSON null mean no properties. toJson mirrors this,
 * writing keys in RESPONSE_NAMES order. Seven of the nine top-level keys are required and checked
 * after the loop, while status and properties may be absent or null.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.Timestamp
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletStatus
import com.selmetec.youla.type.adapter.WalletPropertiesStatus_ResponseAdapter
import com.selmetec.youla.type.adapter.WalletStatus_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WalletImpl_ResponseAdapter {
  object Wallet : Adapter<com.selmetec.youla.fragment.Wallet> {
    /**
     * Positions here match the numbered branches in fromJson: "createdAtTimestamp" is position 6,
     * so branch 6 decodes it through the Timestamp scalar adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "balance", "active", "status", "minSum", "recommendedSum", "createdAtTimestamp", "offerUrl", "properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.Wallet {
      var id: String? = null
      var balance: Int? = null
      var active: Boolean? = null
      var status: WalletStatus? = null
      var minSum: Int? = null
      var recommendedSum: Int? = null
      var createdAtTimestamp: Long? = null
      var offerUrl: String? = null
      var properties: com.selmetec.youla.fragment.Wallet.Properties? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, balance, active, minSum, recommendedSum and offerUrl use the non-null built-in
          // adapters, and the missingField checks after the loop ensure each of them was present.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> balance = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = WalletStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> minSum = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> recommendedSum = IntAdapter.fromJson(reader, customScalarAdapters)
          // Timestamp is a custom scalar, so its Long adapter is looked up in the
          // customScalarAdapters passed in. How a timestamp is decoded therefore depends on what
          // was registered for Timestamp.type, and toJson uses the same lookup.
          6 -> createdAtTimestamp = customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).fromJson(reader, customScalarAdapters)
          7 -> offerUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested object's braces around Properties.fromJson, and nullable()
          // returns null for a JSON null without calling it, so Properties itself never sees
          // braces or null.
          8 -> properties = Properties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked in RESPONSE_NAMES order, so a response lacking both id and balance is reported for
      // id first; status and properties are not checked.
      if (id == null) missingField(reader, "id")
      if (balance == null) missingField(reader, "balance")
      if (active == null) missingField(reader, "active")
      if (minSum == null) missingField(reader, "minSum")
      if (recommendedSum == null) missingField(reader, "recommendedSum")
      if (createdAtTimestamp == null) missingField(reader, "createdAtTimestamp")
      if (offerUrl == null) missingField(reader, "offerUrl")
      return com.selmetec.youla.fragment.Wallet(
        id = id,
        balance = balance,
        active = active,
        status = status,
        minSum = minSum,
        recommendedSum = recommendedSum,
        createdAtTimestamp = createdAtTimestamp,
        offerUrl = offerUrl,
        properties = properties
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.Wallet) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("balance")
      IntAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("status")
      WalletStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("minSum")
      IntAdapter.toJson(writer, customScalarAdapters, value.minSum)
      writer.name("recommendedSum")
      IntAdapter.toJson(writer, customScalarAdapters, value.recommendedSum)
      writer.name("createdAtTimestamp")
      customScalarAdapters.responseAdapterFor<Long>(Timestamp.type).toJson(writer, customScalarAdapters, value.createdAtTimestamp)
      writer.name("offerUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerUrl)
      writer.name("properties")
      // Same wrapping as in fromJson: a null properties value is written as JSON null, and
      // otherwise obj() emits the braces around the pairs Properties writes.
      Properties.obj().nullable().toJson(writer, customScalarAdapters, value.properties)
    }
  }

  /**
   * Reads and writes the body of the nested properties object; in this file it is reached only
   * through obj().nullable().
   */
  object Properties : Adapter<com.selmetec.youla.fragment.Wallet.Properties> {
    val RESPONSE_NAMES: List<String> = listOf("status", "contactEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.Wallet.Properties {
      var status: WalletPropertiesStatus? = null
      var contactEmail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = WalletPropertiesStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> contactEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is required inside properties, so a properties object lacking it makes the whole
      // Wallet parse fail, even though properties itself is optional.
      if (status == null) missingField(reader, "status")
      return com.selmetec.youla.fragment.Wallet.Properties(
        status = status,
        contactEmail = contactEmail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.Wallet.Properties) {
      writer.name("status")
      WalletPropertiesStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("contactEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    }
  }
}
