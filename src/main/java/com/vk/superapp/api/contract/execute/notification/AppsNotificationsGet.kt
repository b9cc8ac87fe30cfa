/*
 * Sends one execute call that runs a server script. The script can first mark notifications as
 * viewed up to a given time, then fetches a page of notifications using all the passed arguments.
 * On the first page it adds the new-notification counter, and it can finally mark everything as
 * viewed. The constructor turns its arguments into request params, which the script reads as Args,
 * and parse hands the "response" object to AppsNotificationsGetResponse.
 */
package com.vk.superapp.api.contract.execute.notification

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
        // When startTime is set, start_from is not sent at all. Otherwise nextFrom is passed as
        // is, and an empty or "0" value makes the script treat the page as the first and return
        // new_notifications_count.
        if (startTime != null) {
            param("start_time", startTime)
        } else {
            param("start_from", nextFrom)
        }

        // Only positive times are sent, so 0 or less means no mark-before step. The script repeats
        // the same > 0 check.
        if (markAsViewedBeforeTime > 0) {
            param("mark_as_viewed_before_time", markAsViewedBeforeTime)
        }
        param("mark_as_viewed_after", markAsViewedAfter)
        param("count", count)
        param("photo_sizes", 1)
        param("code", notificationsGetScript)
    }

    override fun parse(responseJson: JSONObject): AppsNotificationsGetResponse {
        return AppsNotificationsGetResponse.parse(responseJson.getJSONObject("response"))
    }

    companion object {
        private const val notificationsGetScript = "var res = {};\n" +
                "\n" +
                "if (Args.mark_as_viewed_before_time > 0) {\n" +
                "    API.notifications.markAsViewed({\n" +
                "        \"view_time\":Args.mark_as_viewed_before_time\n" +
                "    });\n" +
                "}\n" +
                "\n" +
                "res.notifications = API.notifications.get(Args);\n" +
                "\n" +
                "if (Args.start_from == \"\" || Args.start_from == null || Args.start_from == \"0\") {\n" +
                "    var counters = API.account.getCounters({\"filter\":\"notifications\"});\n" +
                "    res.new_notifications_count = parseInt(counters.notifications);\n" +
                "}\n" +
                "\n" +
                "if (Args.mark_as_viewed_after == 1) {\n" +
                "    API.notifications.markAsViewed();\n" +
                "}\n" +
                "\n" +
                "return res;"
    }
}
