/*
 * Names the crash-report feature by passing its key to TracerFeature.
 */
package ru.ok.tracer.crash.report

import ru.ok.tracer.TracerFeature

object FeatureCrashReport : TracerFeature("CRASH_REPORT")
