// Stand-in for the maker's stat SDK empty sender (com.vk.stat.send.EmptyEventSender): the default sender, which drops events.
package com.vk.stat.send

import com.google.gson.JsonObject
import com.vk.dto.common.id.UserId
import com.vk.stat.utils.Platform

class EmptyEventSender : EventSender {
    override fun send(events: List<JsonObject>, platform: Platform, userId: UserId?): Boolean = false
}
