/*
 * Declares one argument-free call that returns an AbTestConfig.
 */
package com.selmetec.youla.config.api

import com.selmetec.youla.config.api.model.AbTestConfig

/**
 * Class loading config
 */
interface ConfigLoader {
    fun loadConfig(): AbTestConfig
}
