/*
 * Loads the active-seller bottom sheet data from the API, keeps the last response in a shared
 * cache and reports whether the feature has started.
 */
package com.selmetec.youla.activeseller.landing.domain.alert_checker

import com.selmetec.youla.ActiveSellerBottomSheetQuery
import com.selmetec.youla.activeseller.landing.data.ActiveSellerApi
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveSellerStatusChecker @Inject constructor(
        private val api: ActiveSellerApi
) {
        /**
         * Holds the most recent response and stays null until the first successful load.
         */
        val cache = AtomicReference<Optional<ActiveSellerBottomSheetQuery.ActiveSeller>>()

        fun loadIsActiveSellerFeatureStarted(): Single<Boolean> =
                api.getActiveSeller()
                        .doOnSuccess { cache.set(it) }
                        .map { response -> response.get()?.let { it.texts != null }.orFalse() }
}
