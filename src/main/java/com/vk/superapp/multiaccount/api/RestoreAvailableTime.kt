/*
 * Models when a restore becomes possible as four cases, each serialising to a JSON object tagged
 * with its case name. from reverses this by reading the "type" key, and it needs the nested "date"
 * object only for the Date case.
 */
package com.vk.superapp.multiaccount.api

import com.vk.core.util.JSONSerialize
import org.json.JSONObject

sealed interface RestoreAvailableTime : JSONSerialize {
    object Now : RestoreAvailableTime {
        override fun toJSONObject(): JSONObjectWithType =
            JSONObjectWithType("Now")
    }
    object Never : RestoreAvailableTime {
        override fun toJSONObject(): JSONObjectWithType =
            JSONObjectWithType("Never")
    }
    object Unknown : RestoreAvailableTime {
        override fun toJSONObject(): JSONObjectWithType =
            JSONObjectWithType("Unknown")
    }
    data class Date(val date: SimpleDate) : RestoreAvailableTime {
        override fun toJSONObject() =
            JSONObjectWithType("Date").put("date", date.toJSONObject())
    }

    companion object {
        /**
         * Any other or missing "type" throws IllegalArgumentException, and a Date tag without a
         * "date" object fails in getJSONObject.
         */
        fun from(json: JSONObject): RestoreAvailableTime = when (json.optString("type")) {
            "Now" -> Now
            "Never" -> Never
            "Unknown" -> Unknown
            "Date" -> Date(SimpleDate(json.getJSONObject("date")))
            else -> throw IllegalArgumentException("Cannot deserialize RestoreAvailableTime from json $json")
        }
    }
}
