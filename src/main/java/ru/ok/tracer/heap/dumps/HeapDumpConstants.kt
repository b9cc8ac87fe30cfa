/*
 * String constants for heap dumps: a feature tag and the key of a dump-size parameter.
 */
package ru.ok.tracer.heap.dumps

object HeapDumpConstants {
    const val FEATURE_TAG = "oom"
    const val PARAM_DUMP_SIZE = "dumpSize"
}
