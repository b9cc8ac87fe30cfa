/*
 * Carries a numeric status and cancel reason as a Serializable value.
 */
package ru.albenix.amru.net.response

import java.io.Serializable

data class CreditProcessingResponse(
        val status: Int,
        val cancelReason: Int) : Serializable
