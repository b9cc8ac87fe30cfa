/*
 * Supplies the config GoogleAppUpdater uses when it first builds its bridge.
 */
package com.selmetec.youla.app_updates

fun interface AppUpdaterConfigFactory {

    fun createConfig(): AppUpdaterConfig
}
