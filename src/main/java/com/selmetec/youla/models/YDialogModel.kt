/*
 * Holds a dialog's title, message and list of code/title button pairs, built directly or parsed
 * from a JSON object, with more buttons appendable later.
 */
package com.selmetec.youla.models

import org.json.JSONObject

data class YDialogModel(
        val title: String?,
        val message: String?,
        val buttons: MutableList<Pair<Int, String>>
) {

    /**
     * A missing "buttons" array becomes an empty mutable list, so addButton works either way.
     */
    constructor(jsonObject: JSONObject): this(
            title = jsonObject.optString("title", null),
            message = jsonObject.optString("message", null),
            buttons = jsonObject.optJSONArray("buttons")?.let {
                buttons ->
                val list = ArrayList<Pair<Int, String>>()
                for(i in 0 until buttons.length()) {
                    val buttonObject = buttons.getJSONObject(i)
                    // Each button needs an integer "code" and a string "title", or parsing throws.
                    list.add(Pair(buttonObject.getInt("code"), buttonObject.getString("title")))
                }
                list
            } ?: ArrayList<Pair<Int, String>>()
    )

    fun addButton(btnPair: Pair<Int, String>): Boolean = buttons.add(btnPair)
}
