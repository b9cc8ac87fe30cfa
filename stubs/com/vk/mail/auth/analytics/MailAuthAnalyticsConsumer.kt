// Stand-in for the maker's mail sign-in SDK type com.vk.mail.auth.analytics.MailAuthAnalyticsConsumer: the host's receiver of sign-in
// analytics, with the do-nothing STUB used when none is set; callers here call none of its members.
package com.vk.mail.auth.analytics

interface MailAuthAnalyticsConsumer {

    companion object {
        val STUB: MailAuthAnalyticsConsumer = object : MailAuthAnalyticsConsumer {}
    }
}
