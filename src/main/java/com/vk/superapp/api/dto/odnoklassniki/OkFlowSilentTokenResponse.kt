/*
 * Holds the silent token, its TTL, its UUID and extra data for the OK app auth flow, built from a
 * JSON object by the companion's parse.
 */
package com.vk.superapp.api.dto.odnoklassniki

import org.json.JSONObject

/**
 * Реализация DTO для аутентификации в приложении ОК (одноклассники, ok.ru)
 */
data class OkFlowSilentTokenResponse(
    val silentToken: String,
    val silentTokenTTL: Int,
    val silentTokenUUID: String,
    val externalData: String?
) {
    companion object {
        /**
         * Парсинг json с информацией об авторизации, для [OkFlowSilentTokenResponse]
         */
        fun parse(json: JSONObject): OkFlowSilentTokenResponse {
            // The opt getters return default values for missing keys instead of throwing, so a
            // missing field never makes parsing fail.
            val silentToken = json.optString(KEY_SILENT_TOKEN)
            // A missing TTL key yields 0.
            val silentTokenTTL = json.optInt(KEY_SILENT_TOKEN_TTL)
            val silentTokenUUID = json.optString(KEY_SILENT_TOKEN_UUID)
            val externalData = json.optString(KEY_EXTERNAL_DATA)

            return OkFlowSilentTokenResponse(
                silentToken = silentToken,
                silentTokenTTL = silentTokenTTL,
                silentTokenUUID = silentTokenUUID,
                externalData = externalData
            )
        }

        private const val KEY_SILENT_TOKEN = "silent_token"
        private const val KEY_SILENT_TOKEN_TTL = "silent_token_ttl"
        private const val KEY_SILENT_TOKEN_UUID = "silent_token_uuid"
        private const val KEY_EXTERNAL_DATA = "external_data"
    }
}
