// Stand-in for the calls analytics default logger (ru.ok.android.externcalls.analytics.internal.log.DefaultCallAnalyticsLogger); no caller in this tree logs through it.
package ru.ok.android.externcalls.analytics.internal.log

import ru.ok.android.externcalls.analytics.log.CallAnalyticsLogger

class DefaultCallAnalyticsLogger : CallAnalyticsLogger
