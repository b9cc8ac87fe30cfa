/*
 * Maps VAS ids 1, 2 and 3 to the PREMIUM, TURBO and SUPER auto-promotion types.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.type.ProductAutoPromotionType

import javax.inject.Inject

import timber.log.Timber

class VasIdToAutoPromotionTypeMapper @Inject constructor() {

    fun map(vasId: Long): ProductAutoPromotionType = when(vasId){
        1L -> ProductAutoPromotionType.PREMIUM
        2L -> ProductAutoPromotionType.TURBO
        3L -> ProductAutoPromotionType.SUPER
        else -> {
            // Any other id is logged through Timber and mapped to UNKNOWN__ rather than thrown, so
            // callers must handle that value.
            Timber.e(IllegalArgumentException("Unknown vas.id: $vasId"))
            ProductAutoPromotionType.UNKNOWN__
        }
    }

}
