/*
 * Fetches the named feature toggles without an access token and parses the reply into a version
 * plus two maps, one for toggles and one for A/B tests. Each returned entry is copied into a fresh
 * JSONObject that holds only "enabled" and "value", keyed by the entry's "name".
 */
package com.vk.superapp.api.requests.superapp

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONArray
import org.json.JSONObject

class AccountGetTogglesAnonym(
    toggles: List<String>
) : WebApiRequest<AccountGetTogglesAnonym.Result>("account.getTogglesAnonym") {

    init {
        // All names travel as one comma-joined string: listOf("a", "b") is sent as "a,b".
        param(TOGGLES, toggles.joinToString(","))
        forceRemoveAccessToken(true)
        allowNoAuth()
        setAnonymous(true)
    }

    override fun parse(responseJson: JSONObject): Result {
        val jsonObject = responseJson.getJSONObject("response")
        // A reply without "version" gives 0.
        val version = jsonObject.optInt(VERSION, 0)
        var toggles: JSONArray? = null
        var abTest: JSONArray? = null
        try {
            toggles = jsonObject.optJSONArray(TOGGLES)
        } catch (ignore: Exception) {
            // ignore
        }
        try {
            abTest = jsonObject.optJSONArray(AB_TESTS)
        } catch (ignore: Exception) {
            // ignore
        }
        // A missing or non-array "toggles" or "ab_tests" becomes an empty map, not null.
        return Result(version, parseToggleMap(toggles), parseToggleMap(abTest))
    }

    /**
     * def is the "enabled" value for entries that lack one, and every call here leaves it false.
     * If two entries share a name, the later one replaces the earlier. An element that is not an
     * object, or one without "name", throws and fails the whole parse.
     */
    private fun parseToggleMap(toggles: JSONArray?, def: Boolean = false): HashMap<String, JSONObject> {
        val map = HashMap<String, JSONObject>()
        if (toggles != null) {
            for (i in 0 until toggles.length()) {
                val jo = toggles.getJSONObject(i)
                val v = JSONObject()
                val tName = jo.getString(REQ_NAME)
                v.put(OPT_ENABLED, jo.optBoolean(OPT_ENABLED, def))
                v.put(OPT_VALUE, jo.optString(OPT_VALUE, null))
                map[tName] = v
            }
        }
        return map
    }

    data class Result(
        val version: Int,
        val toggles: HashMap<String, JSONObject>,
        val abTests: HashMap<String, JSONObject>
    )

    companion object {
        const val AB_TESTS = "ab_tests"
        const val TOGGLES = "toggles"
        const val VERSION = "version"
        const val REQ_NAME = "name"
        const val OPT_ENABLED = "enabled"
        const val OPT_VALUE = "value"
    }
}
