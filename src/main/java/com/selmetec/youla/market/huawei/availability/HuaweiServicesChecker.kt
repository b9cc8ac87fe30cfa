/*
 * Huawei counterpart of the Google checker: it asks HMS for its availability code and remaps one
 * code. It then returns the code with a flag telling a dialog provider whether to show an error
 * dialog.
 */
package com.selmetec.youla.market.huawei.availability

import android.app.Application
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.huawei.hms.api.HuaweiApiAvailability

class HuaweiServicesChecker(
    private val app: Application
) : ServicesChecker {

    override fun check(): ServicesAvailabilityResult {
        val res = HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(app)
            // Заменяем resultCode со значением SERVICE_INVALID (9) на SERVICE_MISSING (1)
            .let {
                if (it == 9) {
                    1
                } else {
                    it
                }
            }
        // 0 - сервисы доступны
        val updateNeeded = res != 0 && res !=
            9004
        val resultCode = object : ServicesAvailabilityResult.ResultCode {
            override val result: Int = res
        }
        return ServicesAvailabilityResult(resultCode, updateNeeded)
    }
}
