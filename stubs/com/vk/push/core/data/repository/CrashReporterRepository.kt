// Stand-in for the maker's push SDK type com.vk.push.core.data.repository.CrashReporterRepository: where the SDK reports errors it survives; no crash reporting here.
package com.vk.push.core.data.repository

interface CrashReporterRepository {
    fun report(throwable: Throwable) = Unit
}
