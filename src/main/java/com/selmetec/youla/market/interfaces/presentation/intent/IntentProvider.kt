package com.selmetec.youla.market.interfaces.presentation.intent

import android.content.Intent

/**
 * Необходим для открытия маркета или браузера по имени пакета
 */
interface IntentProvider {
    /**
     * Both methods build an intent from a package name: one opens a store, the other opens a
     * browser.
     */
    fun getMarketIntent(packageName: String): Intent
    fun getBrowserIntent(packageName: String): Intent
}
