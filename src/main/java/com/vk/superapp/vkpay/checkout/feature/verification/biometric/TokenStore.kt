/*
 * Persists an encrypted token and its initialization vector in the default shared preferences,
 * keyed by user id. Each read and write is wrapped in a Single or Completable that runs on the io
 * scheduler, so preferences are touched only on subscription. The vector is stored as text and
 * decoded from Base64 on read.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric

import android.content.Context
import android.util.Base64
import androidx.preference.PreferenceManager
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class TokenStore(
        private val context: Context,
        private val vkId: UserId
) {

    /**
     * Lazy, so the preferences file is first loaded inside a subscription on the io thread rather
     * than when the object is built.
     */
    private val preferencesLazy = lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val preferences
        get() = preferencesLazy.value

    fun getEncryptedData(): Single<String?> = Single
            .fromCallable {
                preferences.getString(TOKEN_DATA_KEY_NAME(vkId), null)
            }
            .subscribeOn(Schedulers.io())

    fun getInitializationVector(): Single<ByteArray?> = Single
            .fromCallable {
                preferences.getString(TOKEN_IV_KEY_NAME(vkId), null)?.let {
                    // The stored string must be Base64 text; Base64.decode throws
                    // IllegalArgumentException on malformed input.
                    Base64.decode(it, Base64.DEFAULT)
                }
            }
            .subscribeOn(Schedulers.io())

    fun saveEncryptedData(
            encryptedData: String,
            initializationVector: String
    ): Completable = Completable
            .fromAction {
                // Both values go through one editor, so they are applied together; apply updates
                // memory at once and writes to disk in the background.
                preferences.edit()
                        .putString(TOKEN_DATA_KEY_NAME(vkId), encryptedData)
                        .putString(TOKEN_IV_KEY_NAME(vkId), initializationVector)
                        .apply()
            }
            .subscribeOn(Schedulers.io())

    fun clearSaved(): Completable = Completable
            .fromCallable {
                // Removes the token and its vector in one edit, so neither is left behind without
                // the other.
                preferences.edit()
                        .remove(TOKEN_DATA_KEY_NAME(vkId))
                        .remove(TOKEN_IV_KEY_NAME(vkId))
                        .apply()
            }
            .subscribeOn(Schedulers.io())

    companion object {
        // Preference keys are scoped per user
        internal val TOKEN_DATA_KEY_NAME: (UserId) -> String = { userId -> "VK_PAY_CHECKOUT_VKPAY_TOKEN/${userId.value}" }
        // For a user whose value is 42, the keys are VK_PAY_CHECKOUT_VKPAY_TOKEN/42 and
        // VK_PAY_CHECKOUT_VKPAY_TOKEN_IV/42.
        internal val TOKEN_IV_KEY_NAME: (UserId) -> String = { userId -> "VK_PAY_CHECKOUT_VKPAY_TOKEN_IV/${userId.value}" }
    }

}
