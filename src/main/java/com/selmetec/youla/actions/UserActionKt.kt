/*
 * Builder shortcut for a local user action from an id; @JvmOverloads adds a Java overload that
 * takes only the id.
 */
@file:JvmName("UserActionKt")

package com.selmetec.youla.actions

import org.json.JSONObject

@JvmOverloads
fun localUserActionBuilderFromId(id: String, analyticsJson: JSONObject = JSONObject()): UserAction.Builder {
    return UserAction.Builder()
        .id(id)
        .analyticsJson(analyticsJson)
        .asLocal()
}
