/*
 * Holds one credit record's terms, insurance flags, status and timestamps as an immutable
 * Serializable value that can be passed whole.
 */
package ru.albenix.amru.net.response

import java.io.Serializable

/**
 * requestId and cancelReason may be null; the deadline and timestamps stay as unparsed strings.
 */
data class CreditDetails(
        val id: Int,
        val advertId: String,
        val requestId: Int?,
        val statusId: Int,
        val creditDuration: Int,
        val creditSum: Float,
        val creditPayment: Float,
        val creditPercent: Float,
        val kasko: Boolean,
        val lifeInsurance: Boolean,
        val acceptanceDeadline: String,
        val createdAt: String,
        val updatedAt: String,
        val cancelReason: Int?,
        val active: Boolean) : Serializable
