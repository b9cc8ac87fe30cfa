package com.selmetec.youla.repository.user_card

import com.selmetec.youla.models.bank_cards.UserCard
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's bank cards: loaded a page at a time (PAGE_CARD_LIMIT in UserCardApiKt.kt), cached by
 * Params.cacheKey, and changed one card at a time.
 */
interface UserCardRepository {

    fun getCardsObservable(p: Params): Observable<List<UserCard>>

    fun clear()

    fun setDefault(p: Params): Single<UserCard>

    fun deleteCard(p: Params): Completable
}
