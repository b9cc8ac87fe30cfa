/*
 * Declares the tracer feature registered under the SYSTRACE identifier.
 */
package ru.ok.tracer.profiler.systrace

import ru.ok.tracer.TracerFeature

object FeatureSystrace : TracerFeature(id = "SYSTRACE")
