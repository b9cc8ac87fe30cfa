/*
 * Action bind_card: body is always empty JSON, and saved data is its text.
 */
package com.selmetec.youla.loalty

import org.json.JSONObject

class LPActionBindCard(spKey: String) : LPAction(spKey) {
    override fun getBody() = JSONObject()

    override fun getSaveData() = getBody().toString()

    override fun id() = "bind_card"
}
