package com.vk.core.preference.crypto

import com.vk.core.preference.Preference

/**
 * The shared encryption of the encrypted preference files: set once by
 * [EncryptedPreferencesHelper.initOldEncryptedPreference].
 */
object OldEncryptedPreference {

    @Volatile
    private var encryptionManager: EncryptionManager? = null

    @Volatile
    private var preference: Preference? = null

    @Synchronized
    fun init(preference: Preference, encryptionManager: EncryptionManager) {
        if (this.encryptionManager != null) return
        this.preference = preference
        this.encryptionManager = encryptionManager
    }

    fun isInitialized(): Boolean = encryptionManager != null

    /** Waits up to [maxTimeMs] for the encryption keys; false when they are not ready by then. */
    fun waitForInitialize(maxTimeMs: Long): Boolean =
        encryptionManager?.waitForInitialize(maxTimeMs) ?: false

    internal fun requireEncryptionManager(): EncryptionManager =
        checkNotNull(encryptionManager) { "OldEncryptedPreference is not initialized" }
}
