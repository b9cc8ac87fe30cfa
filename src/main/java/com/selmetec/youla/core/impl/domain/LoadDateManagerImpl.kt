/*
 * Records per-key load timestamps in the default SharedPreferences and decides whether data loaded
 * under a key is still fresh. A key counts as fresh for 30 minutes after setLoadDate and becomes
 * expired after that, when it is cleared, or when it was never set.
 */
package com.selmetec.youla.core.impl.domain

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.interactor.LoadDateManager
import javax.inject.Inject

class LoadDateManagerImpl @Inject constructor(
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
): LoadDateManager {

    override fun setLoadDate(key: String) {
        setLoadDate(key, currentTimeSeconds())
    }

    /**
     * Writes through apply(), so the value is visible to reads at once while the disk write
     * happens asynchronously.
     */
    override fun setLoadDate(key: String, date: Long) {
        sharedPreferences.edit().apply {
            putLong(key, date)
            apply()
        }
    }

    override fun isExpired(key: String): Boolean {
        val currentDate = currentTimeSeconds()
        val loadDate = readLoadDate(key).let {
            if (it == NO_DATE) {
                sharedPreferences.getLong(key, NO_DATE)
            } else {
                it
            }
        }
        // Times are in seconds. Example: a load at 1000 with the time now at 2800 gives 1000 +
        // 1800 = 2800, not below 2800, so it is still valid; at 2801 it is expired. A missing key
        // yields NO_DATE (-1), which is always expired for a real clock.
        return loadDate + VALID_TIME_OFFSET_SECONDS < currentDate
    }

    override fun isNotExpired(key: String): Boolean = !isExpired(key)

    private fun readLoadDate(key: String) = sharedPreferences.getLong(key, NO_DATE)

    /**
     * Truncates to whole seconds to match the unit stored by setLoadDate.
     */
    private fun currentTimeSeconds() = System.currentTimeMillis() / 1000L

    override fun clear(key: String) =
        sharedPreferences.edit().remove(key).apply()

    companion object {

        const val NO_DATE = -1L
        // 30 × 60 = 1800 seconds, the freshness window.
        const val VALID_TIME_OFFSET_SECONDS = 30 * 60
    }
}
