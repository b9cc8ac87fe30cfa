/*
 * Default values: an overflow size limit of 2 GiB, an overflow tag and a cap of 100 entries.
 */
package ru.ok.tracer.disk.usage

object DiskUsageConstants {
    const val DEFAULT_OVERFLOW_LIMIT = 2_147_483_648L // 2GiB
    const val DEFAULT_OVERFLOW_TAG = "overflow"
    const val DEFAULT_MAX_ENTRIES = 100
}
