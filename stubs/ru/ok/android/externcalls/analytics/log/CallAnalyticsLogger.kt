// Stand-in for the calls analytics logger (ru.ok.android.externcalls.analytics.log.CallAnalyticsLogger); no caller in this tree logs through it.
package ru.ok.android.externcalls.analytics.log

interface CallAnalyticsLogger
