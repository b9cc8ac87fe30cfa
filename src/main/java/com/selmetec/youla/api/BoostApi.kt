/*
 * Declares boost payment operations on a product as RxJava types: a Single where a response or
 * card-binding URL comes back, and a Completable where only success or failure matters.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.dto.FreeBonusesPayBindNewCardUrl
import com.selmetec.youla.models.dto.TariffPayResponse
import io.reactivex.Completable
import io.reactivex.Single

interface BoostApi {
    fun useBoost(productId: String, isAutoRenewalChecked: Boolean): Single<out TariffPayResponse>
    fun payByBonusesWithoutCard(productId: String, searchId: String? = null): Completable
    fun payBonusesWithBindNewCard(productId: String): Single<FreeBonusesPayBindNewCardUrl>
    fun payBonusesByBindCard(productId: String, cardId: String): Completable
}
