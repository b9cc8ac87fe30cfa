/*
 * Builds typed calls to the educationMembership remote API methods for accepting, declining,
 * creating and editing membership requests and invites. Each public method creates an
 * InternalApiMethodCall from a method name, a JsonReader parser and an InputStream parser. It then
 * adds its arguments as named snake_case parameters. The two parsers of each method differ: the
 * reader one unwraps the response field of a SingleRootResponseDto, while the stream one returns
 * the whole RootResponseDto envelope. The service holds no state; every call object is built
 * fresh, and every roles list is sent as one JSON string.
 */
package com.vk.superapp.api.generated.educationMembership

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.educationMembership.dto.EducationMembershipGetInvitesResponseDto
import com.vk.api.generated.educationMembership.dto.EducationMembershipGetRequestResponseDto
import com.vk.api.generated.educationMembership.dto.EducationMembershipGetRequestsResponseDto
import com.vk.api.generated.educationMembership.dto.EducationMembershipInviteDto
import com.vk.dto.common.id.UserId
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every member of this interface has a body, so an implementing class needs nothing of its own.
 * The this:: parser references bind to that implementing instance, and the private parsers can be
 * reached only through the calls built here.
 */
interface EducationMembershipService {
    /**
     * @param id - Request ID
     * @param organizationId - Organization ID
     */
    public fun educationMembershipAcceptRequest(id: UserId, organizationId: UserId): ApiMethodCall<BaseBoolIntDto> = InternalApiMethodCall<BaseBoolIntDto>(
        "educationMembership.acceptRequest",
        this::parseAcceptRequestResponse,
        this::parseAcceptRequestStream,
    ).apply {
        // The request id is typed as UserId, like the organization id, so both pass through the
        // same addParam overload.
        addParam("id", id)
        addParam("organization_id", organizationId)
    }

    /**
     * Generics are erased at runtime, so getParameterized rebuilds
     * SingleRootResponseDto<BaseBoolIntDto> for Gson. Without it, Gson would read the response
     * field as a generic map instead of BaseBoolIntDto. Only the inner response is returned and
     * the wrapper is dropped.
     */
    private fun parseAcceptRequestResponse(it: JsonReader): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseBoolIntDto::class.java).type
        ).response

    /**
     * Unlike the reader parser, this one keeps the RootResponseDto envelope and returns it whole,
     * so whoever uses the stream path does the unwrapping.
     */
    private fun parseAcceptRequestStream(it: InputStream): RootResponseDto<BaseBoolIntDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java).type
        )

    /**
     * @param roles - Array of roles
     * @param expireTime - Invite expiration time (offset in seconds)
     * @param expireCount - Invite expiration activation count
     */
    public fun educationMembershipCreateGeneralInvite(
        organizationId: UserId,
        roles: List<JsonObject>,
        expireTime: Int? = null,
        expireCount: Int? = null,
    ): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall<BaseOkResponseDto>(
            "educationMembership.createGeneralInvite",
            this::parseCreateGeneralInviteResponse,
            this::parseCreateGeneralInviteStream,
        ).apply {
            addParam("organization_id", organizationId)
            // Roles are serialized with the shared Gson instance into a single JSON array string.
            // Two role objects become one value shaped like [{...},{...}], and an empty list sends
            // [].
            addParam("roles", GsonHolder.gson.toJson(roles))
            // A null expireTime leaves expire_time out of the request entirely rather than sending
            // an empty value.
            expireTime?.let {
                // The bounds 1800 and 1209600 given here are the same numbers as EXPIRE_TIME_MIN
                // and EXPIRE_TIME_MAX below. For expireTime = 3600, addParam receives 3600
                // together with those two bounds. Since nothing links the literals to the
                // constants, a change in one place must be repeated in the other.
                addParam("expire_time", it, 1800, 1209600)
            }
            expireCount?.let {
                // expire_count follows the same pattern, with bounds 1 and 100 mirroring
                // EXPIRE_COUNT_MIN and EXPIRE_COUNT_MAX, and is omitted when expireCount is null.
                addParam("expire_count", it, 1, 100)
            }
        }

    /**
     * Same unwrapping as the accept parser, but typed to BaseOkResponseDto, which is what all four
     * create and edit calls here return.
     */
    private fun parseCreateGeneralInviteResponse(it: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseOkResponseDto::class.java).type
        ).response

    /**
     * Stream counterpart that returns the RootResponseDto<BaseOkResponseDto> envelope without
     * unwrapping it.
     */
    private fun parseCreateGeneralInviteStream(it: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )

    /**
     * @param userId - User ID
     * @param organizationId - Organization ID
     * @param roles - Array of roles
     */
    public fun educationMembershipCreatePersonalInvite(
        userId: UserId,
        organizationId: UserId,
        roles: List<JsonObject>,
    ): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall<BaseOkResponseDto>(
            "educationMembership.createPersonalInvite",
            this::parseCreatePersonalInviteResponse,
            this::parseCreatePersonalInviteStream,
        ).apply {
            // Unlike the general invite, this call names one user and takes no expiry parameters.
            addParam("user_id", userId)
            addParam("organization_id", organizationId)
            // Roles are encoded exactly as in the general invite, so both invite calls share one
            // wire format for the roles list.
            addParam("roles", GsonHolder.gson.toJson(roles))
        }

    /**
     * Reader parser that returns only the BaseOkResponseDto inside the single-root wrapper.
     */
    private fun parseCreatePersonalInviteResponse(it: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseOkResponseDto::class.java).type
        ).response

    /**
     * Stream parser that keeps the full envelope, as the other stream parsers do.
     */
    private fun parseCreatePersonalInviteStream(it: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )

    /**
     * @param roles - Array of roles
     * @param inviteId - Invite ID
     */
    public fun educationMembershipCreateRequest(
        organizationId: UserId,
        roles: List<JsonObject>,
        inviteId: UserId? = null,
    ): ApiMethodCall<BaseOkResponseDto> =
        InternalApiMethodCall<BaseOkResponseDto>(
            "educationMembership.createRequest",
            this::parseCreateRequestResponse,
            this::parseCreateRequestStream,
        ).apply {
            addParam("organization_id", organizationId)
            addParam("roles", GsonHolder.gson.toJson(roles))
            // When inviteId is null, no invite_id parameter is added. A request can therefore be
            // created with or without naming an invite.
            inviteId?.let {
                addParam("invite_id", it)
            }
        }

    /**
     * Unwraps the response field to the BaseOkResponseDto result of createRequest.
     */
    private fun parseCreateRequestResponse(it: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseOkResponseDto::class.java).type
        ).response

    /**
     * Returns the untouched RootResponseDto envelope for the stream path.
     */
    private fun parseCreateRequestStream(it: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )

    /**
     * @param id - Request ID
     * @param organizationId - Organization ID
     */
    public fun educationMembershipDeclineRequest(
        id: UserId,
        organizationId: UserId,
        reason: String,
        reasonText: String? = null,
    ): ApiMethodCall<BaseBoolIntDto> = InternalApiMethodCall<BaseBoolIntDto>(
        "educationMembership.declineRequest",
        this::parseDeclineRequestResponse,
        this::parseDeclineRequestStream,
    ).apply {
        // The request being declined is identified by id plus organization_id, the same pair that
        // acceptRequest takes.
        addParam("id", id)
        addParam("organization_id", organizationId)
        // reason is always sent. reasonText is the only optional part and is added only when it is
        // not null.
        addParam("reason", reason)
        reasonText?.let {
            addParam("reason_text", it)
        }
    }

    /**
     * Declining yields BaseBoolIntDto, the same result type as accepting, so both can be handled
     * alike.
     */
    private fun parseDeclineRequestResponse(it: JsonReader): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseBoolIntDto::class.java).type
        ).response

    /**
     * Stream form of the decline result, returned still wrapped.
     */
    private fun parseDeclineRequestStream(it: InputStream): RootResponseDto<BaseBoolIntDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java).type
        )

    /**
     * @param inviteId - Invite ID
     * @param organizationId - Organization ID
     */
    public fun educationMembershipDeleteInvite(inviteId: UserId, organizationId: UserId): ApiMethodCall<BaseBoolIntDto> =
        InternalApiMethodCall<BaseBoolIntDto>(
            "educationMembership.deleteInvite",
            this::parseDeleteInviteResponse,
            this::parseDeleteInviteStream,
        ).apply {
            // Deleting an invite takes both the invite id and the organization id, and both are
            // required.
            addParam("invite_id", inviteId)
            addParam("organization_id", organizationId)
        }

    /**
     * Unwraps the BaseBoolIntDto result of deleteInvite from its single-root wrapper.
     */
    private fun parseDeleteInviteResponse(it: JsonReader): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseBoolIntDto::class.java).type
        ).response

    /**
     * Keeps the RootResponseDto envelope for the stream path.
     */
    private fun parseDeleteInviteStream(it: InputStream): RootResponseDto<BaseBoolIntDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseBoolIntDto::class.java).type
        )

    /**
     * @param id - Request ID
     * @param organizationId - Organization ID
     * @param roles - Array of roles
     */
    public fun educationMembershipEditRequest(
        id: UserId,
        organizationId: UserId,
        roles: List<JsonObject>,
    ): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>(
        "educationMembership.editRequest",
        this::parseEditRequestResponse,
        this::parseEditRequestStream,
    ).apply {
        // The request is identified by id plus organization_id, as in accept and decline.
        addParam("id", id)
        addParam("organization_id", organizationId)
        // The whole roles list is serialized into one value, in the same form that createRequest
        // uses.
        addParam("roles", GsonHolder.gson.toJson(roles))
    }

    /**
     * Returns only the inner BaseOkResponseDto of the edit result.
     */
    private fun parseEditRequestResponse(it: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            BaseOkResponseDto::class.java).type
        ).response

    /**
     * Stream parser that returns the envelope as read.
     */
    private fun parseEditRequestStream(it: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type
        )

    /**
     * @param hash - Hash from invite link
     */
    public fun educationMembershipGetInviteLinkPreview(hash: String): ApiMethodCall<EducationMembershipInviteDto> =
        InternalApiMethodCall<EducationMembershipInviteDto>(
            "educationMembership.getInviteLinkPreview",
            this::parseInviteLinkPreviewResponse,
            this::parseInviteLinkPreviewStream,
        ).apply {
            // The hash is sent as given, with no encoding or trimming here.
            addParam("hash", hash)
        }

    /**
     * This stream parser is declared before the reader parser, unlike the earlier pairs.
     * Declaration order has no effect, because the call refers to each parser by reference.
     */
    private fun parseInviteLinkPreviewStream(it: InputStream): RootResponseDto<EducationMembershipInviteDto> =
        GsonHolder.gson.fromJson(
            InputStreamReader(it),
            TypeToken.getParameterized(RootResponseDto::class.java, EducationMembershipInviteDto::class.java).type
        )

    /**
     * Unwraps an EducationMembershipInviteDto from the single-root wrapper.
     */
    private fun parseInviteLinkPreviewResponse(it: JsonReader): EducationMembershipInviteDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EducationMembershipInviteDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            EducationMembershipInviteDto::class.java).type
        ).response

    /**
     * @param organizationId - Organization ID
     */
    public fun educationMembershipGetInvites(organizationId: UserId): ApiMethodCall<EducationMembershipGetInvitesResponseDto> =
        InternalApiMethodCall<EducationMembershipGetInvitesResponseDto>(
            "educationMembership.getInvites",
            this::parseGetInvitesResponse,
            this::parseGetInvitesStream,
        ).apply {
            // organization_id is the only parameter, so the invites returned are selected by
            // organization alone.
            addParam("organization_id", organizationId)
        }

    /**
     * Builds RootResponseDto<EducationMembershipGetInvitesResponseDto> with getParameterized so
     * Gson knows the inner type.
     */
    private fun parseGetInvitesStream(it: InputStream): RootResponseDto<EducationMembershipGetInvitesResponseDto>
            = GsonHolder.gson.fromJson(
        InputStreamReader(it),
        TypeToken.getParameterized(RootResponseDto::class.java,
        EducationMembershipGetInvitesResponseDto::class.java).type
    )

    /**
     * Returns only the response field, dropping the wrapper.
     */
    private fun parseGetInvitesResponse(it: JsonReader): EducationMembershipGetInvitesResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EducationMembershipGetInvitesResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            EducationMembershipGetInvitesResponseDto::class.java).type
        ).response

    /**
     * @param id - Request ID
     * @param organizationId - Organization ID
     */
    public fun educationMembershipGetRequest(id: UserId, organizationId: UserId):
            ApiMethodCall<EducationMembershipGetRequestResponseDto> =
        InternalApiMethodCall<EducationMembershipGetRequestResponseDto>(
            "educationMembership.getRequest",
            this::parseGetRequestResponse,
            this::parseGetRequestStream,
        ).apply {
            // A single request is fetched by the same id and organization_id pair used by accept,
            // decline and edit.
            addParam("id", id)
            addParam("organization_id", organizationId)
        }

    /**
     * Stream parser that keeps the envelope around EducationMembershipGetRequestResponseDto.
     */
    private fun parseGetRequestStream(it: InputStream): RootResponseDto<EducationMembershipGetRequestResponseDto>
            = GsonHolder.gson.fromJson(
        InputStreamReader(it),
        TypeToken.getParameterized(RootResponseDto::class.java,
        EducationMembershipGetRequestResponseDto::class.java).type
    )

    /**
     * Reader parser that unwraps EducationMembershipGetRequestResponseDto.
     */
    private fun parseGetRequestResponse(it: JsonReader): EducationMembershipGetRequestResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EducationMembershipGetRequestResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            EducationMembershipGetRequestResponseDto::class.java).type
        ).response

    /**
     * Takes no arguments and adds no parameters, so there is no apply block. The call carries only
     * its method name and its two parsers.
     */
    public fun educationMembershipGetRequests(): ApiMethodCall<EducationMembershipGetRequestsResponseDto> =
        InternalApiMethodCall<EducationMembershipGetRequestsResponseDto>(
            "educationMembership.getRequests",
            this::parseGetRequestsResponse,
            this::parseGetRequestsStream,
        )

    /**
     * Stream parser for the request list, returned still wrapped in RootResponseDto.
     */
    private fun parseGetRequestsStream(it: InputStream): RootResponseDto<EducationMembershipGetRequestsResponseDto>
            = GsonHolder.gson.fromJson(
        InputStreamReader(it),
        TypeToken.getParameterized(RootResponseDto::class.java,
        EducationMembershipGetRequestsResponseDto::class.java).type
    )

    /**
     * Unwraps the EducationMembershipGetRequestsResponseDto list result.
     */
    private fun parseGetRequestsResponse(it: JsonReader): EducationMembershipGetRequestsResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<EducationMembershipGetRequestsResponseDto>>(
            it,
            TypeToken.getParameterized(SingleRootResponseDto::class.java,
            EducationMembershipGetRequestsResponseDto::class.java).type
        ).response

    /**
     * Exposes the general-invite bounds as constants. They are Long, whereas
     * educationMembershipCreateGeneralInvite takes Int arguments and passes its own literal
     * bounds, so the two sets agree only by value and not by reference.
     */
    public object EducationMembershipCreateGeneralInviteRestrictions {
        /**
         * Smallest expireTime, in seconds, matching the lower bound passed for expire_time.
         */
        public const val EXPIRE_TIME_MIN: Long = 1800L

        /**
         * Largest expireTime, in seconds, matching the upper bound passed for expire_time.
         */
        public const val EXPIRE_TIME_MAX: Long = 1209600L

        /**
         * Smallest expireCount, matching the lower bound passed for expire_count.
         */
        public const val EXPIRE_COUNT_MIN: Long = 1L

        /**
         * Largest expireCount, matching the upper bound passed for expire_count.
         */
        public const val EXPIRE_COUNT_MAX: Long = 100L
    }
}
