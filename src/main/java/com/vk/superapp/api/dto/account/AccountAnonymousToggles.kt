/*
 * Parses the toggle list reply, whose payload sits under a required response object, into a
 * version and a list of features, each parsed by AccountAnonymousFeature.parse.
 */
package com.vk.superapp.api.dto.account

import org.json.JSONObject

data class AccountAnonymousToggles(
    val version: Int,
    val toggles: List<AccountAnonymousFeature>
) {

    companion object {

        fun parse(r: JSONObject): AccountAnonymousToggles {
            val response = r.getJSONObject("response")
            val ver = response.optInt("version", 0)
            // A missing toggles array yields an empty list, so {"response":{"version":3}} gives
            // version 3 and no toggles.
            val array = response.optJSONArray("toggles")
            val tgls = if (array != null) {
                val list = ArrayList<AccountAnonymousFeature>(array.length())
                for (i in 0 until array.length()) {
                    list.add(AccountAnonymousFeature.parse(array.getJSONObject(i)))
                }
                list
            } else {
                emptyList()
            }

            return AccountAnonymousToggles(
                version = ver,
                toggles = tgls
            )
        }
    }
}
