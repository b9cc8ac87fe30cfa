// Stand-in for the maker's stat SDK sender (com.vk.stat.send.EventSender): sends a batch of stat events of one platform; true when they were taken.
package com.vk.stat.send

import com.google.gson.JsonObject
import com.vk.dto.common.id.UserId
import com.vk.stat.utils.Platform

interface EventSender {
    fun send(events: List<JsonObject>, platform: Platform, userId: UserId?): Boolean
}
