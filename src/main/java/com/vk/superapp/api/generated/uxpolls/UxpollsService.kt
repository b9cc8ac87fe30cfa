package com.vk.superapp.api.generated.uxpolls

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.core.ApiMethodCall
import com.vk.api.generated.core.RootResponseDto
import com.vk.api.generated.uxpolls.dto.UxpollsAnswerDto
import com.vk.api.generated.uxpolls.dto.UxpollsGetResponseDto
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.SingleRootResponseDto
import java.io.InputStream
import java.io.InputStreamReader

/**
 * service: uxpolls
 */
interface UxpollsService {
    /**
     * Builds an uxpolls.get call; the response is not cached.
     *
     * @param extUserId Client external user id. min = 0
     * @param triggers List of triggers
     * @param project Project key
     * @param notifier Notifier
     * @param userPlatform User Platform
     * @param userLocale User Locale
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsGet(
        extUserId: Long,
        triggers: List<String>,
        project: String? = null,
        notifier: String? = null,
        userPlatform: String? = null,
        userLocale: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<UxpollsGetResponseDto> {
        // The call gets two parsers: one reads from a JsonReader and returns just the payload, and
        // the other reads an InputStream and returns the envelope. Both must name the same payload
        // type as the ApiMethodCall result.
        val call = InternalApiMethodCall(
            "uxpolls.get",
            ::parseGetResponse,
            ::parseGetRootStream
        )

        // Only uxpolls.get sets a cache-control value. The other calls in this service leave it at
        // whatever the call object has by default.
        call.cacheControl = "no-cache"
        // The third argument is the method's EXT_USER_ID_MIN constant, 0, matching the documented
        // "min = 0". Each method reads it from its own Restrictions object.
        call.addParam("ext_user_id", extUserId, UxpollsGetRestrictions.EXT_USER_ID_MIN)
        call.addParam("triggers", triggers)
        // Each optional parameter is added only when it is non-null. A null leaves the key out of
        // the request entirely rather than sending an empty value.
        project?.let { call.addParam("project", it) }
        notifier?.let { call.addParam("notifier", it) }
        userPlatform?.let { call.addParam("user_platform", it) }
        userLocale?.let { call.addParam("user_locale", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    /**
     * The generic envelope type is built with TypeToken.getParameterized because the type argument
     * is erased at runtime. Without it, Gson would not know to read the response field as
     * UxpollsGetResponseDto. Only the inner response is returned, and the envelope is dropped.
     */
    private fun parseGetResponse(reader: JsonReader): UxpollsGetResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<UxpollsGetResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                UxpollsGetResponseDto::class.java
            ).type
        ).response

    /**
     * This is the stream variant. It keeps the whole RootResponseDto envelope instead of
     * unwrapping it, so the caller gets the full root object read from the raw stream.
     */
    private fun parseGetRootStream(stream: InputStream): RootResponseDto<UxpollsGetResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<UxpollsGetResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                UxpollsGetResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.getById call.
     *
     * @param extUserId Client external user id. min = 0
     * @param pollIds Poll ids
     * @param project Project key
     * @param notifier Notifier
     * @param userLocale User Locale
     * @param userPlatform User Platform
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsGetById(
        extUserId: Long,
        pollIds: List<Int>,
        project: String? = null,
        notifier: String? = null,
        userLocale: String? = null,
        userPlatform: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<UxpollsGetResponseDto> {
        val call = InternalApiMethodCall(
            "uxpolls.getById",
            ::parseGetByIdResponse,
            ::parseGetByIdRootStream
        )

        // The parameter order differs from uxpolls.get: user_locale comes before user_platform
        // here. This follows the order of the function's own parameters.
        call.addParam("ext_user_id", extUserId, UxpollsGetByIdRestrictions.EXT_USER_ID_MIN)
        call.addParam("poll_ids", pollIds)
        project?.let { call.addParam("project", it) }
        notifier?.let { call.addParam("notifier", it) }
        userLocale?.let { call.addParam("user_locale", it) }
        userPlatform?.let { call.addParam("user_platform", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    /**
     * uxpolls.getById answers with the same UxpollsGetResponseDto shape as uxpolls.get, so this
     * parser matches parseGetResponse in all but name.
     */
    private fun parseGetByIdResponse(reader: JsonReader): UxpollsGetResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<UxpollsGetResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                UxpollsGetResponseDto::class.java
            ).type
        ).response

    private fun parseGetByIdRootStream(stream: InputStream): RootResponseDto<UxpollsGetResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<UxpollsGetResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                UxpollsGetResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.hide call.
     *
     * @param extUserId Client external user id. min = 0
     * @param pollId Poll id
     * @param trigger Trigger
     * @param userPlatform User Platform
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsHide(
        extUserId: Long,
        pollId: Int,
        trigger: String,
        userPlatform: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall(
            "uxpolls.hide",
            ::parseHideResponse,
            ::parseHideRootStream
        )

        // uxpolls.hide has no project, notifier or locale parameters. Only the user fields listed
        // below can be added.
        call.addParam("ext_user_id", extUserId, UxpollsHideRestrictions.EXT_USER_ID_MIN)
        call.addParam("poll_id", pollId)
        call.addParam("trigger", trigger)
        userPlatform?.let { call.addParam("user_platform", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    private fun parseHideResponse(reader: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        ).response

    private fun parseHideRootStream(stream: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.interact call.
     *
     * @param extUserId Client external user id. min = 0
     * @param trigger Trigger
     * @param event Event
     * @param project Project key
     * @param notifier Notifier
     * @param pollId Poll id. min = 0, max = 100000
     * @param userPlatform User Platform
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsInteract(
        extUserId: Long,
        trigger: String,
        event: String,
        project: String? = null,
        notifier: String? = null,
        pollId: Int? = null,
        userPlatform: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall(
            "uxpolls.interact",
            ::parseInteractResponse,
            ::parseInteractRootStream
        )

        call.addParam("ext_user_id", extUserId, UxpollsInteractRestrictions.EXT_USER_ID_MIN)
        call.addParam("trigger", trigger)
        call.addParam("event", event)
        project?.let { call.addParam("project", it) }
        notifier?.let { call.addParam("notifier", it) }
        // poll_id is the only optional parameter here with bounds. It is sent only when given, and
        // the bounds 0 and 100000 are the same as POLL_ID_MIN and POLL_ID_MAX in
        // UxpollsInteractRestrictions, so a change to one pair should also go to the other.
        pollId?.let {
            call.addParam(
                "poll_id",
                it,
                0,
                100000
            )
        }
        userPlatform?.let { call.addParam("user_platform", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    private fun parseInteractResponse(reader: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        ).response

    private fun parseInteractRootStream(stream: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.notified call.
     *
     * @param extUserId Client external user id. min = 0
     * @param pollId Poll id
     */
    fun uxpollsNotified(extUserId: Long, pollId: Int): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall(
            "uxpolls.notified",
            ::parseNotifiedResponse,
            ::parseNotifiedRootStream
        )

        // uxpolls.notified takes only the user and poll ids and has no optional parameters.
        call.addParam("ext_user_id", extUserId, UxpollsNotifiedRestrictions.EXT_USER_ID_MIN)
        call.addParam("poll_id", pollId)
        return call
    }

    private fun parseNotifiedResponse(reader: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        ).response

    private fun parseNotifiedRootStream(stream: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.view call.
     *
     * @param extUserId Client external user id. min = 0
     * @param pollId Poll id
     * @param trigger Trigger
     * @param userPlatform User Platform
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsView(
        extUserId: Long,
        pollId: Int,
        trigger: String,
        userPlatform: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall(
            "uxpolls.view",
            ::parseViewResponse,
            ::parseViewRootStream
        )

        // uxpolls.view takes the same required fields as hide: user id, poll id and trigger.
        call.addParam("ext_user_id", extUserId, UxpollsViewRestrictions.EXT_USER_ID_MIN)
        call.addParam("poll_id", pollId)
        call.addParam("trigger", trigger)
        userPlatform?.let { call.addParam("user_platform", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    private fun parseViewResponse(reader: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseOkResponseDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        ).response

    private fun parseViewRootStream(stream: InputStream): RootResponseDto<BaseOkResponseDto> =
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                BaseOkResponseDto::class.java
            ).type
        )

    /**
     * Builds an uxpolls.answer call; the answers are sent as JSON.
     *
     * @param extUserId Client external user id. min = 0
     * @param pollId Poll id
     * @param trigger Trigger
     * @param answers List of answers
     * @param userPlatform User Platform
     * @param userAge User Age
     * @param userSex User Sex
     * @param userRegistrationDate User Registration Date
     * @param userCountryIso2 User country code (ISO2)
     */
    fun uxpollsAnswer(
        extUserId: Long,
        pollId: Int,
        trigger: String,
        answers: List<UxpollsAnswerDto>,
        userPlatform: String? = null,
        userAge: Int? = null,
        userSex: Int? = null,
        userRegistrationDate: Int? = null,
        userCountryIso2: String? = null,
    ): ApiMethodCall<BaseBoolIntDto> {
        val call = InternalApiMethodCall(
            "uxpolls.answer",
            ::parseAnswerResponse,
            ::parseAnswerRootStream
        )

        call.addParam("ext_user_id", extUserId, UxpollsAnswerRestrictions.EXT_USER_ID_MIN)
        call.addParam("poll_id", pollId)
        call.addParam("trigger", trigger)
        // Unlike the triggers and poll_ids lists, the answers go out as one string: the whole list
        // is serialized to a JSON array by the shared Gson instance. An empty list is sent as
        // "[]", not left out.
        call.addParam("answers", GsonHolder.gson.toJson(answers))
        userPlatform?.let { call.addParam("user_platform", it) }
        userAge?.let { call.addParam("user_age", it) }
        userSex?.let { call.addParam("user_sex", it) }
        userRegistrationDate?.let { call.addParam("user_registration_date", it) }
        userCountryIso2?.let { call.addParam("user_country_iso2", it) }
        return call
    }

    /**
     * uxpolls.answer is the only call here whose result is BaseBoolIntDto. Hide, interact,
     * notified and view all return BaseOkResponseDto.
     */
    private fun parseAnswerResponse(reader: JsonReader): BaseBoolIntDto =
        GsonHolder.gson.fromJson<SingleRootResponseDto<BaseBoolIntDto>>(
            reader,
            TypeToken.getParameterized(
                SingleRootResponseDto::class.java,
                BaseBoolIntDto::class.java
            ).type
        ).response

    private fun parseAnswerRootStream(stream: InputStream): RootResponseDto<BaseBoolIntDto> =
        GsonHolder.gson.fromJson<RootResponseDto<BaseBoolIntDto>>(
            InputStreamReader(stream),
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                BaseBoolIntDto::class.java
            ).type
        )

    /**
     * There is one Restrictions object per API method, even where the values are the same. Each
     * method's builder refers to its own object.
     */
    object UxpollsAnswerRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }

    object UxpollsGetByIdRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }

    /**
     * This is the minimum used for ext_user_id by uxpollsGet.
     */
    object UxpollsGetRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }

    object UxpollsHideRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }

    /**
     * These are the only bounds in the service beyond the user-id minimum. 0 to 100000 is
     * inclusive, as documented on the pollId parameter of uxpollsInteract.
     */
    object UxpollsInteractRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L

        const val POLL_ID_MIN: Long = 0L

        const val POLL_ID_MAX: Long = 100000L
    }

    object UxpollsNotifiedRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }

    object UxpollsViewRestrictions {
        const val EXT_USER_ID_MIN: Long = 0L
    }
}
