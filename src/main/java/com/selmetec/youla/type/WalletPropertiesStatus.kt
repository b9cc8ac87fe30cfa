/*
 * Maps the wallet profile moderation status between its schema strings and Kotlin constants, with
 * UNKNOWN__ catching any string the client does not recognize.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

/**
 * Статус свойств профиля кошелька
 */
public enum class WalletPropertiesStatus(
  public val rawValue: String,
) {
  /**
   * Не заполнено
   */
  NONE("NONE"),
  /**
   * Проверка у администратора
   */
  PENDING("PENDING"),
  /**
   * Одобрено администратором
   */
  ACTIVE("ACTIVE"),
  /**
   * Заблокировано администратором
   */
  BLOCKED("BLOCKED"),
  /**
   * Отклонено администратором
   */
  REJECTED("REJECTED"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema enum lists only the five server values; UNKNOWN__ is left out because it is not a
     * schema value.
     */
    public val type: EnumType = EnumType("WalletPropertiesStatus", listOf("NONE", "PENDING",
        "ACTIVE", "BLOCKED", "REJECTED"))

    /**
     * A getter, so each access builds a new list of the five known constants, again without
     * UNKNOWN__.
     */
    public val knownEntries: List<WalletPropertiesStatus>
      get() = listOf(NONE, PENDING, ACTIVE, BLOCKED, REJECTED)

    @Deprecated(message = "Use knownEntries instead", replaceWith =
        ReplaceWith(expression = "this.knownEntries"))
    public fun knownValues(): Array<WalletPropertiesStatus> = knownEntries.toTypedArray()

    /**
     * A linear search of all entries by rawValue: "ACTIVE" yields ACTIVE, "ARCHIVED" falls back to
     * UNKNOWN__, and the text "UNKNOWN__" also maps to UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): WalletPropertiesStatus = WalletPropertiesStatus.entries.find { it.rawValue ==
         rawValue } ?: UNKNOWN__
  }
}
