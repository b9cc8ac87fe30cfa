/*
 * Returns a UserAction.Builder preset with the given id, analytics JSON and source 0; the caller
 * still has to call build().
 */
@file:JvmName("UserActionKt")

package com.selmetec.youla.appactions

import kotlin.jvm.JvmOverloads
import org.json.JSONObject

@JvmOverloads
fun localUserActionBuilderFromId(
    id: String,
    analyticsJson: JSONObject = JSONObject()
) = UserAction.Builder()
    .id(id)
    .analyticsJson(analyticsJson)
    .asLocal()
