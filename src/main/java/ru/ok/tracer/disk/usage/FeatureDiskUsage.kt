/*
 * Declares the tracer feature registered under the DISK_USAGE identifier.
 */
package ru.ok.tracer.disk.usage

import ru.ok.tracer.TracerFeature

object FeatureDiskUsage : TracerFeature(id = "DISK_USAGE")
