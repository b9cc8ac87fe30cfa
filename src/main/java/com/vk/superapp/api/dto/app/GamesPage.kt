/*
 * Groups the app sections of a games page with its list of featured mini apps.
 */
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication

data class GamesPage(
    val sections: List<AppsSection>,
    val featured: List<WebApiApplication>
)
