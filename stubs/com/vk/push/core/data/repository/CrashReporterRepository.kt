// Stand-in for the VK push SDK's com.vk.push.core.data.repository.CrashReporterRepository (the maker's own SDK): where the SDK reports errors it survives; no crash reporting here.
package com.vk.push.core.data.repository

interface CrashReporterRepository {
    fun report(throwable: Throwable) = Unit
}
