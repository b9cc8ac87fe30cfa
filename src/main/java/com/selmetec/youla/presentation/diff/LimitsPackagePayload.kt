/*
 * Payload that carries one LimitsPackageItem and has a default id of 2.
 */
package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsPackageItem
import com.selmetec.youla.models.Payload

data class LimitsPackagePayload(
        val item: LimitsPackageItem,
        override val id: Int = 2
) : Payload
