// Stand-in for the calls analytics settings (ru.ok.android.externcalls.analytics.config.CallAnalyticsConfig): its logger and upload settings.
package ru.ok.android.externcalls.analytics.config

import ru.ok.android.externcalls.analytics.log.CallAnalyticsLogger

class CallAnalyticsConfig(
    val logger: CallAnalyticsLogger? = null,
    val upload: UploadConfig? = null,
)
