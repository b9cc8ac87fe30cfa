/*
 * Abstraction over bonus application: each of three bonus kinds is applied as an argument-free
 * Completable.
 */
package com.selmetec.youla.data.repository

import io.reactivex.Completable

/**
 * Инверсия зависимости, репозитория бонусов
 */
interface BonusRepositoryProvider {
    fun applyRewardedStaticBonus(): Completable
    fun applyRewardedVideoBonus(): Completable
    fun applyDailyBonus(): Completable
}
