/*
 * Keys for the view model: a saved-state key taken from the state class's simple name, and two
 * keys for its subscriptions.
 */
package com.selmetec.youla.safe_deal.presentation

import com.selmetec.youla.safe_deal.domain.SafeDealState

internal val KEY_STATE = SafeDealState::class.java.simpleName
internal const val SAFE_DEAL_ROUTER_KEY = "safeDeal_router_key"
internal const val SAFE_DEAL_CHANGES_KEY = "safeDeal_changes_key"
