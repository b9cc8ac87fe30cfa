// Stand-in for the maker's SuperApp SDK game leaderboard screen data (com.vk.superapp.api.dto.app.WebLeaderboardData): the game, its rows and the user's own result.
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication

data class WebLeaderboardData(
    val apiApplication: WebApiApplication,
    val leaderboard: List<WebGameLeaderboard>,
    /** The user's score or level in this game; 0 when there is none. */
    val userResult: Int,
)
