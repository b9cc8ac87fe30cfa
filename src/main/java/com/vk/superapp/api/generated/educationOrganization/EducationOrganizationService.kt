/*
 * Describes one API call, educationOrganization.getOrganizationState, as an ApiMethodCall object
 * and supplies the two Gson parsers that object carries. The public method builds an
 * InternalApiMethodCall from the method name and both parsers, attaches organization_id and
 * returns it, so no response is read inside this method. Both parsers use the shared Gson from
 * GsonHolder and differ only in the wrapper they decode.
 */
package com.vk.superapp.api.generated.educationOrganization

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.educationOrganization.dto.EducationOrganizationGetOrganizationStateResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface EducationOrganizationService {
    fun educationOrganizationGetOrganizationState(organizationId: Int): ApiMethodCall<EducationOrganizationGetOrganizationStateResponseDto> {
        val call = InternalApiMethodCall(
                "educationOrganization.getOrganizationState",
                { reader -> reader.readOrganizationStateResponse() },
                { inputStream -> inputStream.readOrganizationStateRoot() },
        )
        // The Int id is passed on unchanged, with no range check here, so a zero or negative id is
        // sent as given.
        call.addParam("organization_id", organizationId)
        return call
    }

    private fun InputStream.readOrganizationStateRoot() =
        GsonHolder.gson.fromJson(
            InputStreamReader(this),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                EducationOrganizationGetOrganizationStateResponseDto::class.java,
            ),
        ) as RootResponseDto<EducationOrganizationGetOrganizationStateResponseDto>

    /**
     * Decodes the SingleRootResponseDto envelope and returns only its response field, dropping the
     * wrapper.
     */
    private fun JsonReader.readOrganizationStateResponse(): EducationOrganizationGetOrganizationStateResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EducationOrganizationGetOrganizationStateResponseDto>>(
            this@readOrganizationStateResponse,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                EducationOrganizationGetOrganizationStateResponseDto::class.java,
            ).type,
        ).response
}
