// Stand-in for the maker's log library logcat capture settings (com.vk.log.settings.LogcatSettings), from its callers.
package com.vk.log.settings

class LogcatSettings(
    val customBufferLines: Int,
    val maxStringLogLength: Int,
    val filterMask: Int,
    val logAutomateWatcherBufferSize: Int,
    val delayMs: Long,
    val maxFileSize: Long = 4L * 1024 * 1024,
) {
    val bufferLines: Int get() = customBufferLines
    val bufferBytes: Int get() = logAutomateWatcherBufferSize
    val waitTime: Long get() = delayMs
}
