/*
 * Supplies toggle updates to FeatureManager from the anonymous toggles endpoint. getUpdates sends
 * the keys of the supported toggles, converts the single response into SupportedToggles, and emits
 * it through an Observable.
 */
package com.vk.superapp.toggles

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.bridges.superappApi
import com.vk.toggle.FeatureManager
import io.reactivex.rxjava3.core.Observable
import kotlin.random.Random

public class SakFeatureUpdateSource : FeatureManager.FeatureUpdateSource {

    private fun AccountAnonymousToggles.toSupportedToggles() =
        FeatureManager.SupportedToggles(
            // случайное значение вместо id пользователя
            Random.nextInt(),
            toggles.map {
                // A missing value becomes an empty string, so Toggle never receives null here.
                FeatureManager.Toggle(it.name, it.enabled, it.value.orEmpty())
            }
        )

    /**
     * The Single is turned into an Observable, so it emits at most one converted result or the
     * request's error.
     */
    override fun getUpdates(features: FeatureManager.SupportedToggles, userId: UserId?): Observable<FeatureManager.SupportedToggles> =
        superappApi.account.getTogglesAnonym(features.toggles.map { it.key })
            .toObservable()
            .map { it.toSupportedToggles() }
}
