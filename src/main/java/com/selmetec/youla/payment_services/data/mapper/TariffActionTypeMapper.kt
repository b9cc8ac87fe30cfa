/*
 * Maps an action-type string to the TariffActionType whose value equals it, or UNKNOWN when the
 * string is null or matches none.
 */
package com.selmetec.youla.payment_services.data.mapper

import com.selmetec.youla.payment_services.TariffActionType
import javax.inject.Inject

class TariffActionTypeMapper @Inject constructor() {

    fun map(actionType: String?) = TariffActionType.values()
        .firstOrNull { it.value == actionType }
        ?: TariffActionType.UNKNOWN
}
