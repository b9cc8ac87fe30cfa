/*
 * Immutable user record holding name, avatar URL, subtitle, a VK flag and a free-form string
 * payload map.
 */
package com.selmetec.youla.auth.model

class MatchedUser(
        val id: String,
        val firstName: String,
        val lastName: String,
        val avatarUrl: String,
        val isVk: Boolean,
        val subtitle: String,
        val payload: Map<String, String>
)
