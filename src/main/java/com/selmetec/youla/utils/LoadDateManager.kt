/*
 * Stores a timestamp in epoch seconds for each key in shared preferences, and treats a key as
 * expired once more than 1800 seconds have passed.
 */
package com.selmetec.youla.utils

import android.content.SharedPreferences

import javax.inject.Inject

class LoadDateManager @Inject constructor(
        private val sharedPreferences: SharedPreferences
) {

    private fun getCurrentTimeSeconds() = (System.currentTimeMillis() / 1000)

    @JvmOverloads
    fun setLoadDate(key: String, time: Long = getCurrentTimeSeconds()) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, time)
        editor.apply()
    }

    private fun getLoadDate(key: String) = sharedPreferences.getLong(key, -1)

    fun isExpired(key: String): Boolean {
        val currentTime = getCurrentTimeSeconds()
        // A missing key reads as -1, which makes diff roughly the current epoch seconds, so a key
        // that was never set is expired; a key exactly 1800 s old is not.
        val loadDate = getLoadDate(key).takeIf { it != -1L } ?: sharedPreferences.getLong(key, -1)
        val diff = currentTime - loadDate
        return diff > long30MinutesSeconds
    }

    fun isNotExpired(key: String) = !isExpired(key)

    companion object {
        private const val long30MinutesSeconds = 1800L
    }
}
