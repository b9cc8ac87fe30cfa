/*
 * Sends a VK access token through AuthApi's add-token mutation and turns the GraphQL reply into a
 * flat Result that holds a Code and, in one case, extra Data. addVkToken maps over the Single that
 * the API returns. A reply with no addVkToken payload therefore reaches subscribers as an error,
 * while each recognized response branch becomes a Code.
 */
package com.selmetec.youla.auth.vkbinding.interactor

import com.selmetec.youla.AddVkTokenMutation
import com.selmetec.youla.auth.data.api.AuthApi
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject

class AddVkTokenInteractor @Inject constructor(
    private val authApi: AuthApi,
    private val resourceProvider: ResourceProvider
) {
    fun addAccessToken(accessToken: String, userId: Long, forceBinding: Boolean): Single<Result> {
        // userId is sent to the API as a string, and forceBinding is passed through unchanged.
        return authApi.vkTokenAdd(accessToken, userId.toString(), forceBinding)
            .map { mapMutationData(it) }
    }

    private fun mapMutationData(data: AddVkTokenMutation.Data): Result {
        return data.addVkToken
            ?.let(::mapVkTokenResponse)
            ?: throw GqlApiException(message = resourceProvider.getString(R.string.unknown_error))
    }

    private fun mapVkTokenResponse(response: AddVkTokenMutation.AddVkToken): Result {
        val tokenNeedsExtension = response.onVkCrosspostingTokenNeedsExtension
        // Branches are checked top to bottom and the first non-null one wins, so a reply that
        // fills none of them yields UNKNOWN_ERROR.
        return when {
            response.vkCrosspostingActionSuccess != null -> Result(Result.Code.SUCCESS)
            response.vkCrosspostingInvalidVkTokenError != null -> Result(Result.Code.VK_TOKEN_INVALID)
            response.onVkCrosspostingVkTokenAlreadyUsedError != null -> Result(Result.Code.VK_TOKEN_ALREADY_USED_ERROR)
            response.onVkCrosspostingVkAccountIsBlockedError != null -> Result(Result.Code.VK_ACCOUNT_BLOCKED_ERROR)
            // This is the only branch that fills Data, and vkId is converted with toLong.
            tokenNeedsExtension != null -> {
                Result(
                    Result.Code.VK_TOKEN_NEEDS_EXTENSION_ERROR,
                    Result.Data(
                        tokenNeedsExtension.vkId.toLong(),
                        tokenNeedsExtension.partialToken,
                        tokenNeedsExtension.extendHash
                    )
                )
            }
            else -> Result(Result.Code.UNKNOWN_ERROR)
        }
    }

    /**
     * As this class builds it, data is set only when code is VK_TOKEN_NEEDS_EXTENSION_ERROR.
     */
    class Result (
        val code: Code,
        val data: Data? = null
    ) {

        enum class Code {
            SUCCESS,
            VK_TOKEN_INVALID,
            VK_TOKEN_ALREADY_USED_ERROR,
            VK_ACCOUNT_BLOCKED_ERROR,
            UNKNOWN_ERROR,
            VK_TOKEN_NEEDS_EXTENSION_ERROR
        }
        class Data(
            val vkId: Long,
            val partialToken: String,
            val extendHash: String)
    }
}
