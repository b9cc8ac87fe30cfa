/*
 * Holds process-wide state for the Huawei platform classes: the injected log, internal factory and
 * SMS retriever service, a no-op fallback for each, and lazily created helper singletons.
 */
package ru.pelraro.libverify.platform.huawei

import android.content.Context
import android.content.Intent
import ru.pelraro.libverify.platform.core.IInternalFactory
import ru.pelraro.libverify.platform.core.ILog
import ru.pelraro.libverify.platform.core.ISmsRetrieverService
import ru.pelraro.libverify.platform.huawei.a.HuaweiJwsService
import ru.pelraro.libverify.platform.huawei.b.HuaweiIdProvider
import ru.pelraro.libverify.platform.huawei.c.HuaweiSmsRetriever
import ru.pelraro.libverify.platform.huawei.d.HuaweiPlatformUtils

internal object HuaweiGlobals {
    /**
     * Null until HuaweiCoreService.setLog runs, and getLog then falls back to noOpLog.
     */
    var log: ILog? = null
    var internalFactory: IInternalFactory? = null
    var smsRetrieverService: ISmsRetrieverService? = null

    /**
     * Every method discards its arguments, so logging before injection is silent.
     */
    val noOpLog = object : ILog {
        override fun e(logTag: String, message: String) {
        }

        override fun e(logTag: String, message: String, exception: Throwable) {
        }

        override fun d(logTag: String, message: String) {
        }

        override fun v(logTag: String, message: String) {
        }
    }

    val noOpInternalFactory = object : IInternalFactory {
        override fun deliverGcmMessageIntent(context: Context, senderId: String?, data: Map<String, String>) {
        }

        override fun refreshGcmToken(context: Context) {
        }
    }

    /**
     * A SAM-converted lambda that forwards to ignoreSmsRetrieverIntent, which does nothing.
     */
    val noOpSmsRetrieverService = ISmsRetrieverService { context, intent -> ignoreSmsRetrieverIntent(context, intent) }

    fun ignoreSmsRetrieverIntent(context: Context, intent: Intent) {}

    /**
     * Kotlin's lazy is synchronized by default, so each helper is built once even under concurrent
     * first access.
     */
    val utilsLazy = lazy { HuaweiPlatformUtils() }
    val idProviderServiceLazy = lazy { HuaweiIdProvider() }
    val smsRetrieverPlatformManagerLazy = lazy { HuaweiSmsRetriever() }
    val jwsServiceLazy = lazy { HuaweiJwsService() }
}
