/*
 * Implements RbAdvertisementMapper by delegating to the top-level toRbAdvertisement and
 * toAdChoices functions in the same package.
 */
package com.selmetec.youla.adverts.impl.internal.data.mapper

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import javax.inject.Inject

class RbAdvertisementMapperImpl @Inject constructor() : RbAdvertisementMapper {

    override fun mapToRbAdvertisement(from: RbAdvertisementDto): RbAdvertisement = toRbAdvertisement(from)

    /**
     * A null AdChoices yields null without calling toAdChoices.
     */
    override fun mapToRbAdvertisementAdChoices(from: RbAdvertisementDto.AdChoices?): RbAdvertisement.AdChoices? =
        from?.let { toAdChoices(it) }
}
