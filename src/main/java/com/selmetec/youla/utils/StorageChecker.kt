/*
 * Reports total device storage in whole gigabytes by summing the data and system partitions, and
 * keeps the result both in a field and in SharedPreferences. getTotalGb tries the in-memory field
 * first, then the stored preference, and measures the filesystem only when neither holds a value.
 * Measuring fills both caches, so later calls, even after a process restart, skip the StatFs work.
 */
package com.selmetec.youla.utils

import android.content.SharedPreferences
import android.os.Environment
import android.os.StatFs
import androidx.annotation.WorkerThread
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

/**
 * Utility class to obtain device storage space information.
 */
class StorageChecker @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences
) {
    private val totalGbKey: String = "total_gb_key"
    private var cachedTotalGb: Int? = null

    private fun readStoredTotalGb(): Int? {
        // The default -1 marks a missing entry, so any stored value of zero or more is accepted
        // and copied into the field.
        val stored = preferences.getInt(totalGbKey, -1)
        return if (stored >= 0) {
            cachedTotalGb = stored
            stored
        } else {
            null
        }
    }

    private fun computeTotalGb(): Int {
        val stats1 = StatFs(Environment.getDataDirectory().absolutePath)
        val stats2 = StatFs(Environment.getRootDirectory().absolutePath)
        // data + system partitions, in whole gigabytes
        val totalGb = ((stats1.getTotalBytes() + stats2.getTotalBytes()) / 1073741824).toInt()
        // The division truncates to whole GiB: 60 GiB of data plus 3.5 GiB of system gives 63.
        cachedTotalGb = totalGb
        preferences.edit().putInt(totalGbKey, totalGb).apply()
        return totalGb
    }

    /**
     * Total device storage in GB.
     */
    @WorkerThread
    fun getTotalGb(): Int {
        return cachedTotalGb ?: readStoredTotalGb() ?: computeTotalGb()
    }
}
