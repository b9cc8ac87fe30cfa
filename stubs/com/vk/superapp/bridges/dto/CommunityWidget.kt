// Stand-in for the maker's SuperApp SDK community widget preview (com.vk.superapp.bridges.dto.CommunityWidget); its one caller only passes it on.
package com.vk.superapp.bridges.dto

import org.json.JSONObject

data class CommunityWidget(val groupId: Long, val type: String, val code: JSONObject? = null)
