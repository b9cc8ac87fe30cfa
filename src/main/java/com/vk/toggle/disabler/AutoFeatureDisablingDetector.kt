/*
 * Counts how many launches in a row reported the same crash signature, keeping the count and the
 * signature in the preferences from Preference.getByVersion(). Creating an instance immediately
 * updates the count. hasMaxCrashCount then compares the count with maxSameCrashCount, and reset
 * clears it.
 */
package com.vk.toggle.disabler

import android.content.SharedPreferences
import com.vk.core.preference.Preference
import com.vk.log.L

class AutoFeatureDisablingDetector(
    private val maxSameCrashCount: Int,
    private val crashSignature: String?
) {

    companion object {
        private const val KEY_CRASH_COUNTER = "auto.toggle.detector.counter"
        private const val KEY_CRASH = "auto.toggle.detector.crash"

        private const val TAG = "TOGGLE_DISABLER"
    }

    private val preferences: SharedPreferences = Preference.getByVersion()

    private var crashCounter = preferences.getInt(KEY_CRASH_COUNTER, 0)
    private var lastCrash = preferences.getString(KEY_CRASH, null)

    /**
     * Kotlin runs initializers in declaration order, so this block placed after the fields sees
     * the stored count and signature already loaded.
     */
    init {
        checkCrash()
    }

    /**
     * Example with maxSameCrashCount 3: the same signature on three constructions gives counts 1,
     * 2 and 3, so hasMaxCrashCount becomes true. A different signature restarts the count at 1,
     * and a null signature resets it to 0.
     */
    private fun checkCrash() {
        L.d(
            TAG,
            "Check toggle disabler crash $crashSignature to $lastCrash"
        )

        if (crashSignature == null) {
            reset()
        } else {
            if (crashSignature != lastCrash) {
                saveCrashCounter(1)
                lastCrash = crashSignature
                preferences.edit().putString(KEY_CRASH, lastCrash).apply()
                L.d(
                    TAG,
                    "Reset crash counter to $crashCounter"
                )
            } else {
                L.d(
                    TAG,
                    "Increment crash counter from $crashCounter to ${crashCounter + 1}"
                )
                saveCrashCounter(crashCounter + 1)
            }
        }
    }

    private fun saveCrashCounter(value: Int) {
        crashCounter = value
        preferences.edit().putInt(KEY_CRASH_COUNTER, value).apply()
    }

    fun hasCrash(): Boolean = crashCounter > 0
    fun hasMaxCrashCount(): Boolean = crashCounter >= maxSameCrashCount

    fun reset() {
        saveCrashCounter(0)
        lastCrash = null
        // Writing a null string removes the key from SharedPreferences.
        preferences.edit().putString(KEY_CRASH, lastCrash).apply()
    }
}
