/*
 * Account block states, each tied to the status string it is parsed from.
 */
package com.vk.mail.auth.contract.result.userblockstatus

import org.json.JSONException

enum class MailUserBlockedStatus(val status: String) {
    AVAILABLE("available"),
    BLOCKED("blocked");

    companion object {
        @Throws(JSONException::class)
        fun getInstanceByStatus(status: String?): MailUserBlockedStatus {
            if (status == null) throw JSONException("acc block status is null!")
            // The match is exact and case-sensitive, so "Blocked" finds no entry and throws a
            // JSONException with that text.
            return entries.firstOrNull { it.status == status } ?:
            throw JSONException(status)
        }
    }
}
