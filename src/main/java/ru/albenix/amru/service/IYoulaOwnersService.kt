/*
 * Extends YoulaUserService with a one-shot profile lookup and a Flowable of Boolean subscription
 * state, both keyed by amUserId.
 */
package ru.albenix.amru.service

import io.reactivex.Flowable
import io.reactivex.Single
import ru.am.models.YoulaOwnerProfile

interface IYoulaOwnersService : YoulaUserService {
    fun getProfile(amUserId: String): Single<YoulaOwnerProfile>
    fun observeSubscriptionState(amUserId: String): Flowable<Boolean>
}
