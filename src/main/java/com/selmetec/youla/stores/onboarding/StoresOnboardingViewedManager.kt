/*
 * Decides whether the stores onboarding should appear and records that it has been viewed. It
 * shows only when the A/B config enables the stores tab and the stored flag is not yet set.
 */
package com.selmetec.youla.stores.onboarding

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.network.AbConfigProvider
import io.reactivex.Single
import javax.inject.Inject

const val STORES_ONBOARDING_SHOWED_KEY = "STORES_ONBOARDING_SHOWED_KEY"

class StoresOnboardingViewedManager @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {
    private val isShowed: Boolean
        get() = sharedPreferences.getBoolean(STORES_ONBOARDING_SHOWED_KEY, false)

    /**
     * With commit = false, the flag is saved with apply, so reads in this process see it at once
     * while the disk write finishes later.
     */
    private fun setShowed(value: Boolean) {
        sharedPreferences.edit(commit = false) {
            putBoolean(STORES_ONBOARDING_SHOWED_KEY, value)
        }
    }

    fun markAsViewed() {
        setShowed(true)
    }

    fun shouldShow(): Single<Boolean> {
        // fromCallable defers reading the A/B config and preferences until subscription, so each
        // subscription sees current values. A missing key counts as not shown.
        return Single.fromCallable {
            abConfigProvider.provideAbTestConfig().tests.storesTabEnabled && !isShowed
        }
    }
}
