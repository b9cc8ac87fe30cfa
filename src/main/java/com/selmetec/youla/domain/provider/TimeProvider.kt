package com.selmetec.youla.domain.provider

/**
 * Being an interface, it lets a fixed clock replace the system one.
 */
interface TimeProvider {

    /**
     * Return time from system clock value in milliseconds
     */
    fun systemTimeMillis(): Long

}
