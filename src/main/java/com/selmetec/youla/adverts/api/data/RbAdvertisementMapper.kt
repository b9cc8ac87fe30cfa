/*
 * Converts the parsed DTO into the display model. The ad-choices mapping accepts null and may
 * return null.
 */
package com.selmetec.youla.adverts.api.data

interface RbAdvertisementMapper {
    fun mapToRbAdvertisement(from: RbAdvertisementDto): RbAdvertisement
    fun mapToRbAdvertisementAdChoices(from: RbAdvertisementDto.AdChoices?): RbAdvertisement.AdChoices?
}
