// Stand-in for the maker's log library file settings (com.vk.log.settings.FileSettings), from its callers.
package com.vk.log.settings

class FileSettings(
    val begin: String,
    val logDir: String,
    val headerBuilderFile: HeaderFileBuilder,
    val outputLogFileTitle: String,
    val outputLogUpFileTitle: String,
) {
    val header: HeaderFileBuilder get() = headerBuilderFile

    companion object {
        fun outputLogPath(settings: FileSettings): String = settings.logDir.trimEnd('/') + "/" + settings.outputLogFileTitle
    }
}
