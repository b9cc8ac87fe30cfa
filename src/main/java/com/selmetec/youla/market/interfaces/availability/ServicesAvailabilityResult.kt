/*
 * Services check outcome: integer result code plus an update-needed flag.
 */
package com.selmetec.youla.market.interfaces.availability

class ServicesAvailabilityResult(
    val resultCode: ResultCode,
    val isUpdateNeeded: Boolean,
) {
    interface ResultCode {
        val result: Int
    }
}
