// Stand-in for the VK log library's com.vk.log.LoggerOutputTarget (the maker's own SDK): where log lines go.
package com.vk.log

enum class LoggerOutputTarget {
    NONE,
    LOGCAT,
    CONSOLE,
    FILE,
    RING_FILE;

    companion object {
        @JvmStatic
        fun makeEmptyTargets(): ArrayList<LoggerOutputTarget> = arrayListOf()
    }
}
