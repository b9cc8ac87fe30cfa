/*
 * Holds the key under which the view model stores its load subscription.
 */
package com.selmetec.youla.store.info.address_map.presentation

internal const val LOAD_DISPOSE_KEY = "load_dispose_key"
