/*
 * A function interface, so a lambda can be assigned as AbConfigProvider's loader.
 */
package com.selmetec.youla.network

import com.selmetec.youla.models.ab_config.AbTestConfig

fun interface ConfigLoader {

    /**
     * Loads the A/B-config.
     */
    fun loadConfig(): AbTestConfig
}
