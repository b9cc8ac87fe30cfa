/*
 * Groups a list of WebApiApplication entries under one title string.
 */
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication

data class ActionMenuApps(
    val title: String,
    val apps: List<WebApiApplication>
)
