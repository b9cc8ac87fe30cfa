/*
 * Builds the list of tracer modules to configure: a core configuration plus crash reporting with
 * ANR sending, crash-free tracking, heap dumps, disk usage, systrace and sampling profilers, each
 * made through its own builder, with every module other than core explicitly enabled.
 */
package com.selmetec.youla.utils

import ru.ok.tracer.CoreTracerConfiguration
import ru.ok.tracer.TracerConfiguration
import ru.ok.tracer.crash.report.CrashFreeConfiguration
import ru.ok.tracer.crash.report.CrashReportConfiguration
import ru.ok.tracer.disk.usage.DiskUsageConfiguration
import ru.ok.tracer.heap.dumps.HeapDumpConfiguration
import ru.ok.tracer.profiler.sampling.SamplingProfilerConfiguration
import ru.ok.tracer.profiler.systrace.SystraceProfilerConfiguration

fun createTracerConfiguration(): List<TracerConfiguration> {
    val core = CoreTracerConfiguration.Builder()
        .build()

    //Crash
    val crashReport = CrashReportConfiguration.Builder()
        .setSendAnr(true)
        .setEnabled(true)
        .build()

    val crashFree = CrashFreeConfiguration.Builder()
        .setEnabled(true)
        .build()

    //Memory
    val heapDumps = HeapDumpConfiguration.Builder()
        .setEnabled(true)
        .build()

    val diskUsage = DiskUsageConfiguration.Builder()
        .setEnabled(true)
        .setProbability(1000)
        .setInterestingSize((512 * 1_048_576).toLong())
        .build()

    //Performance
    val systrace = SystraceProfilerConfiguration.Builder()
        .setEnabled(true)
        .build()

    val sampling = SamplingProfilerConfiguration.Builder()
        .setEnabled(true)
        .build()
    // All seven configurations go into one list; a module left out of it gets no configuration
    // from this function.
    return listOf(core, crashReport, crashFree, heapDumps, diskUsage, systrace, sampling)
}
