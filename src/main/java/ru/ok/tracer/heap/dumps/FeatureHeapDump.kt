/*
 * Declares the tracer feature registered under the HEAP_DUMP identifier.
 */
package ru.ok.tracer.heap.dumps

import ru.ok.tracer.TracerFeature

object FeatureHeapDump : TracerFeature(id = "HEAP_DUMP")
