package com.vk.superapp.api.dto.app

import org.json.JSONObject

/**
 * Параметры запуска приложения.
 *
 * @property json параметры запуска, представленные в виде JSON объекта.
 */
data class AppLaunchParams(
    val json: JSONObject
) {
    companion object {
        fun parse(json: JSONObject): AppLaunchParams = AppLaunchParams(json)
    }
}
