/*
 * Converts a cities response into a list of WebCity, one per item. Missing area and region become
 * empty strings, and a city counts as important only when its flag equals YES.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.superapp.api.dto.identity.WebCity

internal class DatabaseMapper {

    /**
     * @see com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto to [List]<[WebCity]>
     */
    fun mapCities(generated: DatabaseGetCitiesResponseDto): List<WebCity> {
        return generated.items.map { city ->
            WebCity(
                city.id,
                city.title,
                city.area ?: "",
                city.region ?: "",
                city.important == BaseBoolIntDto.YES
            )
        }
    }
}
