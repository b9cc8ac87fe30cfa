/*
 * Maps the GraphQL enum CandidateStatus to Kotlin constants. The companion's EnumType and
 * knownEntries list only the three schema values, not UNKNOWN__.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class CandidateStatus(val rawValue: String) {
  CANDIDATE_ACTIVE("CANDIDATE_ACTIVE"),
  CANDIDATE_INACTIVE("CANDIDATE_INACTIVE"),
  CANDIDATE_OPEN("CANDIDATE_OPEN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "CandidateStatus",
      listOf(
        "CANDIDATE_ACTIVE", 
        "CANDIDATE_INACTIVE", 
        "CANDIDATE_OPEN"
      )
    )

    val knownEntries: List<CandidateStatus>
      get() = listOf(
        
        CANDIDATE_ACTIVE,
        
        CANDIDATE_INACTIVE,
        
        CANDIDATE_OPEN
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<CandidateStatus> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly. "CANDIDATE_OPEN" gives CANDIDATE_OPEN, while "candidate_open" or
     * any unlisted string falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CandidateStatus = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
