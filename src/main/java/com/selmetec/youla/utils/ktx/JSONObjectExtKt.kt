/*
 * JSONObject helpers: putSourceScreen skips IGNORED and returns the object either way; token
 * getters throw when the key is absent.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.models.analytics.SourceScreen

import org.json.JSONObject

fun JSONObject.putSourceScreen(sourceScreen: SourceScreen) =
		if (sourceScreen != SourceScreen.IGNORED) put("source_screen", sourceScreen.label)
		else this

fun JSONObject.accessToken(): String = getString("access_token")

fun JSONObject.refreshToken(): String = getString("refresh_token")
