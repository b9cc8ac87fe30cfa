/*
 * Turns on StrictMode in debuggable builds only: a thread policy flags disk reads, disk writes and
 * network access, and a VM policy flags leaked SQLite and closeable objects and leaked activities,
 * all by logging.
 */
package com.selmetec.youla.appinitializers

import android.content.Context
import android.os.Build
import android.os.StrictMode
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.contract.Initializer
import com.selmetec.youla.di.qualifier.ApplicationContext
import javax.inject.Inject

class StrictModeInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
) : Initializer {

    override fun initialize() {
        if (!context.isDebuggableBuild()) return
        val threadPolicyBuilder = StrictMode.ThreadPolicy.Builder()
            .detectDiskReads()
            .detectDiskWrites()
            .detectNetwork()
            .penaltyLog()
        StrictMode.setThreadPolicy(threadPolicyBuilder.build())
        val vmBuilder = StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedClosableObjects()
            .detectActivityLeaks()
        // Non-SDK API detection needs API 28 (P) and unsafe intent launch detection needs API 31
        // (S); older devices skip these checks.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.P) {
            vmBuilder.detectNonSdkApiUsage()
        }
        if (sdkInt >= Build.VERSION_CODES.S) {
            vmBuilder.detectUnsafeIntentLaunch()
        }
        StrictMode.setVmPolicy(vmBuilder.penaltyLog().build())
    }
}
