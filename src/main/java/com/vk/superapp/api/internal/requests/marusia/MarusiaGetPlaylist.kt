/*
 * Requests marusia.getPlaylistById for one playlist id and delegates parsing of the response
 * object to MarusiaPlaylist.parse; playlistId stays public on the instance.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.dto.assistant.playlist.MarusiaPlaylist
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class MarusiaGetPlaylist(val playlistId: String) : WebApiRequest<MarusiaPlaylist>("marusia.getPlaylistById") {
    init {
        param("playlist_id", playlistId)
    }

    override fun parse(responseJson: JSONObject): MarusiaPlaylist =
        MarusiaPlaylist.parse(responseJson.getJSONObject("response"))
}
