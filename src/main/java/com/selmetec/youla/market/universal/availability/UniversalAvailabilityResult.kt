/*
 * Tags a services result code with the market it came from, so UniversalDialogProvider can pick
 * the matching dialog. Success always reports 0, Google and Huawei hold the raw integer, and
 * Rustore keeps the whole RuStore code object, which the dialog path later unwraps.
 */
package com.selmetec.youla.market.universal.availability

import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult

interface UniversalAvailabilityResult : ServicesAvailabilityResult.ResultCode {

    class Success() : UniversalAvailabilityResult {

        override val result: Int
            get() = 0
    }

    class Google(private val resultCode: Int) : UniversalAvailabilityResult {

        override val result: Int
            get() = resultCode
    }

    class Huawei(private val resultCode: Int) : UniversalAvailabilityResult {

        override val result: Int
            get() = resultCode
    }

    class Rustore(val rustoreResult: ServicesAvailabilityResult.ResultCode) : UniversalAvailabilityResult {

        override val result: Int
            get() = rustoreResult.result
    }
}
