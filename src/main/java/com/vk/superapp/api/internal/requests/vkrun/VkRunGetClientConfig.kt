/*
 * Singleton request for the step tracking client config: it reads the background_sync object
 * inside "response" and turns it into VkRunBackgroundSyncConfig.
 */
package com.vk.superapp.api.internal.requests.vkrun

import com.vk.core.extensions.parseStringArray
import com.vk.superapp.api.generated.vkRun.dto.VkRunBackgroundSyncConfig
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

object VkRunGetClientConfig : WebApiRequest<VkRunBackgroundSyncConfig>(method = "vkRun.getClientConfig") {
    override fun parse(responseJson: JSONObject): VkRunBackgroundSyncConfig {
        val response = responseJson.getJSONObject("response").getJSONObject("background_sync")
        // schedule is optional: orEmpty below turns a null parse result into an empty list, while
        // is_enabled is required and getBoolean throws without it.
        val schedule = response.optJSONArray("schedule").parseStringArray()
        return VkRunBackgroundSyncConfig(
            schedule = schedule.orEmpty(),
            isEnabled = response.getBoolean("is_enabled")
        )
    }
}
