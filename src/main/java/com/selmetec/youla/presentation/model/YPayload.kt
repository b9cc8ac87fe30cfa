package com.selmetec.youla.presentation.model

import com.selmetec.youla.presentation.adapters.Payload

/**
 * RowValue carries an optional value string under the fixed payload id 320.
 */
sealed class YPayload(override val id: Int) : Payload {
    data class RowValue(
        val value: String?
    ) : YPayload(320)
}
