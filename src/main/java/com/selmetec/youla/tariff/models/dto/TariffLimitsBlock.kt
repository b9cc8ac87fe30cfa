/*
 * Groups a title, a description and limit packages, and carries no JSON key annotations.
 */
package com.selmetec.youla.tariff.models.dto

class TariffLimitsBlock(
    val title: String,
    val description: String,
    val packages: List<TariffLimitPackage>
)
