// Stand-in for OK Tracer's (ru.ok.tracer) crash-report system state: the device and app facts sent with a crash.
package ru.ok.tracer.crash.report

data class SystemState(
    val versionName: String?,
    val versionCode: Long,
    val buildUuid: String,
    val device: String,
    val deviceId: String,
    val vendor: String,
    val osVersion: String,
    val tags: List<String> = emptyList(),
    val isInBackground: Boolean = false,
    val isRooted: Boolean = false,
    val properties: Map<String, String> = emptyMap()
)
