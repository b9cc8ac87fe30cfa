/*
 * Carries an updated VasVkWorkCheckBoxItem as a partial-update payload, with a default id of 324.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import com.selmetec.youla.models.Payload
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItem

data class VasVkWorkCheckBoxItemPayload(
    val item: VasVkWorkCheckBoxItem,
    override val id: Int = 324,
) : Payload
