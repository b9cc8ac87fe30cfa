/*
 * Single call to load initial configs, with a flag for ignoring errors.
 */
package com.selmetec.youla.config.api

interface ConfigInteractor {
    fun loadInitialConfigs(ignoreError: Boolean)
}
