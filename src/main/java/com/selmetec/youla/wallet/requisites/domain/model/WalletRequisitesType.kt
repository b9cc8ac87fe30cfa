/*
 * Names the two requisites kinds, individual and juridical, as enum constants.
 */
package com.selmetec.youla.wallet.requisites.domain.model

enum class WalletRequisitesType {
    INDIVIDUAL,
    JURIDICAL
}
