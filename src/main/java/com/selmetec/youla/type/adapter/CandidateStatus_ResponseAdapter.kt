/*
 * Reads and writes CandidateStatus as one JSON string, resolving input with safeValueOf and
 * emitting rawValue on output.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.CandidateStatus
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CandidateStatus_ResponseAdapter : Adapter<CandidateStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateStatus {
    // nextString() consumes a single token; if it returns null, the !! throws NullPointerException
    // before safeValueOf runs.
    return CandidateStatus.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CandidateStatus) {
    writer.value(value.rawValue)
  }
}
