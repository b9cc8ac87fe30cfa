// Stand-in for the VK SuperApp SDK's generated com.vk.superapp.api.generated.account.AccountService (the maker's own SDK): the calls of the
// "account" API group that this tree makes (account.getCounters, used to check a token), in the style of the services beside it.
package com.vk.superapp.api.generated.account

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.account.dto.AccountAccountCountersDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

interface AccountService {

    fun accountGetCounters(): ApiMethodCall<AccountAccountCountersDto> =
        InternalApiMethodCall("account.getCounters", ::parseGetCountersResponse, ::parseGetCountersRootStream)

    private fun parseGetCountersResponse(reader: JsonReader): AccountAccountCountersDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<AccountAccountCountersDto>>(
            reader,
            TypeToken.getParameterized(SingleRootResponseDto::class.java, AccountAccountCountersDto::class.java).type
        ).response

    private fun parseGetCountersRootStream(stream: InputStream): RootResponseDto<AccountAccountCountersDto> =
        GsonHolder.gson.fromJson<RootResponseDto<AccountAccountCountersDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(RootResponseDto::class.java, AccountAccountCountersDto::class.java).type
        )
}
