/*
 * Injectable wrapper around the DTO conversion extensions. Callers can map a whole advertisement,
 * as RbAdvertisementApi does, or only an AdChoices block, where a null input gives null.
 */
package com.selmetec.youla.nativead.data.mapper

import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisementDto
import javax.inject.Inject

class RbAdvertisementMapper @Inject constructor() {

    fun mapToRbAdvertisement(from: RbAdvertisementDto): RbAdvertisement =
        from.toRbAdvertisement()

    fun mapToRbAdvertisementAdChoices(
        from: RbAdvertisementDto.AdChoices?
    ): RbAdvertisement.AdChoices? =
        from?.toAdChoices()
}
