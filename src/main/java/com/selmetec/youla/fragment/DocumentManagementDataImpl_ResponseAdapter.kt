/*
 * Converts the DocumentManagementData fragment between JSON and its Kotlin data classes, with one
 * adapter object per class. The top-level adapter reads and writes fields inside an object the
 * caller has already opened. Nested Edo, Data, Operator and AccountingDocuments go through obj(),
 * which enters and leaves each nested JSON object around the call. Every fromJson gathers fields
 * into nullable locals in any order, then builds the class, failing through missingField when a
 * required field never appeared.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object DocumentManagementDataImpl_ResponseAdapter {
  public object DocumentManagementData :
      Adapter<com.selmetec.youla.fragment.DocumentManagementData> {
    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 must match
     * this order, or values land in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "edo", "accountingDocuments")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.DocumentManagementData {
      // Locals start null so an absent field can be told apart from one that was read; a repeated
      // key just overwrites the earlier value.
      var id: String? = null
      var edo: com.selmetec.youla.fragment.DocumentManagementData.Edo? = null
      var accountingDocuments: com.selmetec.youla.fragment.DocumentManagementData.AccountingDocuments? = null

      // Keys may arrive in any order; the loop ends on the else branch, once selectName yields an
      // index outside 0..2 because no further listed name is found in the current object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Edo adapter enter the nested JSON object before reading its fields and
          // leave it afterwards.
          1 -> edo = Edo.obj().fromJson(reader, customScalarAdapters)
          2 -> accountingDocuments =
              AccountingDocuments.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so an absent id, edo or accountingDocuments aborts parsing
      // rather than producing a partial object.
      return com.selmetec.youla.fragment.DocumentManagementData(
        id = id ?: missingField(reader, "id"),
        edo = edo ?: missingField(reader, "edo"),
        accountingDocuments = accountingDocuments ?: missingField(reader, "accountingDocuments")
      )
    }

    /**
     * Writes only name/value pairs, in RESPONSE_NAMES order; the braces around this fragment are
     * the caller's job, mirroring fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.DocumentManagementData
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("edo")
      Edo.obj().toJson(writer, customScalarAdapters, value.edo)

      writer.name("accountingDocuments")
      AccountingDocuments.obj().toJson(writer, customScalarAdapters,
          value.accountingDocuments)
    }
  }

  public object Edo : Adapter<com.selmetec.youla.fragment.DocumentManagementData.Edo> {
    public val RESPONSE_NAMES: List<String> = listOf("isActive", "data", "operators")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.DocumentManagementData.Edo {
      var isActive: Boolean? = null
      var data: com.selmetec.youla.fragment.DocumentManagementData.Data? = null
      var operators: List<com.selmetec.youla.fragment.DocumentManagementData.Operator>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() decodes a JSON null to null; an absent key also leaves data null with no
          // missingField check, so both cases give Edo.data == null.
          1 -> data = Data.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of Operator objects in order; an empty array gives an empty
          // list and is accepted, while an absent key fails below.
          2 -> operators = Operator.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.DocumentManagementData.Edo(
        isActive = isActive ?: missingField(reader, "isActive"),
        data = data,
        operators = operators ?: missingField(reader, "operators")
      )
    }

    /**
     * Always emits the data key, writing JSON null when value.data is null, so reading it back
     * gives the same null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.DocumentManagementData.Edo
    ) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("data")
      Data.obj().nullable().toJson(writer, customScalarAdapters, value.data)

      writer.name("operators")
      Operator.obj().list().toJson(writer, customScalarAdapters, value.operators)
    }
  }

  /**
   * Reached from Edo through Data.obj().nullable(), so a JSON null never gets here; once the
   * object exists, both ids are required.
   */
  public object Data : Adapter<com.selmetec.youla.fragment.DocumentManagementData.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("operatorId", "edoId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.DocumentManagementData.Data {
      var operatorId: String? = null
      var edoId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> operatorId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> edoId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.DocumentManagementData.Data(
        operatorId = operatorId ?: missingField(reader, "operatorId"),
        edoId = edoId ?: missingField(reader, "edoId")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.DocumentManagementData.Data
    ) {
      writer.name("operatorId")
      StringAdapter.toJson(writer, customScalarAdapters, value.operatorId)

      writer.name("edoId")
      StringAdapter.toJson(writer, customScalarAdapters, value.edoId)
    }
  }

  public object Operator : Adapter<com.selmetec.youla.fragment.DocumentManagementData.Operator> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.DocumentManagementData.Operator {
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // One element lacking title, e.g. {"id": "7"}, makes missingField fail the whole response,
      // not just that operator.
      return com.selmetec.youla.fragment.DocumentManagementData.Operator(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.DocumentManagementData.Operator
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Same loop with a single name: selectName gives 0 for isActive, and any other result ends the
   * loop.
   */
  public object AccountingDocuments :
      Adapter<com.selmetec.youla.fragment.DocumentManagementData.AccountingDocuments> {
    public val RESPONSE_NAMES: List<String> = listOf("isActive")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selmetec.youla.fragment.DocumentManagementData.AccountingDocuments {
      var isActive: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selmetec.youla.fragment.DocumentManagementData.AccountingDocuments(
        isActive = isActive ?: missingField(reader, "isActive")
      )
    }

    /**
     * Writes isActive as a JSON boolean; obj() at the call site adds the enclosing braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selmetec.youla.fragment.DocumentManagementData.AccountingDocuments
    ) {
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }
}
