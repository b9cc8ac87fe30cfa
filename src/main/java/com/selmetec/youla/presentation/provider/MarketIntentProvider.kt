/*
 * Builds market and browser Intents for a package name; either may be null.
 */
package com.selmetec.youla.presentation.provider

import android.content.Intent

interface MarketIntentProvider {

    fun getMarketIntent(packageName: String): Intent?

    fun getBrowserIntent(packageName: String): Intent?
}
