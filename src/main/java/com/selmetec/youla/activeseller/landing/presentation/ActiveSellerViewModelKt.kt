/*
 * Derives the `SavedStateHandle` keys from class simple names: `stateKey` holds the current store
 * state and `initDataKey` the required init data.
 */
package com.selmetec.youla.activeseller.landing.presentation

import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerInitData
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerState

internal val stateKey = ActiveSellerState::class.java.simpleName

internal val initDataKey = ActiveSellerInitData::class.java.simpleName
