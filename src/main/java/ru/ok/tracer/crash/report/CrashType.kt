/*
 * Lists the crash kinds, each with the string sent to the API.
 */
package ru.ok.tracer.crash.report

enum class CrashType(val apiValue: String) {
    CRASH("CRASH"), NON_FATAL("NON_FATAL"), ANR("ANR")
}
