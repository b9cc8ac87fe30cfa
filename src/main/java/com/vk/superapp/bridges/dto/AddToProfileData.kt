/*
 * Pairs a WebApiApplication with an integer ttl; as a plain class, instances compare by identity.
 */
package com.vk.superapp.bridges.dto

import com.vk.external.miniapp.net.app.WebApiApplication

class AddToProfileData(
    val webApiApplication: WebApiApplication,
    val ttl: Int
)
