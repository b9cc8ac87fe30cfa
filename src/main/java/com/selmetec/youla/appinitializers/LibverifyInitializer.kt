/*
 * Starts Libverify through YVerificationController at startup. When the application context
 * reports a debuggable build, it turns on Libverify's logs first.
 */
package com.selmetec.youla.appinitializers

import android.content.Context
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.auth.phone.YVerificationController
import javax.inject.Inject

class LibverifyInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val yVerificationController: YVerificationController
) : Initializer {

    override fun initialize() {
        // When this is false, only initLibverify() runs.
        if (context.isDebuggableBuild()) {
            yVerificationController.initLibverifyLogs()
        }
        yVerificationController.initLibverify()
    }
}
