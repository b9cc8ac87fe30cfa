/*
 * Builds a JSONObject by applying a builder block to a new JsonObj and calling build.
 */
package com.vk.core.json

import org.json.JSONObject

inline fun jsonObj(builder: JsonObj.() -> Unit): JSONObject = JsonObj().apply(builder).build()
