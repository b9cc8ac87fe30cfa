/*
 * Persists a single integer hash in shared preferences and wraps reading, removing and saving it
 * in Rx types that touch storage only when subscribed. A missing value comes back as an empty
 * Optional.
 */
package com.selmetec.youla.tariff.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@PaymentsServicesScope
class TariffFeatureRepository @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences
) {
    /**
     * The value -1 serves as the absent marker, so a stored hash of exactly -1 also reads as
     * empty.
     */
    private fun readFeaturesHash(): Optional<Int> =
        Optional(
            preferences.getInt(
                SHARED_PREF_KEY_CURRENT_BANNER_FEATURE_HASH,
                -1
            ).takeIf { value -> value != -1 }
        )

    private fun clearFeaturesHash() {
        preferences.edit {
            remove(SHARED_PREF_KEY_CURRENT_BANNER_FEATURE_HASH)
        }
    }

    private fun writeFeaturesHash(hash: Int) {
        preferences.edit {
            putInt(SHARED_PREF_KEY_CURRENT_BANNER_FEATURE_HASH, hash)
        }
    }

    /**
     * Reads preferences on each subscription, with no in-memory copy.
     */
    fun getCurrentFeaturesHash(): Single<Optional<Int>> =
        Single.fromCallable(::readFeaturesHash)

    fun removeCurrentBannerFeatureHash(): Completable =
        Completable.fromAction(::clearFeaturesHash)

    fun saveCurrentBannerFeaturesHash(hash: Int): Completable =
        Completable.fromAction { writeFeaturesHash(hash) }
}
