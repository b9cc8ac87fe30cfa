package com.selmetec.youla.domain.interactors

/**
 * Фабрика для создания [InsufficientWalletCoinInteractor] в зависимости от типа интеракции.
 */
interface InsufficientWalletCoinInteractorFactory {
    /**
     * The return type is non-null: an implementation must return an interactor or throw.
     */
    fun get(type: String): InsufficientWalletCoinInteractor
}
