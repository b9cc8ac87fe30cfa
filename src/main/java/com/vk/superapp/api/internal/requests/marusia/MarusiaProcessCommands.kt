/*
 * Sends marusia.processCommands with a phrase id and command ids, and ignores the response.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class MarusiaProcessCommands(
    phraseId: String,
    commands: List<List<Int>>
) : WebApiRequest<Unit>("marusia.processCommands") {
    init {
        param("phrase_id", phraseId)
        // command_ids is the Kotlin toString of the nested list, for example [[1, 2], [3]].
        param("command_ids", commands.toString())
    }

    override fun parse(responseJson: JSONObject) = Unit
}
