/*
 * Creates encrypted SharedPreferences for a file, either with the Jetpack
 * EncryptedSharedPreferences or with the EncryptedPreferencesApi21 fallback, and records the
 * choice as an int under "____encryptedPrefsApi____" in the caller's plain preferences. Once 21 is
 * stored, every later call goes straight to the fallback. The helper also sets up
 * OldEncryptedPreference once, with an AesEncryptionManager whose errors go to L.e.
 * waitForInitialize runs that setup and then blocks for a bounded time.
 */
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.vk.core.preference.Preference
import com.vk.log.L
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object EncryptedPreferencesHelper {

    /**
     * When true, creation on the main looper thread throws. Otherwise it is only logged.
     */
    var denyCreateOnMainThread: Boolean = false

    /**
     * When the caller omits the default executor, a new one is created on every call, even when
     * setup is skipped.
     */
    fun initOldEncryptedPreference(
        context: Context,
        initExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    ) {
        if (!OldEncryptedPreference.isInitialized()) {
            val encryptionManager = AesEncryptionManager(
                context = context,
                initExecutor = initExecutor,
                logException = ::logException,
                preferenceKeyStorage = PreferenceKeyStorage(Preference)
            )

            OldEncryptedPreference.init(
                preference = Preference,
                encryptionManager = encryptionManager
            )
        }
    }

    /**
     * The result is one of two implementations. Jetpack is tried at most twice, and any exception
     * falls through to the API 21 fallback.
     */
    internal fun createEncrypted(context: Context, fileName: String, plainPrefs: SharedPreferences): SharedPreferences {

        // Creation may do keystore and disk work, which is why it is flagged on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val error = IllegalStateException("Creation of EncryptedPreferencesHelper on main thread!")
            if (denyCreateOnMainThread) {
                throw error
            } else {
                L.e(error)
            }
        }

        // 21 means the fallback implementation was chosen before; keep using it
        val preferencesVersion = plainPrefs.getInt("____encryptedPrefsApi____", 0)
        if (preferencesVersion == 21) {
            plainPrefs.edit().putInt("____encryptedPrefsApi____", 21).apply()
            return EncryptedPreferencesApi21(context, fileName)
        }

        return try {
            EncryptedSharedPreferences.create(
                "encrypted_$fileName",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).also {
                // Writing 23 does not short-circuit later calls. Only 21 is checked above.
                plainPrefs.edit().putInt("____encryptedPrefsApi____", 23).apply()
            }
        } catch (t: Exception) {
            // A second identical attempt is made after any exception from the first.
            try {
                EncryptedSharedPreferences.create(
                    "encrypted_$fileName",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ).also {
                    plainPrefs.edit().putInt("____encryptedPrefsApi____", 23).apply()
                }
            } catch (t: Exception) {
                L.e(t)
                // Persisting 21 makes every later call for these plain prefs skip Jetpack.
                plainPrefs.edit().putInt("____encryptedPrefsApi____", 21).apply()
                EncryptedPreferencesApi21(context, fileName)
            }
        }
    }

    internal fun waitForInitialize(context: Context) {
        initOldEncryptedPreference(context)
        // The boolean result of the wait is ignored, so callers continue after 1500 ms even if
        // setup has not finished.
        OldEncryptedPreference.waitForInitialize(1500L)
    }

    private fun logException(it: Exception) {
        L.e(it)
    }
}
