/*
 * Holds one credit calculation result: duration, credit sum, payment, percent, chosen option flags
 * and a token. availableDurations falls back to an empty list when omitted.
 */
package ru.albenix.amru.net.response

import java.io.Serializable

data class CalculateCredit(
    val duration: Int,
    val creditSum: Int,
    val payment: Int,
    val percent: Float,
    val program: String,
    val salaryApprovement: Boolean,
    val kasko: Boolean,
    val lifeInsurance: Boolean,
    val token: String,
    val totalPayment: Int,
    val availableDurations: List<Int> = emptyList()
) : Serializable
