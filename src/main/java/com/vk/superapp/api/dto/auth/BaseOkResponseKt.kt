/*
 * Maps the API enum to the domain one; any value other than OK becomes FAILURE.
 */
package com.vk.superapp.api.dto.auth

import com.vk.api.generated.base.dto.BaseOkResponseDto

fun BaseOkResponseDto.toDomain() = when(this) {
    BaseOkResponseDto.OK -> BaseOkResponse.OK
    else -> BaseOkResponse.FAILURE
}
