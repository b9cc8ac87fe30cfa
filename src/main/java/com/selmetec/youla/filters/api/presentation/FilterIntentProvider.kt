/*
 * Builds an Intent from a context and filter start data.
 */
package com.selmetec.youla.filters.api.presentation

import android.content.Context
import android.content.Intent

interface FilterIntentProvider {
    fun provide(context: Context, initData: FilterInitData): Intent
}
