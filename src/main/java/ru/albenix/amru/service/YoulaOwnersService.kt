/*
 * Caches owner profiles fetched from the server and pushes their subscription state to observers.
 * Any change to the cache and any subscription toggle emits on one shared subject, which makes
 * every observer rescan the whole profile list. Toggles go through the user service, and then
 * every cached profile with the matching youla id is updated.
 */
package ru.albenix.amru.service

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CopyOnWriteArrayList
import ru.am.models.YoulaOwnerProfile
import ru.albenix.amru.net.clear.ServerApi

class YoulaOwnersService(private val serverApi: ServerApi,
                         private val youlaUserService: YoulaUserService)
    : IYoulaOwnersService {

    private val profiles = CopyOnWriteArrayList<YoulaOwnerProfile>()
    /**
     * It starts with a value, so a new observer scans the cache at once instead of waiting for the
     * next change.
     */
    private val subscriptionUpdateNotifier: BehaviorSubject<Boolean>
            = BehaviorSubject.createDefault(true)

    override fun getProfile(amUserId: String): Single<YoulaOwnerProfile> {
        val profile = profiles.firstOrNull { amUserId == it.amId }

        return if (profile != null) Single.just(profile)
        else serverApi.getYoulaOwnerProfile(amUserId)
                .firstOrError()
                .doOnSuccess {
                    // Setting the requested id lets later cache lookups and
                    // observeSubscriptionState's filter find this profile.
                    it.amId = amUserId
                    profiles.add(it)
                    subscriptionUpdateNotifier.onNext(true)
                }
    }

    /**
     * Each emission replays all cached profiles, and distinctUntilChanged drops repeats. For
     * example, true, true, false reaches the observer as true, false.
     */
    override fun observeSubscriptionState(amUserId: String): Flowable<Boolean>
            = subscriptionUpdateNotifier.flatMap { Observable.fromIterable(profiles) }
            .filter { it.amId == amUserId }
            .map { it.isSubscribed }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Cached profiles take the Boolean this call returns as their subscribed flag, whatever value
     * was requested.
     */
    override fun changeSubscriptionState(userId: String, subscribe: Boolean): Single<Boolean>
            = youlaUserService.changeSubscriptionState(userId, subscribe)
            .doOnSuccess { success ->
                profiles.filter { it.youlaId == userId }
                        .forEach { it.isSubscribed = success }
                subscriptionUpdateNotifier.onNext(true)
            }
}
