/*
 * Contract for a component exposing one no-argument initialization step.
 */
package com.selmetec.youla.contract

interface Initializer {
    fun initialize()
}
