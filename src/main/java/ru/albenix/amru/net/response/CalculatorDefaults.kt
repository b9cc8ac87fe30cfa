/*
 * Holds calculator values: option flags, first-payment min, max and current value, duration, sums,
 * payment and percent. Like CalculateCredit, it is Serializable and availableDurations defaults to
 * an empty list.
 */
package ru.albenix.amru.net.response

import java.io.Serializable

data class CalculatorDefaults(
    val kasko: Boolean,
    val lifeInsurance: Boolean,
    val salaryApprovement: Boolean,
    val firstPaymentMin: Int,
    val firstPaymentMax: Int,
    val firstPayment: Int,
    val duration: Int,
    val creditSum: Int,
    val payment: Int,
    val totalPayment: Int,
    val percent: Float,
    val program: String,
    val availableDurations: List<Int> = emptyList()
) : Serializable
