/*
 * Feeds the toggle manager with toggle values fetched through the account API's anonymous
 * endpoint. getUpdates sends only the requested toggle keys and maps the single response into the
 * manager's toggle format. Usage reporting is not performed: both report methods complete at once
 * and only log an error.
 */
package com.vk.superapp.toggles

import com.vk.dto.common.id.UserId
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.utils.WebLogger
import com.vk.toggle.FeatureManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlin.random.Random

@InternalVkSdkApi
class AnonymousFeatureMangerUpdateSource : FeatureManager.FeatureUpdateSource {
    override fun getUpdates(
        features: FeatureManager.SupportedToggles,
        userId: UserId?
    ): Observable<FeatureManager.SupportedToggles> {
        // The Single response becomes an Observable that emits once and then completes.
        return superappApi.account.getTogglesAnonym(
            features.toggles.map { it.key }
        ).toObservable().map { it.toSupportedToggles() }
    }

    /**
     * Completes immediately, logging the error once per subscription and not per call.
     */
    override fun reportFeatureUsed(type: FeatureManager.FeatureType): Completable = Completable
        .complete()
        .doOnSubscribe {
            WebLogger.e("Toggle tracking is not implemented for anonymous users.")
        }

    override fun reportFeatureUsedList(types: List<FeatureManager.FeatureType>): Completable = Completable
        .complete()
        .doOnSubscribe {
            WebLogger.e("Toggle tracking is not implemented for anonymous users.")
        }

    companion object {
        private fun AccountAnonymousToggles.toSupportedToggles(): FeatureManager.SupportedToggles {
            return FeatureManager.SupportedToggles(
                version = Random.nextInt(),
                toggles = toggles.map {
                    FeatureManager.Toggle(
                        key = it.name,
                        enable = it.enabled,
                        value = it.value.orEmpty(),
                    )
                }
            )
        }
    }
}
