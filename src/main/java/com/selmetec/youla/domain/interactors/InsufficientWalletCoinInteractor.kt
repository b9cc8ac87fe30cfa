/*
 * Contract with a single operation, close(), and no other members.
 */
package com.selmetec.youla.domain.interactors

interface InsufficientWalletCoinInteractor {
    fun close()
}
