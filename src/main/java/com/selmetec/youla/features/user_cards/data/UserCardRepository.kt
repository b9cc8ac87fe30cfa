/*
 * Contract for loading, defaulting and deleting user cards and clearing their cache, exposed as
 * RxJava types.
 */
package com.selmetec.youla.features.user_cards.data

import com.selmetec.youla.data.model.bank_cards.UserCard
import io.reactivex.Completable
import io.reactivex.Single

interface UserCardRepository {
    fun clearCacheLock(): Completable

    fun getCards(p: Params): Single<List<UserCard>>

    fun setDefault(p: Params): Single<UserCard>

    fun deleteCard(p: Params): Completable
}
