/*
 * Contract for running a services check and returning its result.
 */
package com.selmetec.youla.market.interfaces.availability

interface ServicesChecker {
    fun check(): ServicesAvailabilityResult
}
