/*
 * Converts identity card, label and phone responses into the Web identity types. The card mapping
 * builds six independent lists: phones, emails, addresses, countries, cities and limits. Each is a
 * mutable list that is empty when its source is null, and they are passed to WebIdentityCardData
 * in that order.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityLimit
import com.vk.superapp.api.dto.identity.WebIdentityPhone

internal class IdentityMapper {

    fun mapToWebIdentityCardData(response: IdentityGetCardResponseDto): WebIdentityCardData {
        val phones = response.phones?.map {
            // Each phone, email and address must carry an id; a null id throws
            // IllegalArgumentException from requireNotNull and aborts the whole card mapping.
            val id = requireNotNull(it.id)
            WebIdentityPhone(
                WebIdentityLabel(it.label.id ?: 0, it.label.name),
                it.number,
                id
            )
        }?.toMutableList() ?: mutableListOf()

        val emails = response.emails?.map {
            val id = requireNotNull(it.id)
            WebIdentityEmail(
                WebIdentityLabel(it.label.id ?: 0, it.label.name),
                it.email,
                id
            )
        }?.toMutableList() ?: mutableListOf()

        val addresses = response.addresses?.map {
            val id = requireNotNull(it.id)
            WebIdentityAddress(
                WebIdentityLabel(it.label.id ?: 0, it.label.name),
                it.fullAddress,
                it.postalCode,
                it.specifiedAddress,
                id,
                it.cityId,
                it.countryId
            )
        }?.toMutableList() ?: mutableListOf()

        val countries = response.countries?.map {
            WebCountry().apply {
                id = it.id
                name = it.title
            }
        }?.toMutableList() ?: mutableListOf()

        val cities = response.cities?.map {
            // Cities get an empty area and region and are not marked important, since only the id
            // and title are read from the response.
            WebCity().apply {
                id = it.id
                title = it.title
                area = ""
                region = ""
                important = false
            }
        }?.toMutableList() ?: mutableListOf()

        val limits = response.limits?.map {
            WebIdentityLimit(
                type = it.type,
                maxCount = it.maxCount
            )
        }?.toMutableList() ?: mutableListOf()

        return WebIdentityCardData(phones, emails, addresses, countries, cities, limits)
    }

    fun mapToWebIdentityLabels(response: List<IdentityLabelDto>): List<WebIdentityLabel> {
        return response.map { WebIdentityLabel(it.id ?: 0, it.name) }
    }

    /**
     * The label comes from the caller rather than the response, which supplies only the phone and
     * its id.
     */
    fun mapToWebIdentityPhone(
        response: IdentityPhoneResponseDto,
        label: WebIdentityLabel
    ): WebIdentityPhone {
        return WebIdentityPhone(
            label = label,
            phone = response.phone,
            id = response.id
        )
    }
}
