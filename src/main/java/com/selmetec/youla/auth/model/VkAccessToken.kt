/*
 * Pairs an access token string with a numeric VK user id.
 */
package com.selmetec.youla.auth.model

class VkAccessToken(
        val accessToken: String,
        val userId: Long)
