package com.vk.auth.api.models

/**
 * Данные об авторизации, полученные в ответе на вход через WebView
 *
 * @property accessToken access_token из ответа на авторизацию
 * @property allParams все параметры из ответа на авторизацию,
 * включая [accessToken]
 */
class WebAuthAnswer(
    val accessToken: String,
    val allParams: Map<String, String>
)
