/*
 * Maps VAS ids 1, 2 and 3 to PREMIUM, TURBO and SUPER; any other id becomes UNKNOWN without
 * logging.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.models.domain.VasType

import javax.inject.Inject

class VasIdToVasTypeMapper @Inject constructor() {

    fun map(vasId: Long): VasType = when(vasId){
        1L -> VasType.PREMIUM
        2L -> VasType.TURBO
        3L -> VasType.SUPER
        else -> VasType.UNKNOWN
    }

}
