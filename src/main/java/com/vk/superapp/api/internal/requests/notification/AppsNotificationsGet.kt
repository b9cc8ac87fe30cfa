/*
 * Builds one execute request whose script can mark notifications as viewed up to a time, then
 * fetches a page of notifications. It adds the new-notifications counter only on the first page,
 * and can mark everything viewed afterwards. Constructor arguments become the script's Args, and
 * parse hands the response object to the response DTO.
 */
package com.vk.superapp.api.internal.requests.notification

import com.vk.superapp.api.dto.notification.AppsNotificationsGetResponse
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsNotificationsGet(
    nextFrom: String?,
    count: Int,
    markAsViewedBeforeTime: Int,
    markAsViewedAfter: Boolean,
    startTime: Int?
) : WebApiRequest<AppsNotificationsGetResponse>("execute") {

    init {
        // startTime takes precedence over nextFrom, so only one of start_time or start_from is
        // ever sent.
        if (startTime != null) {
            param("start_time", startTime)
        } else {
            param("start_from", nextFrom)
        }

        // Only positive times are sent, which matches the script's own check before its first
        // markAsViewed call.
        if (markAsViewedBeforeTime > 0) {
            param("mark_as_viewed_before_time", markAsViewedBeforeTime)
        }

        param("mark_as_viewed_after", markAsViewedAfter)
        param("count", count)
        param("photo_sizes", 1)

        // The script reads every other param through Args and passes the whole Args object to
        // notifications.get.
        param("code", notificationsGetCode)
    }

    override fun parse(responseJson: JSONObject): AppsNotificationsGetResponse =
        AppsNotificationsGetResponse.parse(responseJson.getJSONObject("response"))

    companion object {

        // Steps run in order: marking up to a time comes before the fetch, and the final
        // markAsViewed comes after it. The counter is read only when start_from is empty, null or
        // "0", i.e. for a first page.
        private val notificationsGetCode = """
            var res = {};
            
            if (Args.mark_as_viewed_before_time > 0) {
                API.notifications.markAsViewed({
                    "view_time":Args.mark_as_viewed_before_time
                });
            }
            
            res.notifications = API.notifications.get(Args);
            
            if (Args.start_from == "" || Args.start_from == null || Args.start_from == "0") {
                var counters = API.account.getCounters({"filter":"notifications"});
                res.new_notifications_count = parseInt(counters.notifications);
            }
            
            if (Args.mark_as_viewed_after == 1) {
                API.notifications.markAsViewed();
            }
            
            return res;
        """.trimIndent()
    }
}
