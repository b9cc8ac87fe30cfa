/*
 * Converts a string map into a Bundle of string entries or into a JSON object string.
 */
package com.selmetec.youla.base.utils.ktx

import android.os.Bundle
import org.json.JSONObject

fun Map<String, String>.toBundle(): Bundle =
        Bundle().apply {
            forEach {
                putString(it.key, it.value)
            }
        }
fun Map<String, String>.toJsonString(): String = JSONObject(this).toString()
