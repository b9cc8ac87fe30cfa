/*
 * Maps raw payment-type strings from the schema to enum constants, with UNKNOWN__ for any unlisted
 * value. The companion's EnumType names six values, and knownEntries lists the same six constants
 * in the same order; UNKNOWN__ appears in neither.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.EnumType

enum class WalletTransactionPaymentType(
  val rawValue: String
) {
  VAS_PACKAGE_PAY("VAS_PACKAGE_PAY"),
  /**
   * покупка лимита
   */
  PRODUCT_LIMIT_BUY("PRODUCT_LIMIT_BUY"),
  /**
   * покупка тарифа
   */
  TARIFF_BUY("TARIFF_BUY"),
  /**
   * Авто-продление тарифа
   */
  TARIFF_AUTO_PAY("TARIFF_AUTO_PAY"),
  TURBO_PREMIUM("TURBO_PREMIUM"),
  /**
   * бустинг
   */
  BOOST("BOOST"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Keep this list in step with the constants above; a value added to the enum but not here is
     * missing from the schema type.
     */
    val type: EnumType = EnumType(
      name = "WalletTransactionPaymentType",
      values = listOf("VAS_PACKAGE_PAY", "PRODUCT_LIMIT_BUY", "TARIFF_BUY", "TARIFF_AUTO_PAY", "TURBO_PREMIUM", "BOOST")
    )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<WalletTransactionPaymentType> = knownEntries.toTypedArray()

    /**
     * A new list is built on each read; knownValues copies it into an array.
     */
    val knownEntries: List<WalletTransactionPaymentType>
      get() = listOf(
        VAS_PACKAGE_PAY,
        PRODUCT_LIMIT_BUY,
        TARIFF_BUY,
        TARIFF_AUTO_PAY,
        TURBO_PREMIUM,
        BOOST
      )

    /**
     * Scans every entry, so "BOOST" resolves to BOOST, while a value the server adds later, or a
     * differently cased string, resolves to UNKNOWN__ without an exception.
     */
    fun safeValueOf(rawValue: String): WalletTransactionPaymentType = entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
