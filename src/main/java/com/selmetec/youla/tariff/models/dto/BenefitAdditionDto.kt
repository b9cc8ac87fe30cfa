/*
 * One benefit entry, turned into JSON by benefitsToJsonArray.
 */
package com.selmetec.youla.tariff.models.dto

class BenefitAdditionDto(
    val type: String,
    val addSize: Int?,
    val needApply: Boolean? = true,
    val isAutoRenewal: Boolean?
)
