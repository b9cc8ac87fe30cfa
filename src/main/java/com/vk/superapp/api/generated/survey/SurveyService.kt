package com.vk.superapp.api.generated.survey

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.survey.dto.SurveyGetSurveyDataResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.common.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Service for calling methods in group "survey".
 */
public interface SurveyService {
    /**
     * Returns surveys data
     *
     * @param [appId] Application ID
     * @param [requestId] Request ID
     * @param [preload] Value of parameter 'preload'
     * @param [testMode] Value of parameter 'test_mode'
     */
    public fun surveyGetSurveyData(
        appId: Int,
        requestId: String? = null,
        preload: Boolean? = null,
        testMode: Boolean? = null,
    ): ApiMethodCall<SurveyGetSurveyDataResponseDto> {
        // The parser receives the raw reader for the whole reply and returns only the unwrapped
        // payload.
        val call = InternalApiMethodCall<SurveyGetSurveyDataResponseDto>("survey.getSurveyData") { reader ->
            parseSurveyData(reader)
        }
        // app_id is passed with a lower bound of 1, matching APP_ID_MIN.
        call.addParam("app_id", appId, min = 1)
        // Null optional arguments are left out of the request entirely rather than sent as empty
        // values.
        if (requestId != null) {
            // request_id is capped at REQUEST_ID_MAX_LENGTH, 255 characters.
            call.addParam("request_id", requestId, max =
                    SurveyGetSurveyDataRestrictions.REQUEST_ID_MAX_LENGTH)
        }
        if (preload != null) {
            call.addParam("preload", preload)
        }
        if (testMode != null) {
            call.addParam("test_mode", testMode)
        }
        return call
    }

    /**
     * Store survey decline
     *
     * @param [appId] Application ID
     */
    public fun surveyStoreSurveyDecline(appId: Int): ApiMethodCall<BaseOkResponseDto> {
        val call = InternalApiMethodCall<BaseOkResponseDto>("survey.storeSurveyDecline") { reader ->
            parseBaseOkResponse(reader)
        }
        call.addParam("app_id", appId, min = 1)
        return call
    }

    private fun parseSurveyData(reader: JsonReader): SurveyGetSurveyDataResponseDto {
        // A parameterized type is built because a plain class literal loses its type argument to
        // erasure, and Gson would then not know the payload type.
        val rootType = TypeToken.getParameterized(RootResponseDto::class.java,
                SurveyGetSurveyDataResponseDto::class.java).type
        val root = GsonHolder.gson.fromJson<RootResponseDto<SurveyGetSurveyDataResponseDto>>(reader, rootType)
        // Only the inner response payload is returned; the wrapper is dropped.
        return root.response
    }

    /**
     * Same unwrapping as parseSurveyData, for the boolean-style ok reply.
     */
    private fun parseBaseOkResponse(reader: JsonReader): BaseOkResponseDto {
        val rootType = TypeToken.getParameterized(RootResponseDto::class.java,
                BaseOkResponseDto::class.java).type
        val root = GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, rootType)
        return root.response
    }

    /**
     * Parameter restrictions for method 'survey.getSurveyData'
     */
    public object SurveyGetSurveyDataRestrictions {
        /**
         * Minimal value for parameter 'app_id'
         */
        public const val APP_ID_MIN: Long = 1

        /**
         * Maximum length for parameter 'request_id'
         */
        public const val REQUEST_ID_MAX_LENGTH: Int = 255
    }

    /**
     * Parameter restrictions for method 'survey.storeSurveyDecline'
     */
    public object SurveyStoreSurveyDeclineRestrictions {
        /**
         * Minimal value for parameter 'app_id'
         */
        public const val APP_ID_MIN: Long = 1
    }
}
