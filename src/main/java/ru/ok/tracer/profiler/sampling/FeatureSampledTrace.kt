/*
 * Declares the SAMPLED_TRACE tracer feature, whose files use the .trace extension.
 */
package ru.ok.tracer.profiler.sampling

import ru.ok.tracer.TracerFeature

object FeatureSampledTrace : TracerFeature(
    id = "SAMPLED_TRACE",
    fileExtension = ".trace"
)
