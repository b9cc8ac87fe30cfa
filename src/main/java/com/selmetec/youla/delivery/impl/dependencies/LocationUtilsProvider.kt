/*
 * Supplies a default map center Location, which InternalDeliveryModule passes to
 * DeliveryDataViewModel.
 */
package com.selmetec.youla.delivery.impl.dependencies

import com.selmetec.youla.location.common.data.model.Location

interface LocationUtilsProvider {
    fun getCenterWorldPoint(): Location
}
